package com.ad.core.video.ipc

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.Parcelable
import android.os.RemoteException
import android.view.MotionEvent
import android.view.Surface

import videomodel.AdVideoModel

import com.ad.core.utils.common.extension.stackTraceString
import com.ad.core.video.AdVideoPlayState
import com.ad.core.video.internal.AdVideoModelInterface
import logging.DefaultLogger
import com.obleno.common.video.AdVideoState

import ipcmessage.MessageType

import java.lang.ref.WeakReference

/**
 * IPC Service responsible for video playback.
 * This service will handle incoming ipc's and manage the [AdVideoModel]s used to play ad videos.<br><br>
 *
 * Bound services allow other processes to communicate with this service through a [Messenger].<br><br>
 *
 * To use this service, clients will need to:<br>
 * 1. Bind using an [Intent] that contains a URI in the form of <code>"content://<vid></code>.<br>
 * 2. Send the (optional) client [Messenger] using [MessageType.MSG_SEND_CLIENT_MESSENGER], which allows the service to send messages back to the client.<br>
 * 3. Tell the service to initialize with [MessageType.MSG_INITIALIZE_REQUEST].<br>
 * 4. Set a surface for the video player with [MessageType.MSG_SET_SURFACE_REQUEST].<br>
 * 5. Send further requests, e.g. [MessageType.MSG_FIRE_CLICK_TRACKINGS_REQUEST].<br>
 * 6. Unbind the service when you're done! <br>
 *
 * Communication to and from an [AdVideoService] is done through messages. <br>
 * Responses from the service are sent through the client-provided [outgoingMessengerMap]. <br>
 * Use [MessageType] to parse incoming messages! <br>
 * All communication with the Service must carry its vid in [Message.arg2].
 */
class AdVideoService : Service(), AdVideoModelInterface.Listener {

    // Messenger that the service creates and distributes to clients. Clients will use this to communicate with the service.
    internal var incomingMessengerMap = mutableMapOf<Int, Messenger>()

    // Messenger that clients provide and the service uses to send responses back to the client.
    internal var outgoingMessengerMap = mutableMapOf<Int, Messenger>()

    // [AdVideoModel]'s that back the video playback.
    internal var videoModelMap = mutableMapOf<Int, AdVideoModel>()

    override fun onBind(intent: Intent): IBinder? {
        // A null id returns a null binder, so the client never receives a Messenger; each vid gets
        // its own Messenger and model, and binding the same vid again replaces both.
        return parseVideoViewId(intent)?.run {
            // Create the messenger that clients will use to communicate with the service and listen for messages on it!
            val messenger: Messenger = Messenger(MessageHandler(this@AdVideoService))
            incomingMessengerMap[this] = messenger
            videoModelMap[this] = AdVideoModel(this)
            videoModelMap[this]?.setListener(this@AdVideoService)

            messenger.binder
        }
    }

    override fun onRebind(intent: Intent) {
        parseVideoViewId(intent)?.run {
            // onUnbind released the model for this vid, so a fresh one is built here; the incoming
            // Messenger from the first bind is still in the map and is reused by the client.
            videoModelMap[this] = AdVideoModel(this)
            videoModelMap[this]?.setListener(this@AdVideoService)
        }
    }

    override fun onUnbind(intent: Intent): Boolean {
        parseVideoViewId(intent)?.let { releaseVideoModel(it) }
        // Returning true asks the system to call onRebind, not onBind, when a client binds again
        // with this intent.
        return true
    }

    override fun onCreate() {
        super.onCreate()

    }

    override fun onDestroy() {
        // The maps are cleared without calling cleanupModel on the remaining models.
        incomingMessengerMap.clear()
        outgoingMessengerMap.clear()
        videoModelMap.clear()
        super.onDestroy()
    }

    override fun onInitializationFinished(vid: Int) {
        sendMessageToClient(vid, MessageType.MSG_INITIALIZE_RESPONSE, 0, null)
    }

    override fun onVideoPlayStateChanged(vid: Int, playState: AdVideoPlayState) {
        // Play state changes are not forwarded to the client
    }

    override fun onVideoStarted(vid: Int) {
        sendMessageToClient(vid, MessageType.MSG_ON_VIDEO_STARTED, 0, null)
    }

    override fun onVideoEnded(vid: Int) {
        sendMessageToClient(vid, MessageType.MSG_ON_VIDEO_ENDED, 0, null)
    }

    override fun onVideoBufferingStart(vid: Int) {
        sendMessageToClient(vid, MessageType.MSG_ON_VIDEO_BUFFERING_START, 0, null)
    }

    override fun onVideoBufferingEnd(vid: Int) {
        sendMessageToClient(vid, MessageType.MSG_ON_VIDEO_BUFFERING_END, 0, null)
    }

    override fun onAppStateChanged(vid: Int, isInForeground: Boolean) {
        val intentData = Bundle().apply {
            putBoolean("isInForeground", isInForeground)
        }
        sendMessageToClient(vid, MessageType.MSG_ON_APP_STATE_CHANGED_RESPONSE, 0, intentData)
    }

