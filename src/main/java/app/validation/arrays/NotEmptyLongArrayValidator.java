/*
 * Rejects an empty long[] and accepts null; initialize must run before getMessage, because message
 * stays null until initialize stores MessageResolver's result.
 */
package app.validation.arrays;

import validation.Described;
import util.MessageResolver;
import validation4.ConstraintValidator;

public class NotEmptyLongArrayValidator implements ConstraintValidator<Described, long[]> {

    public String message;

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public void initialize(String defaultMessage, Described annotation) {
        message = MessageResolver.replaceIfEmptyForNotEmpty(annotation, defaultMessage);
    }

    /**
     * Only the length is checked: new long[0] fails, while new long[]{0L} passes.
     */
    @Override
    public boolean isValid(long[] array) {
        // null is accepted; only an empty array fails
        return array == null || array.length > 0;
    }
}
