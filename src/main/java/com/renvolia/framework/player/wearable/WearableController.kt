/*
 * Bridges a local player and a paired wearable by exchanging JSON messages under the single PLAYER
 * message id. Incoming messages reach onReceive once init has registered this object with the
 * wearable manager. Their WearableMessage envelope is then unwrapped and routed by its inner id to
 * handlers. Those handlers drive the PlayerController, report what the wearable sent to registered
 * listeners as AIMPlayerEvents, or answer a request by serializing current player state back to
 * the sender. Outgoing updates from the PlaybackSessionHandler side (setMetaData,
 * setPlaybackState, setPlaylist) serialize a payload, wrap it in the same envelope and send it
 * with no recipient named. Every serialization builds its own Gson instance rather than sharing
 * one.
 */
package com.renvolia.framework.player.wearable

import adapters2.AdapterFactories
import android.os.Bundle
import com.google.gson.ExclusionStrategy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.NotificationDetail
import com.renvolia.framework.base.player.PlaybackSessionHandler
import com.renvolia.framework.base.player.PlayerController
import com.renvolia.framework.base.player.SourceType
import com.renvolia.framework.base.wearable.IdentifiedMessage
import com.renvolia.framework.base.wearable.IdentifiedMessageListener
import com.renvolia.framework.base.wearable.MessageIds
import com.renvolia.framework.base.wearable.WearableSender
import com.renvolia.framework.base.wearable.player.MessageIdsPlayer
import com.renvolia.framework.base.wearable.player.NowPlayingPayload
import com.renvolia.framework.base.wearable.player.PlayerCommandPayload
import com.renvolia.framework.base.wearable.player.createPlaybackStateWearablePayload
import com.renvolia.framework.base.wearable.player.toNowPlayingWearablePayload
import com.renvolia.framework.base.wearable.player.toPlayerNotificationDetail
import com.renvolia.framework.base.wearable.player.PlaybackStatePayload
import com.renvolia.framework.base.wearable.player.PlaylistPayload
import com.renvolia.framework.gson.InterfaceAdapter
import kotlin.math.max
import logging.Logger
import player.core.MediaService
import player.core.MediaSource
import player.core.PlayerEventListener
import com.renvolia.framework.wearable.WearableMessage

/**
 * Serves both directions of the wearable link: as IdentifiedMessageListener it consumes messages
 * from the wearable, and as PlaybackSessionHandler it pushes local player changes out. The
 * optional exclusionStrategy is applied only when playlists are serialized, in
 * handlePlaylistRequest and setPlaylist.
 */
