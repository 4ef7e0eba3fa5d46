/*
 * Orders deprecations by level, with one tie-break on whether they propagate to overrides.
 */
package app.deprecation

import kotlin.reflect.jvm.internal.impl.resolve.deprecation.DeprecationLevelValue

abstract class OverridableDeprecation : Comparable<OverridableDeprecation> {
    abstract val deprecationLevel : DeprecationLevelValue
    abstract val propagatesToOverrides : Boolean

    override fun compareTo(other: OverridableDeprecation): Int {
        val levelComparison = deprecationLevel.compareTo(other.deprecationLevel)

        return when {
            // At equal levels, this returns 1 only when this one does not propagate and the other
            // does; every other tie returns 0.
            levelComparison == 0 && !propagatesToOverrides && other.propagatesToOverrides -> 1
            else -> levelComparison
        }
    }
}
