/*
 * Picks which player handles each playback request and forwards play, pause, stop and speed calls
 * to the chosen one, held in currentRoute. The choices are a local-file player, an internet-stream
 * player, a wearable player, one of several cast players, or a NullPlayer2 fallback. The pick
 * depends on the stream type and on live state: whether any cast provider reports itself
 * connected, whether a wearable node is connected, and the preferred wearable route. MediaRouter
 * callbacks keep remote-route availability and the selected route info current. Cast connect and
 * disconnect events, and wearable node changes, re-pick the route, report it to RouteListeners
 * through onRouteChange, and then switch the media session between remote and local playback. init
 * must run first, because the router and selector stay null until it does, and cleanUp detaches
 * the listeners and the router callback.
 */
package app.cast

import android.content.Context
import android.os.Bundle
import androidx.mediarouter.app.MediaRouteButton
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.AimPlayerBase
import com.renvolia.framework.base.player.PlayerControls
import com.renvolia.framework.base.player.PlayerControlsBase
import com.renvolia.framework.base.player.SourceType
import com.renvolia.framework.base.wearable.ConnectedNodesListener
import com.renvolia.framework.base.wearable.WearableNode
import com.renvolia.framework.base.wearable.WearableProvider
import com.renvolia.framework.base.wearable.WearableService
import com.renvolia.framework.base.wearable.player.AIMWearablePlaybackRoute
import com.renvolia.framework.player.NullPlayer2
import com.renvolia.framework.player.Player
import com.renvolia.framework.player.R
import com.renvolia.framework.player.RouteVolumeProvider
import com.renvolia.framework.player.common.DefaultNetworkListener
import com.renvolia.framework.player.common.NetworkAdapterListener
import com.renvolia.framework.player.common.extensions.getHQOrLQStream
import com.renvolia.framework.player.common.mediasession.MediaSessionHandler
import logging.Logger
import player.core.Bearer
import player.core.MediaService
import player.core.MediaSource
import player.core.OfflineStream
import player.core.PlayerEventListener
import player.core.PlayerProviderRouter
import player.core.RouteListener
import player.core.StreamingSource
import player.core.UrlStream

/**
 * Serves both as the router the player layer calls and as a listener for its providers' player
 * events and for wearable node changes.
 */
class CastRouteManager : PlayerProviderRouter, PlayerEventListener, ConnectedNodesListener {

    constructor(
        ipStreamingPlayerProvider: PlayerControlsBase<*, UrlStream>? = null,
        localStreamingPlayerProvider: PlayerControlsBase<*, OfflineStream>? = null,
        ipRensaViaBehaviour: NetworkAdapterListener = DefaultNetworkListener(),
        castStreamingPlayerProviders: List<AimPlayerBase<*, UrlStream>>? = null,
        wearablePlayerProvider: PlayerControlsBase<*, UrlStream>? = null,
        wearableManager: WearableService<*>? = null
    ) {
        this.ipStreamingPlayerProvider = ipStreamingPlayerProvider
        this.localStreamingPlayerProvider = localStreamingPlayerProvider
        this.castStreamingPlayerProviders = castStreamingPlayerProviders
        this.wearablePlayerProvider = wearablePlayerProvider
        this.wearableManager = wearableManager
        this.ipRensaViaBehaviour = ipRensaViaBehaviour
        // Every cast provider reports to this object from construction on, so cast connect and
        // disconnect events arrive. The IP, local and wearable providers are only registered when
        // they become a route.
        castStreamingPlayerProviders?.forEach {
            it.addPlayerEventListener(
                this
            )
        }
        wearableManager?.addListener(this)
    }

    /**
     * A cast session counts as connected when any cast provider reports isConnected(). The
     * selected MediaRouter route is not consulted.
     */
    private fun isCastConnected(): Boolean {
        return getDefaultCastPlayerProvider() != null
    }

