/*
 * Rejects null values of any type, using the annotation's message or a default naming the field.
 */
package validation4;

import validation.Annotated;

import util.MessageResolver;

public class NotNullValidator implements ConstraintValidator<Annotated, Object> {
    public String message;

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public boolean isValid(Object value) {
        // Any non-null object passes, including empty strings or collections.
        return value != null;
    }

    @Override
    public void initialize(String field, Annotated annotation) {
        message = MessageResolver.replaceIfEmpty(annotation.message(), field + " can't be null");
    }
}
