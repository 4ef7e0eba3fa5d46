/*
 * Contract for a prompt source that reads SharedPreferences and reports a Boolean result through a
 * callback, plus clean-up.
 */
package app.rating

import android.content.SharedPreferences

interface PromptProvider {
    fun promptNow(prefs: SharedPreferences, callback: (Boolean) -> Unit)
    fun clearDown()
}