    /**
     * Fallback route used whenever a needed provider is null or a bearer matches no provider.
     * currentRoute starts on it.
     */
    private val localRoute = NullPlayer2()
    /**
     * Replaced by play, handleCastDeviceEvent, onConnectedNodesChanged,
     * setPlaybackRouteForWearable and init. Every playback control reads it.
     */
    private var currentRoute: PlayerControls<*> = localRoute
    /**
     * The add methods skip duplicates. cleanUp clears this list but leaves playerEventCallbacks in
     * place.
     */
    private val routerCallbacks = ArrayList<RouteListener>()
    private val playerEventCallbacks = ArrayList<PlayerEventListener>()
    private var mediaRouter: MediaRouter? = null
    private var ipStreamingPlayerProvider: PlayerControlsBase<*, UrlStream>? = null
    private var wearablePlayerProvider: PlayerControlsBase<*, UrlStream>? = null
    private var localStreamingPlayerProvider: PlayerControlsBase<*, OfflineStream>? = null
    private var castStreamingPlayerProviders: List<AimPlayerBase<*, UrlStream>>? = null
    private var ipRensaViaBehaviour: NetworkAdapterListener
    private var routeSelector: MediaRouteSelector? = null
    private var wearableManager: WearableService<*>? = null
    /**
     * Defaults to REMOTE, so IP streams go to the wearable provider whenever a wearable node is
     * connected, until the preference is changed.
     */
    private var preferedWearableRoute = AIMWearablePlaybackRoute.REMOTE
    /**
     * Cached result of isRouteAvailableOn. It is refreshed by rebuildRouteSelector and by the
     * route added, changed and selected callbacks.
     */
    private var remoteRouteAvailable = false
    /**
     * Set when a route is selected and cleared when it is unselected. It feeds the notification
     * text, the remote connection name and the remote volume provider.
     */
    private var selectedRouteInfo: MediaRouter.RouteInfo? = null
    /**
     * Records whether a wearable node was connected at the last check, so onConnectedNodesChanged
     * only switches routes when that state changes.
     */
    private var wearableRouteActive = false

    /**
     * Registered with an active scan in startCastDiscovery and removed in cleanUp.
     */
    private val MEDIA_ROUTER_CALLBACKS = object : MediaRouter.Callback() {
        override fun onRouteAdded(router: MediaRouter, route: MediaRouter.RouteInfo) {
            super.onRouteAdded(router, route)
            Logger.d(this, "onRouteAdded :- ${route.name}")
            // Availability ignores the default route anyway, so adding the default route cannot
            // change it and is skipped.
            if (router.defaultRoute != route) {
                updateRouteAvailability(router)
            }
        }

        override fun onRouteChanged(router: MediaRouter, route: MediaRouter.RouteInfo) {
            super.onRouteChanged(router, route)
            Logger.d(this, "onRouteChanged :- ${route.name}")
            updateRouteAvailability(router)
        }

        override fun onRouteSelected(
            router: MediaRouter,
            route: MediaRouter.RouteInfo,
            reason: Int
        ) {
            super.onRouteSelected(router, route, reason)
            Logger.d(this, "onRouteSelected :- ${router.selectedRoute.name}")
            updateRouteAvailability(router)
            // Stores the router's current selection rather than the route argument, after
            // availability has been refreshed.
            selectedRouteInfo = router.selectedRoute
        }

        override fun onRouteUnselected(
            router: MediaRouter,
            route: MediaRouter.RouteInfo,
            reason: Int
        ) {
            super.onRouteUnselected(router, route, reason)
            Logger.d(this, "onRouteUnSelected :- ${route.name}")
            // After an unselect, the remote name and the notification subtext are empty until
            // another route is selected.
            selectedRouteInfo = null
        }
    }

    override fun addMediaRouterButton(mediaRouterButton: MediaRouteButton) {
        // Does nothing until init has built the selector. After that, each cast provider gets the
        // button, the button gets the shared selector, and discovery is re-registered.
        val s = routeSelector ?: return
        Logger.d(this, "addMediaRouterButton")
        castStreamingPlayerProviders?.forEach {
            it.addMediaRouterButton(mediaRouterButton)
        }
        mediaRouterButton.routeSelector = s
        startCastDiscovery()
    }

