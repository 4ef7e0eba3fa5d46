/*
 * Wraps another JUnit test and forwards running, counting and toString to it. run() goes through
 * basicRun(), so a subclass can add work before or after the wrapped test runs. A null test fails
 * on first use.
 */
package test.decorator;

import junit.framework.Test;
import junit.framework.TestResult;

public class TestDecorator extends junit.framework.a_2 implements Test
{
    protected Test test;

    public TestDecorator(Test test)
    {
        this.test = test;
    }

    public void basicRun(TestResult result)
    {
        test.run(result);
    }

    @Override
    public int countTestCases()
    {
        return test.countTestCases();
    }

    public Test getTest()
    {
        return test;
    }

    @Override
    public void run(TestResult result)
    {
        basicRun(result);
    }

    @Override
    public String toString()
    {
        return test.toString();
    }
}
