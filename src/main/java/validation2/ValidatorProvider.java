/*
 * Maps a target type to the ConstraintValidator class for annotation type A.
 */
package validation2;

import java.lang.annotation.Annotation;

import validation4.ConstraintValidator;

public interface ValidatorProvider<A extends Annotation> {

  Class<? extends ConstraintValidator<A, ?>> getValidator(Class<?> targetType);
}