    override fun addPlayerEventCallback(callback: PlayerEventListener) {
        if (playerEventCallbacks.contains(callback)) return
        this.playerEventCallbacks.add(callback)
    }

    override fun addRouterEventCallback(callback: RouteListener) {
        if (routerCallbacks.contains(callback)) return
        routerCallbacks.add(callback)
    }

    /**
     * Router listeners are cleared first, then the providers, the fallback, the wearable listener
     * and the router callback are released.
     */
    override fun cleanUp() {
        routerCallbacks.clear()
        ipStreamingPlayerProvider?.cleanUp()
        castStreamingPlayerProviders?.forEach {
            it.cleanUp()
        }
        localStreamingPlayerProvider?.cleanUp()
        localRoute.cleanUp()
        wearableManager?.removeListener(this)
        mediaRouter?.removeCallback(MEDIA_ROUTER_CALLBACKS)
    }

    override fun disconnectRemote() {
        // Acts only when the current route is a cast provider. It then disconnects every cast
        // provider in the list, not just the current one.
        if (isCurrentProviderRemoteConnection()) {
            castStreamingPlayerProviders?.forEach {
                it.disconnect()
            }
        }
    }

    override fun getBearerForSource(
        context: Context,
        service: MediaService,
        source: MediaSource
    ): Bearer? {
        // Only a StreamingSource yields a bearer, and every other source gives null. While
        // casting, the network stream (HQ or LQ, as the network listener decides) is always
        // returned. Otherwise an existing offline copy wins: an offlineStream whose exists() is
        // false falls through to the HQ/LQ stream.
        return when (source) {
            is StreamingSource -> {
                if (isCastConnected()) {
                    source.getHQOrLQStream(
                        ipRensaViaBehaviour.shouldSelectHQStream(
                            context,
                            service,
                            source,
                            Player
                        )
                    )
                } else {
                    val offlineStream = source.offlineStream
                    if (offlineStream != null && offlineStream.exists()) {
                        offlineStream
                    } else {
                        source.getHQOrLQStream(
                            ipRensaViaBehaviour.shouldSelectHQStream(
                                context,
                                service,
                                source,
                                Player
                            )
                        )
                    }
                }
            }
            else -> {
                null
            }
        }
    }

    override fun getCurrentRoute(): PlayerControls<*> {
        return currentRoute
    }

    override fun getNotificationSubTextForCurrentProvider(context: Context): String {
        // A cast route gives the "casting to" text plus the route name, or an empty string if no
        // route is selected. The IP and local providers give their own labels. Any other route,
        // such as the wearable provider or the fallback, gives an empty string.
        return when {
            isCurrentProviderRemoteConnection() -> {
                getSelectedRouteInfo()?.let {
                    "${context.getString(R.string.casting_to)} ${it.name}"
                } ?: ""
            }
            currentRoute == ipStreamingPlayerProvider -> {
                context.getString(R.string.internet_stream)
            }
            currentRoute == localStreamingPlayerProvider -> {
                context.getString(R.string.local_file)
            }
            else -> {
                ""
            }
        }

    }

    override fun getPlaybackSpeed(): Float {
        return currentRoute.playbackSpeed
    }

    override fun getRemoteConnectionName(): String {
        // Returns a name only while a cast provider is the current route and a route is selected,
        // and an empty string otherwise.
        return if (isCurrentProviderRemoteConnection())
            getSelectedRouteInfo()?.name
                ?: ""
        else ""
    }

    override fun getRemoteRouteInfo(): MediaRouter.RouteInfo? {
        return when {
            isCurrentProviderRemoteConnection() -> getSelectedRouteInfo()
            else -> null

        }

    }

