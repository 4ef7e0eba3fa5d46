/*
 * Checks that an Integer lies within the inclusive bounds read from its annotation, and records
 * why a value failed.
 */
package validation4;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import validation.IntRange;

public class IntRangeValidator implements ConstraintValidator<IntRange, Integer> {
    public int min;
    public int max;
    public String message;

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public boolean isValid(Integer value) {

        // Bounds are inclusive: with min 1 and max 10, 0 fails as too small, 11 fails as too
        // large, and 1 and 10 both pass.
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
    public void initialize(String field, IntRange annotation) throws KfsValidationException {
        min = annotation.min();
        max = annotation.max();
    }
}
