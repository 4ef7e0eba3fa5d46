/*
 * Maps each break position to the integer the macro is filled with, from 1 to 4.
 */
package com.ad.core.macro

/**
 * Value of the [BREAKPOSITION] macro: where the ad break stands around the content.
 */
enum class BreakPosition(val rawValue: Int) {
    PREROLL(1),
    MIDROLL(2),
    POSTROLL(3),
    STANDALONE(4),
}
