package com.renvolia.framework.player

import com.google.gson.JsonParseException
import kotlinx.coroutines.CoroutineScope
import logging.w
import player.core.MediaService

/**
 * PlayerSetCurrentServiceClosure (PlayerSetCurrentServiceClosure.kt)
 * Saves the current service to persistent storage, or clears the stored one when there is none
 */
internal class PlayerSetCurrentServiceClosure(
    private val service: MediaService?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Does nothing when preferences are unavailable; a null service clears the stored
        // snapshot.
        Player.preferences?.let { safePreferences ->
            service?.let { safeService ->

                try {
                    LastKnownService(safeService).toSettings(safePreferences)
                } catch (throwable: JsonParseException) {
                    safePreferences.w("Could not persist last played service, did you forget to register a subtype?")
                }
            } ?: LastKnownService.clear(safePreferences)
        }
    }
}
