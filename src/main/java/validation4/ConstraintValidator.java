/*
 * Contract for field checks: initialize with the field name and its annotation, then call isValid,
 * then read getMessage.
 */
package validation4;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import java.lang.annotation.Annotation;

public interface ConstraintValidator<A extends Annotation, T> {
    void initialize(String field, A annotation) throws KfsValidationException;

    boolean isValid(T value);

    String getMessage();
}
