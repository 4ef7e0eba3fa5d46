/*
 * Formats a label and a fraction as a quoted label followed by a whole-number percentage.
 */
package com.obleno.interactivead.format

internal object PairPercentFormatter : Function1<Pair<String, Number>, String> {
    /**
     * Truncates rather than rounds, so ("a", 0.456) gives 45.6, then 45, then 'a': 45%.
     */
    override operator fun invoke(pair: Pair<String, Number>): String =
        "'" + pair.first + "': " + (pair.second.toFloat() * 100f).toInt() + "%"
}
