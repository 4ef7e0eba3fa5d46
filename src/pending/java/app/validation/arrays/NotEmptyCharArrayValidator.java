package app.validation.arrays;

import validation.Described;
import messages.ValidationMessages;
import validation.Validator;

public class NotEmptyCharArrayValidator implements Validator<Described, char[]> {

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
    public boolean isValid(char[] array) {
        // null is accepted; only an empty array fails
        return array == null || array.length > 0;
    }
}
