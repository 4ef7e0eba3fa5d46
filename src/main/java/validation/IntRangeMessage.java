/*
 * Runtime field constraint marked by Constrained in which every element is optional: min defaults
 * to zero, max to Integer.MAX_VALUE and message to empty.
 */
package validation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@Constrained
public @interface IntRangeMessage {
	String message() default "";

	int min() default 0;

	int max() default Integer.MAX_VALUE;
}
