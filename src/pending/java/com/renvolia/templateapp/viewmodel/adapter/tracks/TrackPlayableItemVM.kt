package com.renvolia.templateapp.viewmodel.adapter.tracks

import app.download2.PlayerControlsViewModel
import player.core.MediaService

/**
 * Player controls for a track preview that also treat a match by id as the current service.
 */
class TrackPlayableItemVM : PlayerControlsViewModel() {

    override fun isCurrentService(service: MediaService?): Boolean {
        (this.service ?: return super.isCurrentService(service)).also {
            // Falls back to comparing this service's id with the player's current service id; a
            // null id is never current.
            return if (!super.isCurrentService(service)) {
                this.service?.id?.let { trackAndResourceId ->
                    (trackAndResourceId ==
                            it.player.currentService?.id)
                } ?: false
            } else true
        }
    }
}
