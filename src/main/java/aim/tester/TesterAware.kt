/*
 * Marks a type that can report whether it is running as the aim tester.
 */
package aim.tester

interface TesterAware {
    val isAimTester: Boolean
}
