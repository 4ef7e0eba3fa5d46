package com.renvolia.framework.androidauto

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.support.v4.media.MediaBrowserCompat.MediaItem
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.media.MediaBrowserServiceCompat
import app.log.AppLogger
import app.speech2.Speaker
import com.renvolia.framework.utils.androidauto.ConnectionMonitor
import com.renvolia.framework.utils.androidauto.isAndroidAutoConnected
import player2.AppInitialiser
import player2.ConnectionListener
import logging.Logger
import media.MediaIdParser
import java.util.Locale

/**
 * Manages the interaction between an app an Android Auto
 */
abstract class AndroidAutoService : MediaBrowserServiceCompat(), AppInitialiser {

    companion object {
        const val CONTENT_STYLE_SUPPORTED = "android.media.browse.CONTENT_STYLE_SUPPORTED"
        const val CONTENT_STYLE_BROWSABLE_HINT = "android.media.browse.CONTENT_STYLE_BROWSABLE_HINT"
        const val CONTENT_STYLE_PLAYABLE_HINT = "android.media.browse.CONTENT_STYLE_PLAYABLE_HINT"

        const val CONTENT_STYLE_LIST_ITEM_HINT_VALUE = 1
        const val CONTENT_STYLE_GRID_ITEM_HINT_VALUE = 2
    }

    //region INTERNAL

    private var connected = false
    private var mode = MODE.UNSET

    private lateinit var clientPackageName: String

    private val allowedClientPackages = listOf(
        //Google
        "com.google.android.projection.gearhead",
        //AOSP
        "com.android.car.media",
        "com.android.car.carlauncher")