    /**
     * Joins the categories of all cast providers in list order, keeping duplicates, and returns an
     * empty list when there are none. rebuildRouteSelector builds the selector from this list.
     */
    override fun getRouteControlCategories(): MutableList<String> {
        val list = mutableListOf<String>()
        castStreamingPlayerProviders?.forEach {
            list.addAll(it.routeControlCategories)
        }
        return list
    }

    override fun getRouteForStream(stream: Bearer?): PlayerControls<*> {
        // Null bearers and any bearer type other than UrlStream or OfflineStream go to the
        // fallback route.
        return when (stream) {
            is UrlStream -> {
                routeForIpStream(stream)
            }
            is OfflineStream -> {
                routeForLocalStream(stream)
            }
            else -> {
                localRoute
            }
        }
    }

    private fun routeForLocalStream(source: OfflineStream): PlayerControls<*> {
        // While casting, offline streams map to the fallback, so the local-file player is never
        // picked during a cast session.
        return if (isCastConnected()) localRoute
        else localStreamingPlayerProvider ?: localRoute
    }

    private fun routeForIpStream(source: UrlStream): PlayerControls<*> {
        // Order of precedence: a connected cast provider first, then the wearable provider (this
        // needs a wear device, a connected node and a REMOTE preference), then the IP provider.
        // For example, with no cast session, a connected node and a LOCAL preference, the IP
        // provider is picked.
        if (isCastConnected()) {
            return getDefaultCastPlayerProvider() ?: localRoute
        } else {
            if (hasWearDevice() && isWearableNodeConnected() && preferedWearableRoute == AIMWearablePlaybackRoute.REMOTE)
                return wearablePlayerProvider ?: localRoute
            return ipStreamingPlayerProvider ?: localRoute
        }
    }

    private fun getDefaultCastPlayerProvider(): AimPlayerBase<*, UrlStream>? {
        // Returns the first connected provider in list order, so when two are connected the
        // earlier one wins.
        castStreamingPlayerProviders?.forEach {
            if (it.isConnected())
                return it
        }
        return null
    }

    private fun getSelectedRouteInfo(): MediaRouter.RouteInfo? {
        return selectedRouteInfo
    }

    override fun init(context: Context) {
        // Builds the selector and starts discovery. On a wear device with a connected node, the
        // route starts on the wearable provider and is marked active without notifying listeners.
        this.mediaRouter = MediaRouter.getInstance(context)
        rebuildRouteSelector()
        if (hasWearDevice() && isWearableNodeConnected()) {
            wearableRouteActive = true
            currentRoute = wearablePlayerProvider ?: localRoute
        }
    }

    override fun isCurrentProviderRemoteConnection(): Boolean {
        // Checks whether the current route is one of the cast providers in the list, and gives
        // false when the list is null.
        return castStreamingPlayerProviders?.contains(getCurrentRoute()) ?: false
    }

    override fun isRemoteProviderConnected(): Boolean {
        if (isCurrentProviderRemoteConnection()) {
            // The cast relies on the containment check above, since the cast providers are
            // AimPlayerBase instances.
            return (getCurrentRoute() as AimPlayerBase<*, *>).isConnected()
        }
        return false
    }

    override fun isRemoteRouteAvailable(): Boolean {
        return remoteRouteAvailable
    }

    override fun isWearableProviderConnected(): Boolean {
        return isWearableNodeConnected()
    }

    override fun onConnectedNodesChanged(nodes: Map<WearableProvider<*>, List<WearableNode>>) {
        // The nodes map is ignored and the manager is queried directly. The route switches in two
        // cases. A lost node while wearable playback is active moves it to the IP provider. A new
        // node while inactive, with a REMOTE preference, moves it to the wearable provider. For
        // example, active true and node gone means the IP provider (or the fallback) becomes
        // currentRoute and switchToPlayerScreen is false.
        if (hasWearDevice()) {
            // check to see if providers need updated
            if ((!isWearableNodeConnected() && wearableRouteActive) || (isWearableNodeConnected() && !wearableRouteActive && preferedWearableRoute == AIMWearablePlaybackRoute.REMOTE)) {
                val wearablePlaybackRoute =
                    if (!wearableRouteActive) (wearablePlayerProvider ?: localRoute) else (ipStreamingPlayerProvider
                        ?: localRoute)
                // Registering on the new route lets its events reach playerEventReceived.
                wearablePlaybackRoute.addPlayerEventListener(this)
                // Listeners are notified before currentRoute is reassigned, so they receive the
                // old route as oldRoute.
                notifyRouteChange(wearablePlaybackRoute, currentRoute, false)
                currentRoute = wearablePlaybackRoute
                updateMediaSession()
            }
            // Updated on every call, whether or not the route switched.
            wearableRouteActive = isWearableNodeConnected()
        }
    }

