package validation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Requires that a Long field be in a certain range */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@Constrained
public @interface LongRange {
	/** Minimum value that the field may have */
	long min() default 0;

	/** Maximum value the field may have */
	long max();
}