    override fun onVideoSizeChanged(vid: Int, width: Int, height: Int) {
        val intentData = Bundle().apply {
            putInt("videoWidth", width)
            putInt("videoHeight", height)
        }
        sendMessageToClient(vid, MessageType.MSG_ON_VIDEO_SIZE_CHANGED_RESPONSE, 0, intentData)
    }

    override fun onVideoClickThroughChanged(vid: Int, videoClickThrough: String?) {
        val intentData = Bundle().apply {
            putString("videoClickThrough", videoClickThrough)
        }
        sendMessageToClient(vid, MessageType.MSG_ON_VIDEO_CLICK_THROUGH_CHANGED_RESPONSE, 0, intentData)
    }

    override fun onCleanupFinished(vid: Int) {
        sendMessageToClient(vid, MessageType.MSG_CLEAN_UP_RESPONSE, 0, null)
    }

    /**
     * Handler that receives messages from the client and processes them appropriately.
     */
    class MessageHandler(service: AdVideoService) : Handler(Looper.getMainLooper()) {
        /**
         * The handler runs on the main looper and may outlive the service, so it holds only a weak
         * reference; once the service is gone every request is ignored.
         */
        private val serviceRef: WeakReference<AdVideoService> = WeakReference(service)

        override fun handleMessage(msg: Message) {
            val service = serviceRef.get()
            when (msg.what) {
                MessageType.MSG_SEND_CLIENT_MESSENGER.rawValue -> {
                    // replyTo may be null, in which case a null Messenger is stored and later
                    // responses for this vid are dropped.
                    service?.outgoingMessengerMap?.put(msg.arg2, msg.replyTo)
                }
                MessageType.MSG_INITIALIZE_REQUEST.rawValue -> {
                    service?.videoModelMap?.get(msg.arg2)?.initializeModel()
                }
                MessageType.MSG_SET_SURFACE_REQUEST.rawValue -> {
                    // The bundle is read without a class loader set; anything that is not a
                    // Surface is ignored.
                    val surface: Surface? = msg.data.getParcelable<Parcelable>("surface") as? Surface
                    surface?.let {
                        service?.videoModelMap?.get(msg.arg2)?.setSurface(surface)
                    }
                }
                MessageType.MSG_CLEAR_SURFACE_REQUEST.rawValue -> {
                    service?.videoModelMap?.get(msg.arg2)?.clearSurface()
                }
                MessageType.MSG_FIRE_CLICK_TRACKINGS_REQUEST.rawValue -> {
                    service?.videoModelMap?.get(msg.arg2)?.fireClickTrackingUrls()
                }
                MessageType.MSG_SET_AD_VIDEO_STATE_REQUEST.rawValue -> {
                    // arg1 carries the state code; codes with no matching AdVideoState are
                    // ignored.
                    val adVideoState: AdVideoState? = AdVideoState.toAdVideoState(msg.arg1)
                    adVideoState?.let {
                        service?.videoModelMap?.get(msg.arg2)?.setAdVideoState(adVideoState)
                    }
                }
                MessageType.MSG_NOTIFY_MOTION_EVENT_UP_REQUEST.rawValue -> {
                    val event: MotionEvent? = msg.data.getParcelable<Parcelable>("event") as? MotionEvent
                    event?.let {
                        service?.videoModelMap?.get(msg.arg2)?.notifyMotionEventUp(event)
                    }
                }
                else -> {
                    super.handleMessage(msg)
                }
            }
        }
    }

    private fun releaseVideoModel(videoViewId: Int) {
        // The listener is detached before cleanup, so the onCleanupFinished callback reaches no
        // client; the outgoing Messenger is also dropped right after, so nothing further is sent
        // for this vid.
        videoModelMap[videoViewId]?.setListener(null)
        videoModelMap[videoViewId]?.cleanupModel()
        outgoingMessengerMap.remove(videoViewId)
        videoModelMap.remove(videoViewId)
    }

    /**
     * Utility function to send messages back to the client through outgoingMessengerMap.
     * @param msgType the message type the response will be sent as
     * @param argInt integer that will be added to the message as [Message.arg1]
     * @param bundle Bundle that will be added to the message as [Message.setData]
     */
    internal fun sendMessageToClient(vid: Int, msgType: MessageType, argInt: Int, bundle: Bundle?) {
        try {

            // The target Handler is null because the message is delivered through a Messenger;
            // arg2 stays 0 on responses.
            val msg = Message.obtain( /* h = */null, msgType.rawValue, argInt, 0)

            if (bundle != null) {
                msg.data = bundle
            }

            // With no client Messenger registered for this vid (step 2 skipped or already
            // released), the message is silently dropped.
            outgoingMessengerMap[vid]?.send(msg)
        } catch (e: RemoteException) {
            DefaultLogger.e("AdVideoService", "sendMessageToClient: [$vid]: RemoteException while sending message to view: ${e.stackTraceString()}")
            // A RemoteException means the client's Messenger is no longer usable, so the model for
            // this vid is released instead of continuing to play with no listener.
            releaseVideoModel(vid)
            e.printStackTrace()
        }
    }

    private fun parseVideoViewId(intent: Intent): Int? {
        intent.dataString?.let {
            if (it.startsWith("content://")) {
                return it.substring(10).toIntOrNull()
            }
        }
        return null
    }
}
