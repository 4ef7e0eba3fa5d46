/*
 * Makes any value self-describing by appending it to a Hamcrest description in value form, so
 * strings appear quoted.
 */
package util.arrays;

import org.hamcrest.Description;
import org.hamcrest.SelfDescribing;

public class ValueDescription<T> implements SelfDescribing {
    private T value;

    public ValueDescription(T value) {
        this.value = value;
    }

    public void describeTo(Description description) {
        description.appendValue(value);
    }
}
