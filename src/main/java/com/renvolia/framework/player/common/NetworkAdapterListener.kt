/*
 * Contract for network-aware playback: one call decides whether a given service and source should
 * use the high-quality stream, and the other reports a change of connection type.
 */
package com.renvolia.framework.player.common

import android.content.Context
import com.renvolia.framework.base.player.PlayerController
import com.renvolia.framework.base.util.connectivity.NetworkType
import player.core.MediaService
import player.core.StreamingSource

interface NetworkAdapterListener {
    fun shouldSelectHQStream(
        context: Context,
        service: MediaService,
        source: StreamingSource,
        player: PlayerController
    ): Boolean

    fun onNetworkAdapterChange(connectionType: NetworkType, player: PlayerController)
}
