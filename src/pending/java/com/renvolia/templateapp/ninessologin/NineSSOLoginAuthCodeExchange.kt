package com.renvolia.templateapp.ninessologin

import auth.AuthConfig
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import logging.Logger

/**
 * Starts the token feed to exchange the auth code for tokens.
 * Stores the tokens and calls [NineSSOLogin.refreshProfile] when there is an access token. Calls the [callback]
 * with true once the tokens are stored (after the profile refresh if there is an access token), or false on error
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun CoroutineScope.performAuthCodeExchange(
    config: AuthConfig,
    callback: Ref.ObjectRef<((Boolean) -> Unit)?>
) {
    // No token feed means nothing to exchange, so return without calling the callback.
    val authCodeFeed = NineSSOLogin.tokenFeed ?: return
    // The loop below only ends when this channel closes; the finally block cancels it whatever way
    // the loop exits.
    val authCodeChannel = authCodeFeed.startFeedAsync(this)?.openSubscription() ?: return
    try {
        for (channelValue in authCodeChannel) {
            val feedTokenData = channelValue.data
            if (channelValue.successful == true && feedTokenData != null) {
                Logger.i(NineSSOLogin, "Northwind login feed loaded successfully")
                NineSSOLogin.storeTokens(
                    preferences = config.appSettings,
                    accessToken = feedTokenData.accessToken,
                    refreshToken = feedTokenData.refreshToken,
                )

                // refresh the user profile
                val accessToken = feedTokenData.accessToken
                // With an access token, the callback is handed on to the profile refresh, so it
                // fires only after that refresh reports back.
                if (accessToken != null) {
                    NineSSOLogin.refreshProfile(
                        accessToken = accessToken,
                        callback = RefreshTokenCallback(callback = callback)
                    )
                } else {
                    callback.element?.invoke(true)
                    // Clearing the reference makes the callback fire at most once, even if the
                    // feed emits again.
                    callback.element = null
                }
            } else 
{                    channelValue.exception?.let {
                        Logger.e(NineSSOLogin, it, "Problem loading northwind login feed")
                    } ?: run {
                        Logger.e(NineSSOLogin, "Problem loading northwind login feed")
                    }
                    // A failed or empty emission reports false once; later emissions find the
                    // reference null and report nothing.
                    callback.element?.invoke(false)
                    callback.element = null
                }
        }

    } finally {
        // close channel once we have the response
        authCodeChannel.cancel()
    }
}