    override fun pause() {
        // The route is paused first, and then router listeners are told it should pause.
        currentRoute.pause()
        notifyRouteShouldPause(currentRoute)
    }

    override fun play(bearer: Bearer?, source: MediaSource, service: MediaService, position: Long) {

        // The route is chosen from the bearer alone and registered as a listener before any switch
        // happens.
        val route = getRouteForStream(bearer)
        route.addPlayerEventListener(this)
        // check if we're on the same route - if not kill off previous
        if (currentRoute != route) currentRoute.stop()
        // IP sources are marked as neither pausable nor seekable before playback starts.
        if (source.sourceType == SourceType.IP) {
            source.setCanPause(false)
            source.setCanSeek(false)
        }
        // currentRoute changes even if no branch below matches. For example, a fallback route or a
        // null bearer leaves nothing playing.
        currentRoute = route
        // Each branch also checks the bearer type, so the bearer matches the stream type the
        // provider accepts.
        if (route == wearablePlayerProvider && bearer is UrlStream) {
            wearablePlayerProvider?.play(
                bearer,
                source,
                service,
                position
            )
        } else if (route == ipStreamingPlayerProvider && bearer is UrlStream) {
            ipStreamingPlayerProvider?.play(
                bearer,
                source,
                service,
                position
            )
        } else if (route == localStreamingPlayerProvider && bearer is OfflineStream) {
            localStreamingPlayerProvider?.play(
                bearer,
                source,
                service,
                position
            )
        } else if (castStreamingPlayerProviders?.contains(route) == true && bearer is UrlStream) {
            castStreamingPlayerProviders?.let {
                // indexOf finds the same route instance in the list. The 0 default applies only if
                // the list reads as null.
                it[castStreamingPlayerProviders?.indexOf(route) ?: 0].play(
                    bearer,
                    source,
                    service,
                    position
                )
            }
        }
    }

    override fun playerEventReceived(evt: AIMPlayerEvent) {
        // Cast connect and disconnect events re-pick the route. Every other event, from any
        // registered provider, current or not, is passed to playerEventCallbacks.
        when (evt.event) {
            AIMPlayerEvent.PlayerEvent.CAST_DEVICE_CONNECTED -> {
                handleCastDeviceEvent(evt)
            }
            AIMPlayerEvent.PlayerEvent.CAST_DEVICE_DISCONNECTED -> {
                handleCastDeviceEvent(evt)
            }
            else -> {
                dispatchPlayerEvent(evt)
            }
        }
    }

    private fun handleCastDeviceEvent(event: AIMPlayerEvent) {
        // Re-picks the route for the current bearer. After a connect, this gives the connected
        // cast provider. After a disconnect, it gives the IP, wearable or fallback route.
        val newroute = getRouteForStream(currentRoute.bearer)
        val playbackState = currentRoute.playbackState
        val isPlayingOrBuffering =
            playbackState == AIMPlayerEvent.PlaybackState.PLAYING || playbackState == AIMPlayerEvent.PlaybackState.BUFFERING
        // Asks for the player screen only on a connect while playing or buffering. A PAUSED route
        // on connect gives false.
        val switchScreen =
            isPlayingOrBuffering && event.event == AIMPlayerEvent.PlayerEvent.CAST_DEVICE_CONNECTED
        val oldRoute = currentRoute
        // Listeners are notified even when the new route is the same as the old one.
        notifyRouteChange(newroute, oldRoute, switchScreen)
        currentRoute = newroute
        updateMediaSession()
    }

