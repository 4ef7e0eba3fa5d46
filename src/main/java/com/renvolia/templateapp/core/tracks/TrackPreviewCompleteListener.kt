package com.renvolia.templateapp.core.tracks

import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.SourceType
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.core.TemplateAppCore
import player.core.PlayerEventListener

class TrackPreviewCompleteListener : PlayerEventListener {
    override fun playerEventReceived(evt: AIMPlayerEvent) {
        // Here we are listening for completion of a track preview
        // Once complete we need to get the current station player to play again
        if (evt.sourceType == SourceType.IP_OD && evt.event == AIMPlayerEvent.PlayerEvent.COMPLETE) {
            // Removed before restarting the station so the listener fires once per preview.
            Player.removePlayerEventListener(this)
            TemplateAppCore.currentStation?.play()
        }
    }
}
