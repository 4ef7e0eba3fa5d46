/*
 * Checks that a Long lies within inclusive annotation bounds; initialize must run first, because
 * the comparisons unbox min and max.
 */
package validation4;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import validation.LongRange;

public class LongRangeValidator implements ConstraintValidator<LongRange, Long> {
    public Long min;
    public Long max;
    public String message;

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public boolean isValid(Long value) {

        // message is written only on failure, so after a passing value getMessage still returns
        // the last failure's text, or null if none.
        if(value == null)
            message = "value is null";
        else if(min > value)
            message = "value is too small";
        else if(max < value)
            message = "value is too large";
        else
            return true;
        return false;
    }

    @Override
    public void initialize(String field, LongRange annotation) throws KfsValidationException {
        min = annotation.min();
        max = annotation.max();
    }
}
