/*
 * Pairs one constraint annotation on a field with a validator object, made from the class that
 * ValidatorFactory registers for that annotation type and field type. validate() then configures
 * that validator with the field name and annotation, and turns a rejected value into an exception
 * carrying the validator's message.
 */
package validation3;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import validation2.ValidatorFactory;
import validation4.ConstraintValidator;

import java.lang.annotation.Annotation;

public class ConstraintMeta {
    public final String fieldName;
    public final Annotation constraint;
    public final ConstraintValidator validator;

    public ConstraintMeta(String fieldName, Annotation constraint, Class<?> fieldClass) throws KfsValidationException {
        try {
            this.fieldName = fieldName;
            this.constraint = constraint;

            // create an instance of the validator class registered for this constraint type
            validator = (ConstraintValidator) ValidatorFactory.getValidator(constraint.annotationType(), fieldClass).newInstance();
        } catch (IllegalAccessException | InstantiationException e) {
            // Reflection failures while instantiating the validator are rethrown with the field
            // name, so the failing field can be identified.
            throw new KfsValidationException("create constraint meta data for field:" + fieldName + " failed, " + e.getMessage());
        }
    }

    public ConstraintValidator getValidator() {
        return validator;
    }

    @SuppressWarnings("unchecked")
    public <T> void validate(T value) throws KfsValidationException {
        if (null == validator) {
            return;
        }

        // initialize the validator with this constraint before checking the value
        validator.initialize(fieldName,constraint);

        if (!validator.isValid(value)) {
            throw new KfsValidationException(validator.getMessage());
        }
    }

}
