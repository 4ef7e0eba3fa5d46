/*
 * Constraint annotation kept for reflection on fields, marked by Constrained, whose only element
 * is a message defaulting to empty.
 */
package validation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@Constrained
public @interface Labeled {
	String message() default "";
}
