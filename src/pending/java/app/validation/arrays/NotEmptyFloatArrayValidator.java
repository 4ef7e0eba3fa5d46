package app.validation.arrays;

import validation.Described;
import messages.ValidationMessages;
import validation.Validator;

public class NotEmptyFloatArrayValidator implements Validator<Described, float[]> {

    public String message;

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public void initialize(String defaultMessage, Described annotation) {
        // The annotation's own message wins when set; defaultMessage is only the fallback passed
        // through.
        message = ValidationMessages.replaceIfEmptyForNotEmpty(annotation, defaultMessage);
    }

    @Override
    public boolean isValid(float[] array) {
        // null is accepted; only an empty array fails
        return array == null || array.length > 0;
    }
}
