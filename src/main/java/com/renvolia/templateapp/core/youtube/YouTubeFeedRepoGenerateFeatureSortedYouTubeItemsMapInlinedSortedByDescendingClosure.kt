/*
 * Orders items newest first by passing pubDateTimeMs to compareValues in swapped order.
 */
package com.renvolia.templateapp.core.youtube

class YouTubeFeedRepoGenerateFeatureSortedYouTubeItemsMapInlinedSortedByDescendingClosure : Comparator<YouTubeItem> {

    override fun compare(o1: YouTubeItem, o2: YouTubeItem) = compareValues(o2.item.pubDateTimeMs, o1.item.pubDateTimeMs)

}
