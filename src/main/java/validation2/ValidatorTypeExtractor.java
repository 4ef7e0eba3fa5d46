/*
 * Reads the second type argument of the first generic interface a validator class directly
 * implements.
 */
package validation2;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import validation4.ConstraintValidator;

public class ValidatorTypeExtractor {

  public static final int TYPE_ARGUMENT_INDEX = 1;

  public static Type extractValidatorType(Class<? extends ConstraintValidator<?, ?>> validatorClass) {
    // The first interface must be parameterized; for a class whose first interface is
    // ConstraintValidator<A, String>, the result is String.
    return ((ParameterizedType) validatorClass.getGenericInterfaces()[0]).getActualTypeArguments()[TYPE_ARGUMENT_INDEX];
  }
}
