/*
 * Orders news items newest first by comparing publish times with the arguments swapped.
 */
package com.renvolia.templateapp.core.news

class NewsFeedRepoGenerateFeatureSortedNewsItemsMapInlinedSortedByDescendingClosure<T> : Comparator<NewsItem> {
    override fun compare(a: NewsItem, b: NewsItem) = compareValues(b.item.pubDateTimeMs, a.item.pubDateTimeMs)
}
