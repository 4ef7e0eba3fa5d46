package topics.result

import com.obleno.core.merge.MergeMode

/**
 * Utility for resolving [MergeMode] from string values.
 */
class OverrideModeLookup {
    /**
     * Any value that matches no MergeMode, including an empty string, resolves to OVERRIDE rather
     * than failing.
     */
    fun fromValueOrDefault(value: String) =
        MergeMode.values().firstOrNull { it.value == value } ?: MergeMode.OVERRIDE
}
