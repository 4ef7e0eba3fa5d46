package com.obleno.core.advertising

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda that reads the advertising ID, or null when it can't be read.
 */
class AdvertisingIdSuspendLambda(
    private val context: Context
) : suspend (CoroutineScope) -> String? {

    /**
     * Every Exception maps to null, as does a missing id; Errors still propagate.
     */
    override suspend fun invoke(p1: CoroutineScope): String? {
        return try {
            AdvertisingIdClient.getAdvertisingIdInfo(context).id
        } catch (exception: Exception) {
            null
        }
    }
}
