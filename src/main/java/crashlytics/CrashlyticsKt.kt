/*
 * Exposes FirebaseCrashlytics.getInstance() as Firebase.crashlytics and runs setCustomKeys blocks
 * against a CustomKeysBuilder wrapping the receiver.
 */
package crashlytics

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.FirebaseCrashlytics

inline val Firebase.crashlytics: FirebaseCrashlytics get() = FirebaseCrashlytics.getInstance()

inline fun FirebaseCrashlytics.setCustomKeys(init: CustomKeysBuilder.() -> Unit) {
    CustomKeysBuilder(this).init()
}
