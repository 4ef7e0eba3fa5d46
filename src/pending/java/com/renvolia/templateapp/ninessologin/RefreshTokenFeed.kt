/*
 * Reads the token feed's results to finish a token refresh, reporting through the callback held in
 * the Ref. A successful result with data stores both tokens and, when an access token exists,
 * refreshes the profile before reporting true. Failed results are logged: a 401 clears stored
 * tokens and reports false, and any other failure reports true. Each report nulls the Ref so later
 * results invoke nothing.
 */
package com.renvolia.templateapp.ninessologin

import auth.AuthConfig
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import logging.Logger

internal suspend fun CoroutineScope.refreshTokenFeed(config: AuthConfig, callback: Ref.ObjectRef<((Boolean) -> Unit)?>) {
    // Skips everything when tokenFeed or the started feed is null; otherwise handles every result
    // until the subscription channel closes.
    NineSSOLogin.tokenFeed?.startFeedAsync(this)?.let {
        val result = it.openSubscription()
        try {
            for (fr in result) {
                fr.data.let { data ->
                    if (fr.successful == true && data != null) {
                        Logger.i(
                            NineSSOLogin,
                            "Nine login refresh token feed loaded successfully"
                        )
                        NineSSOLogin.storeTokens(config.appSettings, data.accessToken, data.refreshToken)
                        val accessToken = data.accessToken
                        if (accessToken != null) {
                            NineSSOLogin.refreshProfile(accessToken) {
                                callback.element?.invoke(true)
                                callback.element = null
                            }
                        } else {
                            callback.element?.invoke(true)
                            callback.element = null
                        }
                    } else {
                        fr.exception?.let { exception ->
                            Logger.e(
                                NineSSOLogin,
                                exception,
                                "Problem loading nine login refresh token feed"
                            )
                        } ?: run {
                            Logger.e(
                                NineSSOLogin,
                                "Problem loading nine login refresh token feed"
                            )
                        }
                        // Error feed raised, clear tokens and show login screen
                        if (fr.responseCode == 401) {
                            // Only 401 is treated as an invalid user; other codes keep the stored
                            // tokens.
                            Logger.i(NineSSOLogin, "Response code 401 : deleting user..")
                            NineSSOLogin.clearStoredTokens(config)

                            callback.element?.invoke(false)
                        } else {
                            callback.element?.invoke(true)
                        }
                        callback.element = null
                    }
                }
            }
        } finally {
            // Placed in finally so the subscription is cancelled even when the loop ends by
            // exception or cancellation.
            result.cancel()
        }
    }
}
