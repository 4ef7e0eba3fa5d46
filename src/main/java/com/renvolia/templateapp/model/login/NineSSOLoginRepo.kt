/*
 * Configures the NineSSOLogin client from startup settings and exposes its login actions, user id
 * and login state through one object. init builds the AuthConfig only when a login block is given.
 * The other members pass straight through to NineSSOLogin without checking whether init ran.
 */
package com.renvolia.templateapp.model.login

import android.app.Activity
import android.content.SharedPreferences
import android.os.Bundle
import androidx.annotation.MainThread
import androidx.lifecycle.MutableLiveData
import app.context2.ActivityLifecycleTracker
import app.login.UserIdProvider
import auth.AuthConfig
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.ninessologin.NineSSOLogin
import logging.Logger

object NineSSOLoginRepo : UserIdProvider {
    @MainThread
    fun init(login: Startup.NineGroupSSOLogin?,
             appSettings: SharedPreferences,
             launchHomeBehaviourProvider: () -> Unit) {
        Logger.d(this@NineSSOLoginRepo, "init")
        // A null login skips configuration entirely; a missing base URL, client id or callback URI
        // becomes an empty string rather than causing a failure.
        login?.let {
            // The configured client id carries a platform placeholder
            NineSSOLogin.init(AuthConfig(it.baseUrl ?: "",
                                         it.clientId?.replace("#PLATFORM#", "android") ?: "",
                                         it.callbackUri ?: "",
                                         ActivityLifecycleTracker,
                                         appSettings,
                                         launchHomeBehaviourProvider))
        }
    }

    @MainThread
    fun startLoginProcess(context: Activity, bundle: Bundle? = null) {
        Logger.d(this@NineSSOLoginRepo, "startLoginProcess")
        // The optional bundle is handed to the SSO client unchanged.
        NineSSOLogin.startLoginProcess(context, bundle)
    }

    @MainThread
    fun logout() {
        NineSSOLogin.logout {
        }
    }

    /**
     * Read from the SSO client on every access and never stored here.
     */
    @get:MainThread
    override val userID: String? get() = NineSSOLogin.userID

    /**
     * The SSO client's own login state, so observers see its updates.
     */
    @get:MainThread
    val loggedInObs: MutableLiveData<Boolean> get() = NineSSOLogin.isLoggedIn

    @MainThread
    fun isLoggedInForCurrentSession() = NineSSOLogin.isLoggedInForCurrentSession()

    @MainThread
    fun clearDown() {
        Logger.d(this@NineSSOLoginRepo, "cleanUp")
        NineSSOLogin.clearDown()
    }
}
