/*
 * Ids start at 1 and rise by one for each keyword constructed, so the same JSON parsed twice gives
 * keywords with different ids.
 */
package com.obleno.interactivead.internal.model

/**
 * One more keyword of a speech method with the action it triggers. Each instance takes the next id
 * of a counter shared by all keywords, so actions can be keyed by it.
 */
class MultipleKeyWordParams(
    keyword: List<String>,
    val action: ActionTypeData?
) {
    /** The forms of the keyword; any of them in the recognised words triggers [action]. */
    val triggerKeyword: List<String> = keyword

    val id: Int = ++lastKeywordId

    companion object {
        var lastKeywordId = 0
    }
}
