/*
 * Contract for showing a rating prompt with a result callback, reading typed preferences, and
 * clearing preferences and state.
 */
package app.rating

interface RatingPrompter {
    fun promptNow(customCallback: (Boolean) -> Unit)
    fun <V>getPref(key: String): V?
    fun clearPrefs()
    fun clearDown()
}
