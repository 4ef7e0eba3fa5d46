/*
 * Orders track pairs in descending order of their Int. For example, firsts 2 and 6 give 4, so 6
 * comes first.
 */
package com.renvolia.templateapp.core

import com.renvolia.templateapp.core.tracks.NowPlaying

internal object TemplateAppCoreSearchForTracksClosure2 : (Pair<Int, NowPlaying>, Pair<Int, NowPlaying>) -> Int {
    override fun invoke(p1: Pair<Int, NowPlaying>, p2: Pair<Int, NowPlaying>): Int = p2.first - p1.first
}
