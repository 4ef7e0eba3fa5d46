/*
 * Rejects null or zero-length strings; the failure message is fixed at initialization, not chosen
 * per value.
 */
package validation4;

import android.text.TextUtils;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import validation.Tagged;

import util.MessageResolver;

public class NotEmptyValidator implements ConstraintValidator<Tagged, String> {
    public String message;

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public void initialize(String field, Tagged annotation) throws KfsValidationException {
        message  = MessageResolver.replaceIfEmpty(annotation.message(), field + " can't be empty");
    }

    @Override
    public boolean isValid(String value) {
        // TextUtils.isEmpty is true for null or length 0, so whitespace such as " " still passes
        // here.
        return !TextUtils.isEmpty(value);
    }
}