    override fun removeAudioEvenCallback(callback: PlayerEventListener) {
        playerEventCallbacks.remove(callback)
    }

    override fun removeRouterCallback(callback: RouteListener) {
        routerCallbacks.remove(callback)
    }

    private fun rebuildRouteSelector() {
        // Checked against the selector in place before this rebuild. On the first call from init
        // there is none yet, so the result is false until a router callback updates it.
        remoteRouteAvailable = mediaRouter?.let { isRouteAvailableOn(it) } ?: false
        val builder = MediaRouteSelector.Builder()
        getRouteControlCategories().forEach {
            builder.addControlCategory(it)
        }
        val selector = builder.build()
        // The selector is pushed to every cast provider, then stored, and then discovery is
        // restarted with it.
        setMediaRouteSelector(selector)
        routeSelector = selector
        startCastDiscovery()
    }

    override fun setCastStreamingPlayerProviders(providers: List<AimPlayerBase<*, UrlStream>>?) {
        // Listener registration moves from the old list to the new one. The selector is rebuilt so
        // its categories match, and the media session follows the new connection state.
        // currentRoute is left unchanged.
        castStreamingPlayerProviders?.forEach {
            it.removePlayerEventListener(this)
        }
        castStreamingPlayerProviders = providers
        castStreamingPlayerProviders?.forEach {
            it.addPlayerEventListener(this)
        }
        rebuildRouteSelector()
        updateMediaSession()
    }

    override fun setIpStreamingPlayerProvider(provider: PlayerControlsBase<*, UrlStream>?) {
        // Replaces the reference only. The current route is not changed.
        this.ipStreamingPlayerProvider = provider
    }

    override fun setLocalStreamingPlayerProvider(provider: PlayerControlsBase<*, OfflineStream>?) {
        // Replaces the reference only. The current route is not changed.
        this.localStreamingPlayerProvider = provider
    }

    override fun setPlaybackRouteForWearable(route: AIMWearablePlaybackRoute) {
        // REMOTE with a connected node gives the wearable provider, and anything else gives the IP
        // provider, with the fallback used if null. For example, REMOTE without a node picks the
        // IP provider, but the stored REMOTE preference lets a later node connection switch to the
        // wearable in onConnectedNodesChanged.
        val routeToSet =
            if (route == AIMWearablePlaybackRoute.REMOTE && isWearableNodeConnected()) wearablePlayerProvider
            else ipStreamingPlayerProvider
        val wearablePlaybackRoute = routeToSet ?: localRoute
        if (hasWearDevice()) {
            wearablePlaybackRoute.addPlayerEventListener(this)
            notifyRouteChange(wearablePlaybackRoute, currentRoute, false)
            currentRoute = wearablePlaybackRoute
            updateMediaSession()
            wearableRouteActive = isWearableNodeConnected()
        }
        // The preference is stored even when this is not a wear device and no switch happened.
        setPreferedPlaybackRouteForWearable(route)
    }

    override fun setPlaybackSpeed(speed: Float) {
        currentRoute.playbackSpeed = speed
    }

    override fun setPreferedPlaybackRouteForWearable(route: AIMWearablePlaybackRoute) {
        preferedWearableRoute = route
    }

    override fun startCastDiscovery() {
        Logger.i(this, "startCastDiscovery")
        val s = routeSelector ?: return
        // Re-adding the same callback updates its selector and flags in MediaRouter instead of
        // registering it twice. Nothing happens before init creates the router.
        mediaRouter?.addCallback(
            s,
            MEDIA_ROUTER_CALLBACKS,
            MediaRouter.CALLBACK_FLAG_PERFORM_ACTIVE_SCAN
        )
    }

