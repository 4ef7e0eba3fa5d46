/*
 * Orders station pairs from highest to lowest Int. For example, firsts 10 and 1 give 1-10=-9, so
 * 10 comes first.
 */
package com.renvolia.templateapp.core

import com.renvolia.templateapp.core.startup.Startup

internal object TemplateAppCoreSearchForStationClosure2 : (Pair<Int, Startup.Station>, Pair<Int, Startup.Station>) -> Int {
    override fun invoke(p1: Pair<Int, Startup.Station>, p2: Pair<Int, Startup.Station>): Int = p2.first - p1.first
}
