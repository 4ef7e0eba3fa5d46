/*
 * Runs a bound Android service that keeps one companion model per companion id and relays messages
 * between each model and its client. onBind reads the id from the intent data, creates a model,
 * and returns a Messenger whose IncomingHandler turns client requests into model calls. Model
 * callbacks come back through the Listener methods and go out through sendMessageToClient. Replies
 * reach a client only after that client has sent MSG_SEND_CLIENT_MESSENGER with its own messenger.
 * Unbinding or a failed send removes that id's model and outgoing messenger.
 */
package com.ad.core.companion.ipc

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
import androidx.annotation.VisibleForTesting
import com.ad.core.companion.CompanionResourceType
import com.ad.core.companion.internal.AdCompanionModelInterface
import com.ad.core.utils.common.extension.stackTraceString
import logging.DefaultLogger
import companionmessage.CompanionMessageType
import companionmodel.CompanionModel
import java.lang.ref.WeakReference

/**
 * Acts as the model listener, so each model it creates reports initialization and updates back
 * here by companion id.
 */
internal class AdCompanionService: Service(), AdCompanionModelInterface.Listener {

    /**
     * Keyed by companion id; holds the messenger whose binder onBind returned for that id.
     */
    @VisibleForTesting
    internal var incomingMessengerMap: MutableMap<Int, Messenger> = mutableMapOf()
    /**
     * Keyed by companion id; filled only when the client sends its replyTo messenger, and needed
     * before any reply can reach that client.
     */
    @VisibleForTesting
    internal var outgoingMessengerMap: MutableMap<Int, Messenger> = mutableMapOf()
    /**
     * One model per companion id; a second bind or a rebind for the same id replaces the stored
     * model.
     */
    @VisibleForTesting
    internal var companionModelMap: MutableMap<Int, CompanionModel> = mutableMapOf()

    fun parseCompanionId(intent: Intent): Int? {
        var companionId: Int? = null
        // the companion id follows the "content://" prefix
        companionId = if (intent.getDataString()?.startsWith("content://") == true) {
            intent.getDataString()?.substring(10)?.toIntOrNull()
        } else {
            null
        }
        return companionId
    }

    /**
     * Cleans up the model before dropping it, and keeps the incoming messenger entry.
     */
    fun removeCompanion(companionId: Int) {
        companionModelMap[companionId]?.cleanup()
        outgoingMessengerMap.remove(companionId)
        companionModelMap.remove(companionId)
    }

    /**
     * Returns null when the intent carries no usable id, so no binder is handed out.
     */
    override fun onBind(intent: Intent): IBinder? {
        val companionId = parseCompanionId(intent)
        return companionId?.let {
            Messenger(IncomingHandler(this)).also {
                incomingMessengerMap[companionId] = it
                companionModelMap[companionId] = CompanionModel(companionId)
                companionModelMap[companionId]?.setListener(this)
            }.binder
        }
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        incomingMessengerMap.clear()
        outgoingMessengerMap.clear()
        companionModelMap.clear()
        super.onDestroy()
    }

    /**
     * Tells the client that initialization finished; nothing is sent if the client has not
     * registered a messenger.
     */
    override fun onInitializationFinished(companionId: Int) {
        sendMessageToClient(companionId, CompanionMessageType.MSG_INITIALIZE_RESPONSE, 0, null)
    }

    override fun onRebind(intent: Intent) {
        val companionId = parseCompanionId(intent)
        companionId?.let {
            companionModelMap[companionId] = CompanionModel(companionId)
            companionModelMap[companionId]?.setListener(this)
        }
    }

    /**
     * Returning true asks the system to call onRebind, not onBind, when a client binds again
     * later.
     */
    override fun onUnbind(intent: Intent): Boolean {
        val companionId = parseCompanionId(intent)
        companionId?.let {
            removeCompanion(it)
        }
        return true
    }

