/*
 * Chooses which player handles playback: a local provider for offline streams, an IP provider for
 * URL streams, cast providers for remote routes, or a wearable route. It resolves a bearer for a
 * source, maps a bearer to a route, and forwards play, pause and stop. It reports route and player
 * events to registered listeners, with init taking a Context and cleanUp releasing resources.
 */
package player.core

import android.content.Context
import androidx.mediarouter.app.MediaRouteButton
import com.renvolia.framework.base.player.AimPlayerBase
import com.renvolia.framework.base.player.PlayerControls
import com.renvolia.framework.base.player.PlayerControlsBase
import com.renvolia.framework.base.wearable.player.AIMWearablePlaybackRoute
import androidx.mediarouter.media.MediaRouter

interface PlayerProviderRouter {

    /**
     * Accepts null. The second type argument ties each provider to the bearer kind it plays:
     * OfflineStream here, UrlStream for the IP and cast providers.
     */
    fun setLocalStreamingPlayerProvider(localPlaybackProvider: PlayerControlsBase<*, OfflineStream>?)

    fun setIpStreamingPlayerProvider(ipStreamingPlayerProvider: PlayerControlsBase<*, UrlStream>?)

    fun setCastStreamingPlayerProviders(castStreamingPlayerProviders: List<AimPlayerBase<*, UrlStream>>?)

    fun getCurrentRoute(): PlayerControls<*>

    fun getNotificationSubTextForCurrentProvider(context: Context): String

    fun setPlaybackSpeed(speed: Float)

    fun getPlaybackSpeed(): Float

    fun isCurrentProviderRemoteConnection(): Boolean

    fun isRemoteProviderConnected(): Boolean

    fun isWearableProviderConnected(): Boolean

    fun setPlaybackRouteForWearable(routerToUse: AIMWearablePlaybackRoute)

    fun setPreferedPlaybackRouteForWearable(preferedRoute: AIMWearablePlaybackRoute)

    /**
     * Resolves which bearer of the source to play for this service; the result may be null.
     */
    fun getBearerForSource(context: Context, service: MediaService, source: MediaSource): Bearer?

    fun getRouteForStream(stream: Bearer?): PlayerControls<*>

    fun getRouteControlCategories(): MutableList<String>

    fun startCastDiscovery()

    fun isRemoteRouteAvailable(): Boolean

    fun getRemoteRouteInfo(): MediaRouter.RouteInfo?

    fun getRemoteConnectionName(): String?

    fun addRouterEventCallback(listener: RouteListener)

    fun removeRouterCallback(listener: RouteListener)

    fun addPlayerEventCallback(listener: PlayerEventListener)

    fun removeAudioEvenCallback(listener: PlayerEventListener)

    /**
     * timeOffsetMs is the start position in milliseconds, and the bearer may be null.
     */
    fun play(bearer: Bearer?, source: MediaSource, service: MediaService, timeOffsetMs: Long)

    fun pause()

    fun stop()

    fun addMediaRouterButton(mediaRouteButton: MediaRouteButton)

    fun disconnectRemote()

    fun cleanUp()

    fun init(context: Context)

}
