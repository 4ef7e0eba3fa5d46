/*
 * Merges the comma-separated blocked ad categories of a VAST wrapper into the macro context and
 * returns the context to use next. The values are split on commas, trimmed, stripped of blanks,
 * appended after any categories already present, and de-duplicated.
 */
package ad.result

import ad.vast.model.Wrapper
import com.ad.core.macro.MacroContext
import com.obleno.common.Utils

/**
 * Blocked ad categories are scattered throughout the Ad documents VAST wrappers. They have to be collected from
 * the subsequent wrapper tags and injected to MacroContext.blockedAdCategories
 */
internal class BlockedCategoryMacros {
    /**
     * Works on the result of Utils.deepCopy. The caller's macroContext is returned unchanged when
     * that call yields null, the wrapper is null, or the wrapper has no blockedAdCategories list.
     */
    internal fun addBlockedAdCategories(macroContext: MacroContext, wrapper: Wrapper?): MacroContext {
        Utils.deepCopy(macroContext)?.also { tmpMacroContext ->
            wrapper?.blockedAdCategories?.also { blockedAdCategories ->
                blockedAdCategories.map { adCategory ->
                    adCategory.value?.splitToSequence(",")?.map { category ->
                        category.trim()
                    }?.filter {
                        // Entries whose value is null become null lists, and mapNotNull then drops
                        // them before the lists are flattened.
                        it.isNotEmpty()
                    }?.toList()
                }.mapNotNull {it}.flatten().also { categories ->
                    mutableListOf<String>().also { newBlockedAdCategories ->
                        tmpMacroContext.blockedAdCategories?.also { macroContextBlockedAdCategories ->
                            newBlockedAdCategories.addAll(macroContextBlockedAdCategories)
                        }
                        newBlockedAdCategories.addAll(categories)
                        // Example: existing ["IAB1"] plus wrapper value " IAB1, IAB2,,IAB3 " gives
                        // ["IAB1","IAB2","IAB3"], because distinct keeps the first occurrence in
                        // order.
                        tmpMacroContext.blockedAdCategories = newBlockedAdCategories.distinct()
                    }
                }
                return tmpMacroContext
            }
        }
        return macroContext
    }
}
