/*
 * Checks a string's length against inclusive bounds from its annotation, and records which rule
 * failed.
 */
package validation4;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import validation.BoundedInt;

public class StringLengthValidator implements ConstraintValidator<BoundedInt, String> {
    public int min;
    public int max;
    public String message;

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public void initialize(String field, BoundedInt annotation) throws KfsValidationException {
        min = annotation.min();
        max = annotation.max();
    }

    @Override
    public boolean isValid(String value) {

        // Length counts UTF-16 chars: with min 2 and max 4, "a" is too short, "abcde" is too long,
        // and "ab" and "abcd" pass.
        if(value == null)
            message = "string is null";
        else if(value.length()<min)
            message = "string length is too short";
        else if(value.length()>max)
            message = "string length is too long";
        else
            return true;
        return false;
    }
}
