/*
 * Base for deprecations that always propagate to overrides; subclasses supply the level.
 */
package app.deprecation

abstract class PropagatingDeprecation : OverridableDeprecation() {
    override val propagatesToOverrides: Boolean
        get() = true
}
