package podcast

import podcast.ad.AdBreakItem

/**
 * Orders ad breaks by their start in the podcast; a break without a readable position goes first,
 * as position -1.
 */
class AdBreakComparator : Comparator<AdBreakItem> {
    /**
     * A null position value counts as -1, so such breaks sort before any break at zero or later.
     */
    override fun compare(a: AdBreakItem, b: AdBreakItem): Int =
        (a.position.value ?: -1.0).compareTo(b.position.value ?: -1.0)
}
