/*
 * Default network policy: whether to use the high-quality stream depends only on the device's
 * connection type, and changes of network are ignored.
 */
package com.renvolia.framework.player.common

import android.content.Context
import com.renvolia.framework.base.player.PlayerController
import com.renvolia.framework.base.util.connectivity.NetworkType
import com.renvolia.framework.utils.connectivity.isNetworkWifiOrEthernet
import player.core.MediaService
import player.core.StreamingSource

open class DefaultNetworkListener : NetworkAdapterListener {
    override fun shouldSelectHQStream(
        context: Context,
        service: MediaService,
        source: StreamingSource,
        player: PlayerController
    ): Boolean {
        // The service, source and player are not consulted; subclasses can override this because
        // the class is open.
        return context.isNetworkWifiOrEthernet()
    }

    override fun onNetworkAdapterChange(connectionType: NetworkType, player: PlayerController) {
    }
}
