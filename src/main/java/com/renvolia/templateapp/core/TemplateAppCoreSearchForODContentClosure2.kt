/*
 * Orders pairs by their Int in descending order. For example, firsts 5 and 2 give 2-5=-3, so 5
 * sorts first.
 */
package com.renvolia.templateapp.core

import com.renvolia.templateapp.core.od.ODItem

internal object TemplateAppCoreSearchForODContentClosure2 : (Pair<Int, ODItem>, Pair<Int, ODItem>) -> Int {
    override fun invoke(p1: Pair<Int, ODItem>, p2: Pair<Int, ODItem>): Int = p2.first - p1.first
}
