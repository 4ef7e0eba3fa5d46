/*
 * Orders ODItem values newest first by publishDateMs, because b is compared against a.
 */
package com.renvolia.templateapp.core.od

class ODFeedRepoGenerateFeatureSortedPodcastMapInlinedSortedByDescendingClosure<T> : Comparator<ODItem> {
    override fun compare(a: ODItem, b: ODItem): Int {
        return compareValues(b.publishDateMs, a.publishDateMs)
    }
}
