/*
 * Three capabilities, each mapped to the lowercase word written into the macro.
 */
package com.obleno.common.macro

/** The values of the VAST [PLAYERCAPABILITIES] macro; rawValue is the text the macro is replaced by. */
enum class PlayerCapabilities(val rawValue: String) {
    SKIP("skip"),
    MUTE("mute"),
    FULLSCREEN("fullscreen")
}
