/*
 * Picks the high-quality stream whenever the network is Wi-Fi or Ethernet. On other networks it
 * does so only if the app allows HQ streaming on mobile. The service, source and player arguments
 * are not consulted.
 */
package app.rensavia

import android.content.Context
import com.renvolia.framework.base.player.PlayerController
import com.renvolia.framework.player.common.DefaultNetworkListener
import com.renvolia.framework.utils.connectivity.isNetworkWifiOrEthernet
import com.renvolia.templateapp.core.TemplateAppCore
import player.core.MediaService
import player.core.StreamingSource

class HqStreamSelector : DefaultNetworkListener() {

    override fun shouldSelectHQStream(
        context: Context,
        service: MediaService,
        source: StreamingSource,
        player: PlayerController
    ): Boolean {
        return context.isNetworkWifiOrEthernet() || TemplateAppCore.shouldUseHQStreamOnMobile()
    }

}
