/*
 * Eight states, each mapped to the lowercase word that replaces the macro; FULLSCREEN has the same
 * text as the capability of that name.
 */
package com.obleno.common.macro

/** The values of the VAST [PLAYERSTATE] macro; rawValue is the text the macro is replaced by. */
enum class PlayerState(val rawValue: String) {
    MUTED("muted"),
    FULLSCREEN("fullscreen"),
    EXPANDED("expanded"),
    COLLAPSED("collapsed"),
    MINIMIZED("minimized"),
    NORMAL("normal"),
    FOREGROUND("foreground"),
    BACKGROUND("background")
}
