/*
 * Rejects character sequences made only of whitespace, with a message built once at
 * initialization.
 */
package validation4;

import validation.Labeled;

import util.MessageResolver;

public class NotBlankValidator implements ConstraintValidator<Labeled, CharSequence> {
    public String message;

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public boolean isValid(CharSequence value) {
        // a missing value counts as valid here
        if(value == null) return true;
        // trim drops leading and trailing characters up to U+0020, so "  " becomes empty and
        // fails, while " a " passes.
        return value.toString().trim().length() > 0;
    }

    @Override
    public void initialize(String field, Labeled annotation) {
        message = MessageResolver.replaceIfEmpty(annotation.message(), field + " can't be blank");
    }
}
