/*
 * Runtime field constraint marked by Constrained with no elements, so only its presence on a field
 * can be checked.
 */
package validation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@Constrained
public @interface Marker {
}
