/*
 * Runtime field constraint, marked by Constrained, holding a message plus a string array and an
 * int array, each empty unless given.
 */
package validation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@Constrained
public @interface ArrayConstraint {
	String message() default "";

	String[] strArr() default {};

	int[] intArr() default {};
}
