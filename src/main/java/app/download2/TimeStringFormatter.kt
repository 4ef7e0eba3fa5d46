/*
 * Turns a time in milliseconds into the text shown in the player's time labels.
 */
package app.download2

interface TimeStringFormatter {
    fun generateTimeStr(mS: Long): String
}
