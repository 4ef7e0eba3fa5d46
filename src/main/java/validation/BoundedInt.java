/*
 * Runtime field constraint marked by Constrained whose max must always be given, while min
 * defaults to zero.
 */
package validation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@Constrained
public @interface BoundedInt {
	int min() default 0;

	int max();
}
