package com.obleno.core.macro

import ad.macro.macroValue

/** Maps a value to its macro string, or an empty string when there is none. */
object MacroValueMapper : (Any?) -> String {
    /**
     * A null key and a missing macro value both give "".
     */
    override operator fun invoke(key: Any?): String =
        key?.let { macroValue(it) } ?: ""
}
