/*
 * Bundles auth server URLs, client id, lifecycle manager, stored settings and a home-launch
 * callback.
 */
package auth

import android.content.SharedPreferences
import app.lifecycle2.AppLifecycleManager

class AuthConfig (
    val baseUrl: String,
    val clientId: String,
    val redirectUrl: String,
    val lifecyleManager: AppLifecycleManager,
    val appSettings: SharedPreferences,
    val launchHomeBehaviourProvider: () -> Unit
)
