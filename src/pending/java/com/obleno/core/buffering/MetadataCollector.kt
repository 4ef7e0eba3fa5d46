/*
 * Reassembles metadata that the player delivers in fragments. Values containing metadataPrefix
 * accumulate in partialMetadata until isMetadataComplete accepts one. The joined text then
 * replaces that entry as a "title" item and is passed to the controller and listeners.
 */
package com.obleno.core.buffering

import com.obleno.common.AdPlayer
import com.obleno.common.Utils
import w2.AdPlaybackController

/**
 * Processes metadata emitted by the underlying player.
 */
internal fun collectMetadata(
    receivedMetadata: List<AdPlayer.Metadata>,
    controller: AdPlaybackController
) {

    var filteredMetadata = receivedMetadata.toMutableList()

    val foundKeyValueIndex = receivedMetadata.indexOfFirst { metadata ->
        metadata.value.contains(controller.metadataPrefix)
    }

    if (foundKeyValueIndex != -1) {
        if (controller.partialMetadata.isEmpty()) {
            controller.partialMetadata.append(controller.metadataPrefix)
        }
        // The prefix is cut off and quotes are trimmed. For example, with prefix P, the fragments
        // P'ab' then Pcd build Pabcd.
        val amf = receivedMetadata[foundKeyValueIndex].value.substring(
            controller.metadataPrefix.length
        )
        controller.partialMetadata.append(amf.trim('\''))
        if (!controller.isMetadataComplete(receivedMetadata[foundKeyValueIndex])) {
            // The first fragment's time is kept, so the joined entry is timestamped from its first
            // piece.
            if (controller.partialStartMillis == null) {
                controller.partialStartMillis = Utils.getUptimeMillis()
            }
            // An incomplete fragment forwards nothing, and partialStartMillis is left set.
            return
        }
        filteredMetadata.removeAt(foundKeyValueIndex)
        filteredMetadata.add(AdPlayer.Metadata("title", controller.partialMetadata.toString()))
        controller.partialMetadata.clear()
    }
    controller.onMetadataFromPlayer(filteredMetadata, controller.partialStartMillis ?: Utils.getUptimeMillis())

    if (filteredMetadata.isNotEmpty())
        // Listeners receive only the first entry.
        controller.listenerList.forEach {
            it.onMetadataChanged(
                controller,
                filteredMetadata[0]
            )
        }
    controller.partialStartMillis = null
}