@Suppress("KotlinConstantConditions")
class WearableController(
    private val wearableManager: com.renvolia.framework.base.wearable.WearableController2,
    private val player: PlayerController,
    private val exclusionStrategy: ExclusionStrategy? = null
) : PlaybackSessionHandler, IdentifiedMessageListener {

    /**
     * Listeners receive every dispatched event; addPlayerEventListener keeps this list free of
     * duplicates.
     */
    private val listeners = arrayListOf<PlayerEventListener>()

    /**
     * Dispatch a player event to any interested parties
     */
    private fun dispatchPlayerEvent(
        event: AIMPlayerEvent.PlayerEvent = AIMPlayerEvent.PlayerEvent.UNKNOWN,
        eventData: AIMPlayerEvent.PlaybackState = AIMPlayerEvent.PlaybackState.UNKNOWN,
        bundle: Bundle? = null
    ) {
        // With no current source, events are tagged SourceType.UNKNOWN rather than left null.
        val sourceType = player.currentSource?.sourceType ?: SourceType.UNKNOWN
        val data = AIMPlayerEvent(this, event, eventData, sourceType, bundle)
        // Listeners are called synchronously on the calling thread, in the order they were added.
        listeners.forEach { it.playerEventReceived(data) }
    }

    /**
     * Matches by id, not by object equality, so a deserialized copy of a service still finds its
     * entry; returns -1 when no entry matches.
     */
    private fun indexOfService(mediaService: MediaService, serviceList: List<MediaService>) =
        serviceList.indexOfFirst { service -> service.id == mediaService.id }

    /**
     * Returns false for null data, for empty data, or when parsing or the notification update
     * throws; true only after listeners have been notified.
     */
    private fun handleNowPlaying(data: String?): Boolean {
        var rc = false
        data?.also { dta ->
            if (dta.isNotEmpty()) {
                rc = try {
                    val valueType = object : TypeToken<NowPlayingPayload>() {}.type
                    // Gson cannot instantiate an interface on its own, so an InterfaceAdapter is
                    // registered in that case; for a concrete class a plain Gson is enough.
                    val gson: Gson = if (NowPlayingPayload::class.java.isInterface) {
                        val adapter = InterfaceAdapter<NowPlayingPayload>()
                        GsonBuilder().registerTypeAdapter(NowPlayingPayload::class.java, adapter).create()
                    } else {
                        Gson()
                    }
                    val payload = gson.fromJson<NowPlayingPayload>(dta, valueType)

                    // The local notification is updated before listeners hear about it, so a
                    // listener reading the player sees the wearable's now-playing detail.
                    player.updateNotification(payload.toPlayerNotificationDetail())
                    dispatchPlayerEvent(AIMPlayerEvent.PlayerEvent.WEARABLE_NOW_PLAYING_UPDATED)
                    true
                } catch (e: Exception) {
                    Logger.w(this, e)
                    false
                }
            }
        }
        return rc
    }

    /**
     * Replies only to the requesting sender; when the player has no notification detail, nothing
     * is sent and the result is false.
     */
    private fun handleNowPlayingRequest(from: WearableSender): Boolean {
        return player.notificationDetail?.also { notificationDetail ->
            val jsonStr = notificationDetail.toNowPlayingWearablePayload().let { payload ->
                val valueType = object : TypeToken<NowPlayingPayload>() {}.type
                val gson: Gson = if (NowPlayingPayload::class.java.isInterface) {
                    val adapter = InterfaceAdapter<NowPlayingPayload>()
                    GsonBuilder().registerTypeAdapter(NowPlayingPayload::class.java, adapter).create()
                } else {
                    Gson()
                }
                gson.toJson(payload, valueType)
            } ?: ""

            sendPlayerMessageTo(MessageIdsPlayer.NOW_PLAYING, jsonStr, from)
        } != null
    }

    /**
     * Pause and stop report success unconditionally once the player call returns.
     */
    private fun handlePause() = player.pause().let { true }

    /**
     * Null or empty data means "resume current"; otherwise the data is a PlayerCommandPayload
     * naming a service to play. Returns false only when parsing or playback throws.
     */
    private fun handlePlay(data: String?): Boolean {
        var rc = true
        if (data.isNullOrEmpty()) {
            // No media service data so just play from current index
            player.play()
        } else {
            rc = try {
                val valueType = object : TypeToken<PlayerCommandPayload>() {}.type
                val gsonBuilder = GsonBuilder()
                // These adapter factories are registered for decoding the command payload; the
                // same set also appears in the playlist paths, which add
                // serializableAdapterFactory when decoding.
                arrayOf(
                    AdapterFactories.serviceAdapterFactory,
                    AdapterFactories.sourceAdapterFactory,
                    AdapterFactories.bearerIPAdapterFactory,
                    AdapterFactories.bearerFileAdapterFactory
                ).forEach { gsonBuilder.registerTypeAdapterFactory(it) }
                val gson = gsonBuilder.create()

                val payload = gson.fromJson<PlayerCommandPayload>(data, valueType)

                val serviceList = player.serviceList ?: emptyList()

                // If the requested service is already in the current list, the whole list is
                // played from its position. For example, with list [A, B, C] and a payload service
                // whose id equals B's, this yields play(list, 1). An empty list or no id match
                // gives -1, and only the single service is played.
                val idx = if (serviceList.isNotEmpty()) {
                    indexOfService(payload.service, serviceList)
                } else
                    -1

                if (idx >= 0)
                    player.play(serviceList, idx)
                else
                    player.play(payload.service)

                true
            } catch (e: Exception) {
                Logger.w(this, e)
                false
            }
        }
        return rc
    }

    /**
     * Forwards the wearable's reported playback state to listeners as a PLAYBACK event; the local
     * player itself is not changed. Returns false for null, empty or unparsable data.
     */
    private fun handlePlaybackState(data: String?): Boolean {
        var rc = false
        data?.also { dta ->
            if (dta.isNotEmpty()) {
                rc = try {
                    val valueType = object : TypeToken<PlaybackStatePayload>() {}.type
                    val gson: Gson = if (PlaybackStatePayload::class.java.isInterface) {
                        val adapter = InterfaceAdapter<PlaybackStatePayload>()
                        GsonBuilder().registerTypeAdapter(PlaybackStatePayload::class.java, adapter).create()
                    } else {
                        Gson()
                    }
                    val payload = gson.fromJson<PlaybackStatePayload>(dta, valueType)

                    dispatchPlayerEvent(AIMPlayerEvent.PlayerEvent.PLAYBACK, payload.playbackState)
                    true
                } catch (e: Exception) {
                    Logger.w(this, e)
                    false
                }
            }
        }
        return rc
    }

    /**
     * Always sends the player's current playback state to the requester and reports true.
     */
    private fun handlePlaybackStateRequest(from: WearableSender): Boolean {

        val jsonStr = player.createPlaybackStateWearablePayload().let { payload ->
            val valueType = object : TypeToken<PlaybackStatePayload>() {}.type
            val gson: Gson = if (PlaybackStatePayload::class.java.isInterface) {
                val adapter = InterfaceAdapter<PlaybackStatePayload>()
                GsonBuilder().registerTypeAdapter(PlaybackStatePayload::class.java, adapter).create()
            } else {
                Gson()
            }
            gson.toJson(payload, valueType)
        }

        sendPlayerMessageTo(MessageIdsPlayer.PLAYBACK_STATE, jsonStr, from)

        return true
    }

    /**
     * Unwraps the envelope and dispatches on its inner id. The result is the handler's own result.
     * Null data, an unrecognised id, or a failure while parsing or handling all yield false.
     */
    private fun handlePlayerMessage(response: IdentifiedMessage, from: WearableSender): Boolean {
        var rc = false
        response.data?.also { dta ->
            rc = try {
                val valueType = object : TypeToken<WearableMessage>() {}.type
                val gson: Gson = if (WearableMessage::class.java.isInterface) {
                    val adapter = InterfaceAdapter<WearableMessage>()
                    GsonBuilder().registerTypeAdapter(WearableMessage::class.java, adapter).create()
                } else {
                    Gson()
                }
                val message = gson.fromJson<WearableMessage>(dta, valueType)
                // Ids ending in _REQ answer the sender passed in as from; the others act on the
                // local player or on listeners.
                when (MessageIdsPlayer.typeFor(message.messageId)) {
                    MessageIdsPlayer.PLAY -> handlePlay(message.data)
                    MessageIdsPlayer.PLAYLIST -> handlePlaylistChange(message.data)
                    MessageIdsPlayer.PLAYLIST_REQ -> handlePlaylistRequest(from)
                    MessageIdsPlayer.PLAYBACK_STATE -> handlePlaybackState(message.data)
                    MessageIdsPlayer.PLAYBACK_STATE_REQ -> handlePlaybackStateRequest(from)
                    MessageIdsPlayer.NOW_PLAYING -> handleNowPlaying(message.data)
                    MessageIdsPlayer.NOW_PLAYING_REQ -> handleNowPlayingRequest(from)
                    MessageIdsPlayer.PAUSE -> handlePause()
                    MessageIdsPlayer.STOP -> handleStop()
                    else -> false
                }
            } catch (e: Exception) {
                Logger.w(this, e)
                false
            }
        }
        return rc
    }

    /**
     * Rebuilds the local playlist from the wearable's payload. Returns false for null or empty
     * data, a parse failure, or a payload with no currentService.
     */
    private fun handlePlaylistChange(data: String?): Boolean {
        var rc = false
        data?.also { dta ->
            if (dta.isNotEmpty()) {
                rc = try {
                    val valueType = object : TypeToken<PlaylistPayload>() {}.type
                    val gsonBuilder = GsonBuilder()
                    arrayOf(
                        AdapterFactories.serviceAdapterFactory,
                        AdapterFactories.sourceAdapterFactory,
                        AdapterFactories.bearerIPAdapterFactory,
                        AdapterFactories.bearerFileAdapterFactory,
                        AdapterFactories.serializableAdapterFactory
                    ).forEach { gsonBuilder.registerTypeAdapterFactory(it) }
                    val gson = gsonBuilder.create()

                    val payload = gson.fromJson<PlaylistPayload>(dta, valueType)

                    // The return here exits handlePlaylistChange itself with false, so a missing
                    // currentService skips the init. A null playlist falls back to a one-item list
                    // of the current service. A negative index is clamped to 0, so
                    // currentServiceIdx -1 with playlist null becomes init([current], 0).
                    payload.currentService?.also { currentService ->
                        player.init(payload.playlist ?: listOf(currentService), max(payload.currentServiceIdx, 0))
                    } ?: return false
                    true
                } catch (e: Exception) {
                    Logger.w(this, e)
                    false
                }
            }
        }
        return rc
    }

    /**
     * Answers a playlist request with the player's current list, position and service; always
     * returns true.
     */
    private fun handlePlaylistRequest(from: WearableSender): Boolean {

        val currentService = player.currentService
        val playlist = player.serviceList

        // The index comes from indexOf, which uses equality, unlike the id matching in handlePlay.
        // It is -1 when the playlist is null or does not contain the current service.
        val jsonStr = PlaylistPayload(
            playlist = playlist,
            currentServiceIdx = playlist?.indexOf(currentService) ?: -1,
            currentService = currentService
        ).let { payload ->

            val valueType = object : TypeToken<PlaylistPayload>() {}.type
            val gsonBuilder = GsonBuilder()
            arrayOf(
                AdapterFactories.serviceAdapterFactory,
                AdapterFactories.sourceAdapterFactory,
                AdapterFactories.bearerIPAdapterFactory,
                AdapterFactories.bearerFileAdapterFactory
            ).forEach { gsonBuilder.registerTypeAdapterFactory(it) }
            // The optional exclusion strategy trims fields from the outgoing playlist JSON only;
            // decoding in handlePlaylistChange does not use it.
            exclusionStrategy?.let { gsonBuilder.setExclusionStrategies(it) }
            val gson = gsonBuilder.create()

            gson.toJson(payload, valueType)
        }

        sendPlayerMessageTo(MessageIdsPlayer.PLAYLIST, jsonStr, from)

        return true
    }

    private fun handleStop() = player.stop().let { true }

    /**
     * Helper function to send player message to paired wearable device
     */
    private fun sendPlayerMessage(messageId: MessageIdsPlayer, data: String) {

        val message = WearableMessage(messageId.id, data)
        val gson: Gson = if (WearableMessage::class.java.isInterface) {
            val adapter = InterfaceAdapter<WearableMessage>()
            GsonBuilder().registerTypeAdapter(WearableMessage::class.java, adapter).create()
        } else {
            GsonBuilder().create()
        }
        val json = gson.toJson(message, WearableMessage::class.java)
        wearableManager.sendMessage(MessageIds.PLAYER, json)
    }

    /**
     * Same envelope as sendPlayerMessage, but it creates a message through the manager and
     * addresses it to one sender, which the request handlers use for replies.
     */
    private fun sendPlayerMessageTo(messageId: MessageIdsPlayer, data: String, to: WearableSender) {

        val message = WearableMessage(messageId.id, data)
        val gson: Gson = if (WearableMessage::class.java.isInterface) {
            val adapter = InterfaceAdapter<WearableMessage>()
            GsonBuilder().registerTypeAdapter(WearableMessage::class.java, adapter).create()
        } else {
            GsonBuilder().create()
        }
        val json = gson.toJson(message, WearableMessage::class.java)
        val requestMessage = wearableManager.newMessage(MessageIds.PLAYER, json)
        wearableManager.sendMessage(requestMessage, to)
    }

    /**
     * Adding a listener that is already present is a no-op, so each listener gets an event once.
     */
    override fun addPlayerEventListener(listener: PlayerEventListener) {
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    /**
     * Must run before any incoming player messages are delivered here; it subscribes only to the
     * PLAYER id.
     */
    override fun init() {
        wearableManager.registerForRequests(this, MessageIds.PLAYER)
    }

    override fun onError(message: IdentifiedMessage) {
        Logger.d(this, "Error sending message : requestId ${message.messageId} : data ${message.data}")
    }

    /**
     * Only PLAYER messages are handled; any other id returns false without processing. For PLAYER
     * messages the return value is whether the inner message was handled.
     */
    override fun onReceive(response: IdentifiedMessage, from: WearableSender): Boolean {
        Logger.d(this, "On message received : requestId ${response.messageId} : data ${response.data}")
        return if (response.messageId == MessageIds.PLAYER.id) {
            handlePlayerMessage(response, from)
        } else false
    }

    override fun onSent(message: IdentifiedMessage) {
        Logger.d(this, "Message sent successfully : requestId ${message.messageId} : data ${message.data}")
    }

    override fun removePlayerEventListener(listener: PlayerEventListener) {
        listeners.remove(listener)
    }

    /**
     * Unlike setPlaybackState and setPlaylist, this does not check isNodeConnected before building
     * and sending the payload.
     */
    override fun setMetaData(detail: NotificationDetail) {

        val jsonStr = detail.toNowPlayingWearablePayload().let { payload ->

            val valueType = object : TypeToken<NowPlayingPayload>() {}.type
            val gson: Gson = if (NowPlayingPayload::class.java.isInterface) {
                val adapter = InterfaceAdapter<NowPlayingPayload>()
                GsonBuilder().registerTypeAdapter(NowPlayingPayload::class.java, adapter).create()
            } else {
                Gson()
            }

            gson.toJson(payload, valueType)
        }

        sendPlayerMessage(MessageIdsPlayer.NOW_PLAYING, jsonStr)
    }

    override fun setPlaybackState(
        playbackState: AIMPlayerEvent.PlaybackState,
        positionMs: Long,
        playbackSpeed: Float,
        hasNext: Boolean,
        hasPrevious: Boolean,
        source: MediaSource
    ) {

        // When no wearable node is connected, the update is dropped rather than queued, so a
        // wearable that connects later must ask with a _REQ message.
        if (!wearableManager.isNodeConnected())
            return

        // canPause is taken from the media source at send time, so the wearable can decide whether
        // to offer pause.
        val jsonStr = PlaybackStatePayload(
            playbackState = playbackState,
            positionMs = positionMs,
            playbackSpeed = playbackSpeed,
            hasNext = hasNext,
            hasPrevious = hasPrevious,
            canPause = source.canPause()
        ).let { payload ->
            val valueType = object : TypeToken<PlaybackStatePayload>() {}.type
            val gson: Gson = if (PlaybackStatePayload::class.java.isInterface) {
                val adapter = InterfaceAdapter<PlaybackStatePayload>()
                GsonBuilder().registerTypeAdapter(PlaybackStatePayload::class.java, adapter).create()
            } else {
                Gson()
            }
            gson.toJson(payload, valueType)
        }

        sendPlayerMessage(MessageIdsPlayer.PLAYBACK_STATE, jsonStr)
    }

    /**
     * Sends the list, index and current service exactly as given, with no clamping or lookup,
     * unlike handlePlaylistChange and handlePlaylistRequest.
     */
    override fun setPlaylist(list: List<MediaService>, index: Int, current: MediaService) {

        if (!wearableManager.isNodeConnected())
            return

        val jsonStr = PlaylistPayload(list, index, current).let { payload ->

            val valueType = object : TypeToken<PlaylistPayload>() {}.type
            val gsonBuilder = GsonBuilder()
            arrayOf(
                AdapterFactories.serviceAdapterFactory,
                AdapterFactories.sourceAdapterFactory,
                AdapterFactories.bearerIPAdapterFactory,
                AdapterFactories.bearerFileAdapterFactory
            ).forEach { gsonBuilder.registerTypeAdapterFactory(it) }
            exclusionStrategy?.let { gsonBuilder.setExclusionStrategies(it) }
            val gson = gsonBuilder.create()

            gson.toJson(payload, valueType)
        }

        sendPlayerMessage(MessageIdsPlayer.PLAYLIST, jsonStr)
    }

    companion object {
    }
}
