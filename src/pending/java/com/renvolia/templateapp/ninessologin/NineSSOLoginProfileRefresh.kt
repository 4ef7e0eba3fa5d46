/*
 * Reads the profile feed through a channel subscription, saving the user id from each successful
 * value and passing the outcome to the caller through a shared callback reference. The reference
 * is cleared after every report, so only the first outcome reaches the caller, and the
 * subscription is cancelled once the loop ends.
 */
package com.renvolia.templateapp.ninessologin

import auth.AuthConfig
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import logging.Logger

/**
 * Starts the profile feed.
 * Stores the user id from the profile data & calls the [callback] with true if loaded successfully, or false on error
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun CoroutineScope.fetchProfile(
    config: AuthConfig,
    callback: Ref.ObjectRef<((Boolean) -> Unit)?>
) {
    val profileFeed = NineSSOLogin.profileFeed ?: return
    // If there is no feed or subscription, this returns without ever invoking the callback.
    val profileFeedChannel = profileFeed.startFeedAsync(this)?.openSubscription() ?: return

    try {
        for (valueChannel in profileFeedChannel) {
            val profileDataResponse = valueChannel.data
            if (valueChannel.successful == true && profileDataResponse != null) {
                Logger.i(NineSSOLogin, "Northwind login profile feed loaded successfully")
                NineSSOLogin.storeUserId(
                    appSettings = config.appSettings,
                    userId = profileDataResponse.nuid,
                )
                callback.element?.invoke(true)
                // Clearing makes later channel values skip the callback, so it fires at most once.
                callback.element = null
            } else {
                valueChannel.exception?.let {
                    Logger.e(NineSSOLogin, it, "Problem loading northwind profile feed")
                } ?: run {
                    Logger.e(NineSSOLogin, "Problem loading northwind profile feed")
                }
                callback.element?.invoke(false)
                callback.element = null
            }
        }
    } finally {
        // This runs on normal end, error or coroutine cancellation, releasing the subscription.
        profileFeedChannel.cancel()
    }
}
