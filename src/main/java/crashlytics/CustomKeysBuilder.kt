/*
 * Gives setCustomKeys blocks typed key overloads that pass straight through to setCustomKey on the
 * wrapped instance; the builder stores nothing, so each key call takes effect as it runs.
 */
package crashlytics

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The overload is chosen by the value's static type, so key("n", 3) reaches the Int variant.
 */
class CustomKeysBuilder(private val crashlytics: FirebaseCrashlytics) {
    fun key(key: String, value: Boolean) = crashlytics.setCustomKey(key, value)
    fun key(key: String, value: Double) = crashlytics.setCustomKey(key, value)
    fun key(key: String, value: Float) = crashlytics.setCustomKey(key, value)
    fun key(key: String, value: Int) = crashlytics.setCustomKey(key, value)
    fun key(key: String, value: Long) = crashlytics.setCustomKey(key, value)
    fun key(key: String, value: String) = crashlytics.setCustomKey(key, value)
}
