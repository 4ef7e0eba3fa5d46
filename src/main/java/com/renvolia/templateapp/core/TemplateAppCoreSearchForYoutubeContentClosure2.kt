/*
 * Orders video pairs from highest Int to lowest. For example, firsts 8 and 8 give 0, so their
 * relative order depends on the sort.
 */
package com.renvolia.templateapp.core

import com.renvolia.templateapp.core.youtube.YouTubeItem

internal object TemplateAppCoreSearchForYoutubeContentClosure2 : (Pair<Int, YouTubeItem>, Pair<Int, YouTubeItem>) -> Int {
    override fun invoke(p1: Pair<Int, YouTubeItem>, p2: Pair<Int, YouTubeItem>): Int = p2.first - p1.first
}