    //region MEDIA BROWSER COMPAT METHODS

    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): BrowserRoot? {
        Logger.i(this, "onGetRoot: clientPackageName $clientPackageName, clientUid $clientUid, rootHints $rootHints")

        // A request carrying EXTRA_SUGGESTED gets the suggestion root; every other request,
        // including one with null hints, gets the normal root.
        val reqRoot = if (rootHints != null && rootHints.containsKey(BrowserRoot.EXTRA_SUGGESTED)) {
            "__SUGGESTED__"
        } else "__ROOT__"

        Logger.i(this, "rootId $reqRoot")

        // track the client, used to decide whether the connection is allowed
        clientUid_ = clientUid
        this.clientPackageName = clientPackageName

        Logger.i(this, "isSupportedConnected : $isClientConnectionAllowed")

        return if (isClientConnectionAllowed) {

            when (reqRoot) {
                "__ROOT__" -> {
                    Logger.i(this, "Starting in car mode")
                    mode = MODE.CAR

                    with(AndroidAutoController) {
                        // The listener is registered only for the normal root; suggestion clients
                        // never track the Android Auto connection.
                        addConnectionCallback(connectionListener)
                        startMonitoringConnection()
                    }
                }
                "__SUGGESTED__" -> {
                    Logger.i(this, "Starting in suggestion mode")
                    mode = MODE.SUGGESTION
                }
                else -> {
                    // Ignore unknown tree/roots
                    mode = MODE.UNSET
                }
            }

            // While initialisation is still running nothing is started here, so a second onGetRoot
            // cannot start a parallel initialisation.
            if (!isAppInitialising()) {
                if (!isAppInitialised()) {
                    // Only the first cold start passes coldStart as true; it is cleared here so
                    // later binds in the same process are treated as warm.
                    onAppStart(StartType.COLD, coldStart)
                    coldStart = false
                } else onAppStart(StartType.WARM, coldStart)
            }

            // Returning null refuses the client; the root id sent back is the same id stored in
            // mode, so later onLoadChildren calls arrive under "__ROOT__" or "__SUGGESTED__".
            BrowserRoot(reqRoot, rootExtras)
        } else null
    }

    override fun onLoadChildren(parentId: String, result: Result<List<MediaItem>>) {
        Logger.d(this, "onLoadChildren($parentId)")
        pendingCallId_ = parentId
        pendingResult_ = result
        // Before initialisation the result is detached and kept in the pending fields, then
        // answered by executePendingDirectoryOperations once onAppInitialised runs. A newer
        // request overwrites an older pending one, which is then never answered.
        if (isAppInitialised()) loadDirectory(parentId, result) else result.detach()
    }

    /**
     * Get the extras returned with the browser root
     */
    abstract val rootExtras: Bundle?

    //endregion

    //region APP LIFECYCLE

    private var coldStart = true

    /**
     * Fired as the app is starting.
     * The app is initialised here if startType is [StartType.COLD].
     * If startType is [StartType.WARM] the app is already initialised; on the first run the queue is stopped and [onAppInitialised] is fired.
     */
    open fun onAppStart(startType: StartType, coldStart: Boolean) {
        Logger.d(this, "onAppStart($startType,$coldStart)")
        // The field is cleared, while the parameter keeps the value passed in, so the WARM branch
        // below still sees the first run.
        this.coldStart = false
        when (startType) {
            StartType.COLD -> {
                Logger.i(this, "Cold start")
                initialiseApp()
            }
            StartType.WARM -> {
                Logger.i(this, "Warm start")
                // Only the first warm run stops the queue and fires onAppInitialised; a later warm
                // start, for example after a configuration change, leaves playback alone.
                if (coldStart) {
                    Logger.i(this, "First run")
                    //Ensure queue is stopped
                    AndroidAutoController.stop()
                    onAppInitialised()
                } else {
                    Logger.i(this, "Possibly coming from configuration change i.e daynight change")
                }
            }
        }
    }

    /**
     * Fired when the app has initialised after a fresh run.
     * See [onAppStart]:StartType.WARM
     * Upto your service to populate content / read data here
     */
    protected open fun onAppInitialised() {
        Logger.d(this, "appInitialised")
        // Directory requests are answered before pending playback, and the queue is reset to an
        // empty state afterwards.
        executePendingDirectoryOperations()
        executePendingPlaybackOperations()
        // Clears any error state left from a previous session before the queue is reloaded.
        queueState = 1 // playing
        preLoadQueue(null, null)
    }

    //endregion

    //region ANDROID AUTO MODE - CONNECTION MANAGEMENT

    /**
     * Listens for the Android Auto connection state.
     * Registered during onGetRoot when the root id is requested.
     */
    private val connectionListener = object : ConnectionListener {
        override fun onConnected() {
            connected = true
            AndroidAutoController.onAndroidAutoConnected()
            this@AndroidAutoService.onAndroidAutoConnected()
        }

        override fun onDisconnected() {
            connected = false
            AndroidAutoController.onAndroidAutoDisconnected()
            this@AndroidAutoService.onAndroidAutoDisconnected()
        }
    }

    /**
     * Fired when the service has connected to Android Auto
     */
    open fun onAndroidAutoConnected() {
        Logger.i(this, "onAndroidAutoConnected")

        // A new callback and the service reference are handed to the controller on each connect
        // and cleared again on disconnect.
        AndroidAutoController.setMediaSessionCallback(MediaSessionCallbackImpl())
        AndroidAutoController.setService(this)
    }

    /**
     * Fired when the service has disconnected from Android Auto
     */
    open fun onAndroidAutoDisconnected() {
        Logger.i(this, "onAndroidAutoDisconnected")

        with(AndroidAutoController) {
            stop()
            resetMediaSessionCallback()
            setService(null)
            // The listener removes itself here, so a new onGetRoot for the normal root is needed
            // to watch the connection again.
            removeConnectionCallback(connectionListener)
            stopMonitoringConnection()
        }
    }

    //endregion

    //region CLIENT / CONNECTION ALLOWANCE

    private var clientUid_ = -1

    /**
     * Is the current client connected allowed to connect to the service?
     */
    private val isClientConnectionAllowed get() = isAndroidAutoConnected() || isRestrictedCaller(clientUid_, clientPackageName)

    private fun isRestrictedCaller(
            clientUid: Int,
            clientPackageName: String): Boolean {

        // The known-caller bypass applies only on Android 12 (API 31, S) and above; on older
        // releases only a live Android Auto connection admits the client.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && isKnownAutoCaller(clientPackageName, clientUid)
    }

    private fun isKnownAutoCaller(callingPackage: String, callingUid: Int): Boolean {
        return when {
            // System uid 1000 and System UI are rejected before the allow list, so no package name
            // can pass on those; order matters since the checks run top to bottom.
            callingUid == 1000 -> false
            callingPackage == "com.android.systemui" -> false
            callingPackage in allowedClientPackages -> true
            callingPackage == "com.google.android.googlequicksearchbox" -> true
            else -> false
        }
    }

    //endregion

    //region DIRECTORY / MEDIA ITEMS REQUEST

    private var pendingCallId_: String? = null
    private var pendingResult_: Result<List<MediaItem>>? = null

    /**
     * Fired when the items of a directory are requested.
     * Returns whether the items are still being loaded (they are then delivered through [onMediaItemsLoaded])
     * and the items that are available now.
     */
    protected abstract fun loadMediaItems(parentMediaId: String): Pair<Boolean, List<MediaItem>>

    private fun loadDirectory(parentId: String, result: Result<List<MediaItem>>) {
        Logger.d(this, "loadDirectory($parentId)")
        loadMediaItems(parentId).let {
            // A true first value means the data is not ready yet: the result is detached and the
            // pair is kept until onMediaItemsLoaded delivers the items. Detaching twice throws
            // IllegalStateException, which is only logged.
            if (it.first) {
                pendingCallId_ = parentId
                pendingResult_ = result
                Logger.d(this, "Waiting on data...")
                try {
                    result.detach()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            } else sendDirectoryResult(it.second, result, parentId)
        }
    }

    private fun sendDirectoryResult(items: List<MediaItem>, result: Result<List<MediaItem>>, parentId: String) {
        try {
            Logger.d(this, "Updating directory ($result) with:\n[${items.joinToString(",\n")}]")

            // sendResult throws IllegalStateException if this result was already sent; the page
            // view is then skipped as well.
            result.sendResult(items)

            //Fire the page view for the new result
            trackPageView(parentId)

        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * Delivers the items of a directory that was waiting on data.
     */
    fun onMediaItemsLoaded(mediaItems: List<MediaItem>) {
        val result = pendingResult_
        val parentId = pendingCallId_
        // Does nothing when no request is waiting, so items loaded twice are delivered only once.
        if (result != null && parentId != null) {
            sendDirectoryResult(mediaItems, result, parentId)
            pendingResult_ = null
            pendingCallId_ = null
        }
    }

    //endregion

    //region PENDING OPERATIONS - RUN ON PROCESS START

    //region PENDING DIRECTORY

    /**
     * Execute any pending directory operations. Should be called after initialisation has occurred.
     */
    protected fun executePendingDirectoryOperations() {
        Logger.d(this, "executePendingDirectoryOperations()")
        pendingCallId_?.let { parentId ->
            pendingResult_?.let { result ->
                Logger.d(this, "executePendingOperations: parentId: $parentId")
                // Only the result is cleared here, before loading; the id is kept, and loadDirectory
                // sets both again if data is still loading.
                pendingResult_ = null
                loadDirectory(parentId, result)
            }
        }
    }

    /**
     * Every time we navigate anywhere, we write a page view.
     * @param parentId - parent id of the page; '__NOW_PLAYING__' when an item is played
     */
    protected open fun trackPageView(parentId: String) {
        // When no page name exists for this id, no page view is recorded.
        AndroidAutoController.onPageView(getPageName(parentId) ?: return)
    }

    /**
     * Get the localised page name that is associated with the current page.
     * @param parentId - parent id of the page; '__NOW_PLAYING__' when an item is played
     */
    protected abstract fun getPageName(parentId: String): String?

    //endregion

    //region PENDING OPERATIONS

    /**
     * Execute any pending operations related to playback
     * Should be called after initialisation has occurred.
     */
    protected fun executePendingPlaybackOperations() {
        Logger.d(this, "executePendingPlaybackOperations()")
        with(AndroidAutoController) {
            pendingPlayFromMediaId?.let {
                Logger.i(it, "Pending play for $it exists, attempting to play media")
                playMedia(it, null)
                // The pending id is cleared after the play call so a later initialisation does not
                // play it again.
                clearPendingPlayFromMedia()
            }
        }
    }

    //endregion

    //endregion

    //region MEDIA SESSION

    private inner class MediaSessionCallbackImpl : MediaSessionCompat.Callback() {

        override fun onPlay() {
            AndroidAutoController.play()
        }

        override fun onSkipToQueueItem(id: Long) {
            skipToQueueItem(id)
        }

        override fun onPause() {
            AndroidAutoController.pause()
        }

        override fun onStop() {
            AndroidAutoController.stop()
        }

        override fun onSkipToNext() {
            skipToNext()
        }

        override fun onSkipToPrevious() {
            skipToPrevious()
        }

        override fun onPlayFromMediaId(mediaId: String?, extras: Bundle?) {
            Logger.d(this, "playFromMediaId mediaId: $mediaId  extras= $extras")
            // Before initialisation the request is only stored; executePendingPlaybackOperations
            // plays it once onAppInitialised runs. Only the latest media id is kept.
            if (isAppInitialised()) {
                // A play request resets the error state so the new item can play.
                if (queueState == 2) // error
                    queueState = 1 // playing

                playMedia(mediaId, extras)
                trackPageView("__NOW_PLAYING__")
            } else AndroidAutoController.pendingPlayFromMediaId = mediaId
        }

        override fun onCustomAction(action: String?, extras: Bundle?) {
            handleCustomAction(action, extras)
        }

        override fun onPlayFromSearch(query: String?, extras: Bundle?) {
            handleNoSearchResults(query, extras)
        }

        override fun onPrepareFromSearch(query: String?, extras: Bundle?) {
            handleNoSearchResults(query, extras)
        }

    }

    /**
     * Add any custom actions you may want on the now playing UI
     * See PlaybackStateCompat.Builder documentation
     */
    abstract fun addCustomActions(builder: PlaybackStateCompat.Builder)

    /**
     * Fired when Android Auto sends a custom action command such as ".action.AIM_REWIND"
     */
    protected open fun handleCustomAction(action: String?, extras: Bundle?) {
        Logger.d(this, "customAction $action, $extras")
        when (action) {
            ".action.AIM_REWIND" -> AndroidAutoController.seekBackward()
            ".action.AIM_FAST_FORWARD" -> AndroidAutoController.seekForward()
        }
    }

    /**
     * Override this method to handle a speech search when the speech matched no results
     */
    protected open fun handleNoSearchResults(query: String?, extras: Bundle?) {
        AndroidAutoController.stop()
        // Speaking mutes playback until SpeechMuteReleaser restores it.
        speak("No results found for $query")
    }

    //endregion

    //region NowPlayingQueue

    // 1 = playing, 2 = error
    private var queueState = 1

    /**
     * Pre loaded queue items
     */
    protected open fun preLoadQueue(nowPlayingQueue: ArrayList<MediaSessionCompat.QueueItem>?, mediaId: String?) {
        Logger.d(this, "preLoadQueue $mediaId")
        setMediaSessionQueue(nowPlayingQueue, mediaId)
    }

    /**
     * Updates the now playing queue and the media session queue.
     * @param nowPlayingQueue is used as the queue.
     * @param mediaId         is the media id stored with the queue
     */
    fun setMediaSessionQueue(nowPlayingQueue: ArrayList<MediaSessionCompat.QueueItem>?, mediaId: String?) {
        AppLogger.d("Android Auto : setMediaSessionQueue")
        with(AndroidAutoController) {
            this.nowPlayingQueue.apply {
                playingQueue = nowPlayingQueue
                this.mediaId = mediaId
            }
            mediaSessionQueue = nowPlayingQueue
        }
    }

    /**
     * Starts playing the queue at the item with the given media id.
     */
    protected fun startPlayingQueue(mediaId: String) {
        AppLogger.d("Android Auto : startPlayingQueue")
        with(AndroidAutoController) {
            val playingQueue = nowPlayingQueue.playingQueue
            if (playingQueue == null || playingQueue.isEmpty()) return

            // A queue with a single item is not published to the media session, but it is still
            // kept in nowPlayingQueue.
            mediaSessionQueue = if (playingQueue.size < 2) null else playingQueue
            val musicId = MediaIdParser.extractMusicIDFromMediaID(mediaId)
            val musicType = MediaIdParser.extractMusicTypeFromMediaID(mediaId)
            // Queue entries are looked up by the key "musicId|musicType", the same format that is
            // split apart when skipping.
            mCurrentIndexOnQueue = QueueHelper.getMusicIndexOnQueue(playingQueue, "$musicId|$musicType")
            if (musicId != null && musicType != null) {
                playItem(musicId, nowPlayingQueue, musicType)
            }
        }
    }

    /**
     * see[MediaSessionCompat.Callback.onSkipToQueueItem]
     */
    protected fun skipToQueueItem(queueId: Long) {
        Logger.d(this, "skipToItemInQueue $queueId")
        if (queueState == 2) // error
            queueState = 1 // playing

        with(AndroidAutoController) {

            val playingQueue = nowPlayingQueue.playingQueue

            if (playingQueue == null || playingQueue.isEmpty()) return

            mCurrentIndexOnQueue = QueueHelper.getMusicIndexOnQueue(playingQueue, queueId)

            val mediaId = playingQueue[mCurrentIndexOnQueue].description.mediaId
            // Media ids have the form "id|type". For example "42|song" splits into ["42", "song"]
            // and plays 42 as a song; any other number of parts is ignored.
            mediaId?.split("\\|".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()?.apply {
                if (size == 2) playItem(this[0], AndroidAutoController.nowPlayingQueue, this[1])
            }
        }
    }

    //endregion

    //region NAVIGATION

    /**
     * see[MediaSessionCompat.Callback.onSkipToNext]
     */
    protected fun skipToNext() {
        Logger.d(this, "skipToNext")
        with(AndroidAutoController) {
            // The index is moved on before the queue is checked, so with a null queue the index is
            // still advanced.
            mCurrentIndexOnQueue += 1
            val playingQueue  = nowPlayingQueue.playingQueue
            if (playingQueue != null) {
                // Skipping past the last item wraps around to the first: in a queue of 3, index 3
                // becomes 0.
                if (mCurrentIndexOnQueue >= playingQueue.size) mCurrentIndexOnQueue = 0
                if (QueueHelper.isIndexPlayable(mCurrentIndexOnQueue, playingQueue)) {
                    queueState = 1 // playing
                    if (playingQueue.isNotEmpty()) {
                        val mediaId = playingQueue[mCurrentIndexOnQueue].description.mediaId
                        mediaId?.split("\\|".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()?.apply {
                            if (size == 2) playItem(this[0], AndroidAutoController.nowPlayingQueue, this[1])
                        }
                    }
                } else {
                    Logger.e(playingQueue, "skipToNext: cannot skip to next. next Index=$mCurrentIndexOnQueue queue length=${playingQueue.size}")
                    stop()
                }
            }
        }
    }

    /**
     * see[MediaSessionCompat.Callback.onSkipToPrevious]
     */
    protected fun skipToPrevious() {
        Logger.d(this, "skipToPrevious")

        with(AndroidAutoController) {

            // This index is shared with the other queue methods, so it is changed before the null
            // check just as in skipToNext.
            mCurrentIndexOnQueue -= 1

            val playingQueue  = nowPlayingQueue.playingQueue
            if (playingQueue != null) {
                // Unlike skipToNext this does not wrap; skipping back from the first item replays
                // index 0.
                if (mCurrentIndexOnQueue < 0) mCurrentIndexOnQueue = 0
                if (QueueHelper.isIndexPlayable(mCurrentIndexOnQueue, playingQueue)) {
                    queueState = 1 // playing
                    if (playingQueue.isNotEmpty()) {
                        val mediaId = playingQueue[mCurrentIndexOnQueue].description.mediaId
                        mediaId?.split("\\|".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()?.apply {
                            if (size == 2) playItem(this[0], AndroidAutoController.nowPlayingQueue, this[1])
                        }
                    }
                } else {
                    Logger.e(playingQueue, "skipToPrevious: cannot skip to previous. previous Index=$mCurrentIndexOnQueue queue length=${playingQueue.size}")
                    AndroidAutoController.stop()
                }
            }
        }
    }

    //endregion

    /**
     * Create and play the specified item
     * @param mediaId   - the media id of the selected item
     * @param extras    - extras received from Android Auto
     */
    protected abstract fun playMedia(mediaId: String?, extras: Bundle?)
    protected abstract fun playItem(songId: String, nowPlayingQueue: QueueHelper.PlayingQueueState, type: String)

    //region SPEECH

    /**
     * Unmutes playback once speech has finished, see [Speaker]
     */
    class SpeechMuteReleaser : Speaker.SpeechCallback {
        override fun onStart(utteranceId: String) {}
        override fun onDone(utteranceId: String) {
            // Playback is unmuted whether speech finishes normally or fails, so a speech error
            // cannot leave it muted.
            AndroidAutoController.setMute(false)
        }

        override fun onError(utteranceId: String) {
            AndroidAutoController.setMute(false)
        }
    }

    /**
     * Mutes playback and speaks the specified text.
     * See [Speaker]
     */
    protected open fun speak(message: String) {
        Logger.d(this, "speak " + message)
        AndroidAutoController.setMute(true)
        // The releaser passed here undoes the mute set just above once speech ends.
        Speaker.speak(this, message, SpeechMuteReleaser(), locale)
    }

    /**
     * Locale the text is spoken in.
     * See [Speaker]
     */
    protected val locale: Locale
        get() {
            AppLogger.d("getLocale")
            return Locale.getDefault()
        }

    //endregion

    //region SERVICE LIFE CYCLE

    /**
     * [MediaBrowserServiceCompat.onCreate]
     */
    override fun onCreate() {
        super.onCreate()
        // The session token comes from the shared controller, so every service instance exposes
        // the same media session.
        sessionToken = AndroidAutoController.mediaSessionToken
        Logger.d(this, "Media session token set " + sessionToken)
    }

    /**
     * [MediaBrowserServiceCompat.onBind]
     */
    override fun onBind(intent: Intent): IBinder? {
        Logger.d(this, "onBind")
        return super.onBind(intent)
    }

    /**
     * [MediaBrowserServiceCompat.onUnbind]
     */
    override fun onUnbind(intent: Intent): Boolean {
        Logger.d(this, "unBind")
        when (mode) {
            MODE.CAR -> {
                // The connection check is made before the callback is removed, so a disconnect
                // found now can still reach connectionListener.
                ConnectionMonitor.checkForConnectionChange(this)
                AndroidAutoController.removeConnectionCallback(connectionListener)
            }
            else -> {
            }
        }
        // The mode is always reset so the next onGetRoot decides it again.
        mode = MODE.UNSET
        return super.onUnbind(intent)
    }

    /**
     * Mode the service was bound in, set in onGetRoot and reset to [MODE.UNSET] on unbind.
     */
    enum class MODE { UNSET, SUGGESTION, CAR }

    //endregion

    //endregion

    //region APP INITIALISATION

    enum class StartType { WARM, COLD }

    //endregion

}
