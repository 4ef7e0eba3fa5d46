package validation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Requires that the anotated field have a certain value */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@Constrained
public @interface LongValue {
	/**
	 * The value the annotated field is required to hold.
	 */
	long value();

	String message() default "";
}
