/*
 * Orders scored news pairs from highest Int to lowest. For example, firsts 4 and 9 give 9-4=5, so
 * 9 comes first.
 */
package com.renvolia.templateapp.core

import com.renvolia.templateapp.core.news.NewsItem

internal object TemplateAppCoreSearchForRssContentClosure2 : (Pair<Int, NewsItem>, Pair<Int, NewsItem>) -> Int {
    override fun invoke(p1: Pair<Int, NewsItem>, p2: Pair<Int, NewsItem>): Int = p2.first - p1.first
}
