/*
 * Constraint validator that rejects a zero-length character sequence and reports a message built
 * once in initialize().
 */
package app.validation;

import validation.Described;
import validation4.ConstraintValidator;
import util.MessageResolver;

/**
 * Null passes; only an empty character sequence fails.
 */
public class NotEmptyCharSequenceValidator implements ConstraintValidator<Described, CharSequence> {
    /**
     * Null until initialize() runs, so getMessage() returns null before then.
     */
    public String message;

    @Override
    public String getMessage() {
        return this.message;
    }

    @Override
    public boolean isValid(CharSequence sequence) {
        if (sequence == null) {
            return true;
        }

        // Length is all that counts: "" fails, while " " (length 1) passes.
        return sequence.length() > 0;
    }

    @Override
    public void initialize(String fieldName, Described gvConstraint) {
        message = MessageResolver.replaceIfEmptyForNotEmpty(gvConstraint, fieldName);
    }
}