    override fun stop() {
        // A cast route is only paused, and pause listeners are notified, rather than stopped.
        // Every other route is stopped and stop listeners are notified.
        if (isCurrentProviderRemoteConnection()) pause()
        else {
            currentRoute.stop()
            notifyRouteShouldStop(currentRoute)
        }
    }

    /**
     * Dispatch a player event to all listeners for the configured player
     */
    private fun dispatchPlayerEvent(event: AIMPlayerEvent) {
        playerEventCallbacks.forEach { it.playerEventReceived(event) }
    }

    private fun updateRouteAvailability(router: MediaRouter) {
        // Listeners are notified on every call, even when availability is unchanged, so each route
        // add, change or select repeats the event.
        val routeAvailable = isRouteAvailableOn(router)
        if (routeAvailable != this.remoteRouteAvailable)
            this.remoteRouteAvailable = routeAvailable
        if (routeAvailable) {
            Logger.d(this, "Notify route available")
            notifyPlayerEvent(AIMPlayerEvent.PlayerEvent.CAST_DEVICES_PRESENT)
        } else {
            Logger.d(this, "Notify route not available")
            notifyPlayerEvent(AIMPlayerEvent.PlayerEvent.NO_CAST_DEVICES_PRESENT)
        }
    }

    private fun updateMediaSession() {
        // Remote playback uses a volume provider built on the selected route. If casting but no
        // route is selected, the session is left as it is.
        if (isCastConnected()) {
            getSelectedRouteInfo()?.let {
                MediaSessionHandler.setPlaybackToRemote(
                    RouteVolumeProvider(
                        it
                    )
                )
            }
        } else {
            MediaSessionHandler.setPlaybackToLocal()
        }
    }

    private fun notifyPlayerEvent(
        event: AIMPlayerEvent.PlayerEvent = AIMPlayerEvent.PlayerEvent.UNKNOWN,
        state: AIMPlayerEvent.PlaybackState = AIMPlayerEvent.PlaybackState.UNKNOWN,
        bundle: Bundle? = null
    ) {
        // Events come from this object with SourceType IP and go only to router listeners, not to
        // playerEventCallbacks.
        val evt =
            AIMPlayerEvent(
                this,
                event,
                state,
                SourceType.IP,
                bundle
            )
        routerCallbacks.forEach {
            it.playerEventReceived(evt)
        }
    }

    private fun notifyRouteChange(
        newRoute: PlayerControls<*>,
        oldRoute: PlayerControls<*>,
        switchToPlayerScreen: Boolean
    ) {
        Logger.i(
            this,
            "notifyRouteChange newRoute:$newRoute oldRoute:$oldRoute"
        )
        routerCallbacks.forEach {
            it.onRouteChange(
                newRoute,
                oldRoute,
                switchToPlayerScreen
            )
        }
    }

    private fun notifyRouteShouldPause(route: PlayerControls<*>) {
        routerCallbacks.forEach {
            it.routeShouldPause(route)
        }
    }

    private fun notifyRouteShouldStop(route: PlayerControls<*>) {
        routerCallbacks.forEach {
            it.routeShouldStop(route)
        }
    }

    private fun setMediaRouteSelector(selector: MediaRouteSelector) {
        castStreamingPlayerProviders?.forEach {
            it.setMediaRouteSelector(selector)
        }
    }

    private fun isRouteAvailableOn(router: MediaRouter): Boolean {
        // Returns false without a selector. A true result needs a route other than the default
        // that matches the selector's categories.
        val s = routeSelector ?: return false
        return router.isRouteAvailable(
            s,
            MediaRouter.AVAILABILITY_FLAG_IGNORE_DEFAULT_ROUTE or MediaRouter.AVAILABILITY_FLAG_REQUIRE_MATCH
        )
    }

    private fun hasWearDevice(): Boolean {
        // Returns false when there is no wearable manager.
        return wearableManager?.isWearDevice() ?: false
    }

    private fun isWearableNodeConnected(): Boolean {
        // Returns false when there is no wearable manager.
        return wearableManager?.isNodeConnected() ?: false
    }
}