    /**
     * Null width, height or resource type are sent as -1 so the values fit in int bundle entries;
     * null strings stay null.
     */
    override fun onUpdate(companionId: Int, shouldUpdate: Boolean, companionResource: String?, companionResourceType: CompanionResourceType?, companionClickThrough: String?, companionWidth: Int?, companionHeight: Int?) {
        val bundle = Bundle()
        bundle.putBoolean("shouldUpdate", shouldUpdate)
        bundle.putString("companionResource", companionResource)
        bundle.putInt("companionResourceType", companionResourceType?.rawValue ?: -1)
        bundle.putString("companionClickThrough", companionClickThrough)
        bundle.putInt("companionWidth", companionWidth ?: -1)
        bundle.putInt("companionHeight", companionHeight ?: -1)
        sendMessageToClient(companionId, CompanionMessageType.MSG_CHECK_FOR_NEW_DATA_RESPONSE, 0, bundle)
    }

    /**
     * A send is quietly skipped when the id has no outgoing messenger. A RemoteException means the
     * client side is unreachable, so that companion is removed.
     */
    internal fun sendMessageToClient(companionId: Int, msgType: CompanionMessageType, argInt: Int, bundle: Bundle?) {
        try {
            val message = Message.obtain(null, msgType.rawValue, argInt, 0)
            bundle?.let {
                message.data = it
            }
            outgoingMessengerMap[companionId]?.send(message)
        } catch (e: RemoteException) {
            DefaultLogger.e("AdCompanionService", "sendMessageToClient: [$companionId]: RemoteException while sending message to view: ${e.stackTraceString()}")
            removeCompanion(companionId)
            e.printStackTrace()
        }
    }

    /**
     * Runs on the main looper, so every model call made from here happens on the main thread.
     */
    class IncomingHandler(adCompanionService: AdCompanionService): Handler(Looper.getMainLooper()) {

        /**
         * Held weakly so a pending message does not keep the service alive; after the service is
         * gone, messages are dropped.
         */
        private val serviceRef = WeakReference(adCompanionService)

        override fun handleMessage(msg: Message) {
            val service = serviceRef.get()
            // Every request carries the companion id in arg2; this one stores replyTo as that id's
            // outgoing messenger.
            if (msg.what == CompanionMessageType.MSG_SEND_CLIENT_MESSENGER.rawValue) {
                service?.outgoingMessengerMap?.put(msg.arg2, msg.replyTo)
            } else if (msg.what == CompanionMessageType.MSG_INITIALIZE_REQUEST.rawValue) {
                service?.companionModelMap?.get(msg.arg2)?.initialize()
            } else if (msg.what == CompanionMessageType.MSG_REGISTER_REQUEST.rawValue) {
                service?.companionModelMap?.get(msg.arg2)?.register()
            } else if (msg.what == CompanionMessageType.MSG_UNREGISTER_REQUEST.rawValue) {
                service?.companionModelMap?.get(msg.arg2)?.unregister()
            } else if (msg.what == CompanionMessageType.MSG_FIRE_CREATED_VIEW_TRACKINGS_REQUEST.rawValue) {
                service?.companionModelMap?.get(msg.arg2)?.fireCreatedViewTrackingUrls()
            } else if (msg.what == CompanionMessageType.MSG_FIRE_CLICK_TRACKINGS_REQUEST.rawValue) {
                service?.companionModelMap?.get(msg.arg2)?.fireCompanionClickTrackingUrls()
            } else if (msg.what == CompanionMessageType.MSG_NOTIFY_MOTION_EVENT_UP_REQUEST.rawValue) {
                // The event is read as a Parcelable and cast; a missing or non-MotionEvent value
                // is ignored.
                val parcelable = msg.data.getParcelable<Parcelable>("event") as? MotionEvent
                parcelable?.let {
                    service?.companionModelMap?.get(msg.arg2)?.notifyMotionEventUp(it)
                }
            } else if (msg.what == CompanionMessageType.MSG_ON_CONTENT_FAILURE_TO_LOAD_REQUEST.rawValue) {
                // -1 marks an absent error code and becomes null before it reaches the model.
                val errorCode = msg.data.getInt("errorCode", -1).let { errorCode ->
                    errorCode.takeIf { it != -1 }
                }
                val errorDescription = msg.data.getString("errorDescription")
                service?.companionModelMap?.get(msg.arg2)?.onContentFailedToLoad(errorCode, errorDescription)
            } else if (msg.what == CompanionMessageType.MSG_CHECK_FOR_NEW_DATA_REQUEST.rawValue) {
                service?.companionModelMap?.get(msg.arg2)?.checkForNewData()
            } else {
                super.handleMessage(msg)
            }
        }
    }
}
