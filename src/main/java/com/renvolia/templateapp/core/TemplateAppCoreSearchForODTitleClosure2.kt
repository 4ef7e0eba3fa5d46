/*
 * Orders pairs by their Int from highest to lowest. For example, firsts 7 and 3 give -4, so 7
 * comes first.
 */
package com.renvolia.templateapp.core

import com.renvolia.templateapp.core.od.ODFeed

internal object TemplateAppCoreSearchForODTitleClosure2 : (Pair<Int, ODFeed>, Pair<Int, ODFeed>) -> Int {
    override fun invoke(p1: Pair<Int, ODFeed>, p2: Pair<Int, ODFeed>): Int = p2.first - p1.first
}
