/*
 * Coordinates wearable messaging for the app as one shared object. Outgoing messages are wrapped
 * by ProviderMessage, handed to providers and tracked in pendingMessages until the provider
 * reports sent or error, which is then routed to the listener registered for that message id.
 * Incoming messages pass through onReceive, which first makes sure the app is initialised, answers
 * image requests itself and forwards the rest to those listeners. Node changes are cached per
 * provider and broadcast on the main thread. init must run before anything reads the context, and
 * binding WearableService moves that service to the foreground.
 */
package com.renvolia.framework.wearable

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.IBinder
import android.util.Base64

import app.device.isWearDevice
import app.image2.ImageLoadListener

import com.renvolia.framework.base.wearable.ConnectedNodesListener
import com.renvolia.framework.base.wearable.IdentifiedMessage
import com.renvolia.framework.base.wearable.IdentifiedMessageListener
import com.renvolia.framework.base.wearable.MessageIdentifier
import com.renvolia.framework.base.wearable.MessageIds
import com.renvolia.framework.base.wearable.WearableService as WearableBaseManager
import com.renvolia.framework.base.wearable.WearableNode
import com.renvolia.framework.base.wearable.WearableProvider
import com.renvolia.framework.base.wearable.WearableSender

import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

import logging.Logger
import com.renvolia.templateapp.R

@Suppress("BlockingMethodInNonBlockingContext")
object WearableManager : WearableBaseManager<WearableConfig>(), ServiceConnection {

    private var serviceBound = false            // flag to indicate service has been bound
    private var wearableService: WearableService? = null            // the bound WearableService
    private var notificationManager: NotificationManager? = null
    /**
     * lateinit, so any getContext call before init throws UninitializedPropertyAccessException;
     * once the context has been collected, getContext returns null instead.
     */
    private lateinit var contextReference: WeakReference<Context>   // weak reference to the context passed to init

    private fun getContext(): Context? {
        return contextReference.get()
    }

    /**
     * The initial default is assigned to the backing field directly, so its providers never pass
     * through the setter; only a later assignment registers this object as listener on each
     * provider it lists.
     */
    override var config: WearableConfig = WearableConfig.defaultConfig
        get() {
            return field
        }

        set(value) {
            field = value

            value.wearableProviders.forEach {
                it.setListener(this)
            }
        }

    /**
     * Keys are the ProviderMessage instances actually sent. ProviderMessage does not override
     * equals, so a lookup matches only the same instance a provider hands back in onSent or
     * onError. Values are the original identified messages, whose messageId selects the response
     * listener.
     */
    private val pendingMessages: ConcurrentHashMap<com.renvolia.framework.base.wearable.WearableMessage, IdentifiedMessage> =
        ConcurrentHashMap()

    /**
     * One listener per message id; registering the same id again replaces the previous listener.
     */
    internal val responseListeners: ConcurrentHashMap<Int, IdentifiedMessageListener> =
        ConcurrentHashMap()

    /**
     * Copy-on-write lets listeners be added or removed while a broadcast is iterating over them.
     */
    internal val listeners: CopyOnWriteArrayList<ConnectedNodesListener> = CopyOnWriteArrayList()

    /**
     * Latest node list per provider, replaced as a whole on each change report.
     */
    internal val connectedNodes: ConcurrentHashMap<WearableProvider<*>, List<WearableNode>> =
        ConcurrentHashMap()

    override fun newMessage(request: MessageIdentifier, data: String): IdentifiedMessage {
        return WearableMessage(request.id, data)
    }

    /**
     * The contains check keeps each listener at most once, so a repeated add does not cause double
     * notifications.
     */
    override fun addListener(listener: ConnectedNodesListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    override fun removeListener(listener: ConnectedNodesListener) {
        listeners.remove(listener)
    }

    override fun onConnectedNodesChanged(
        provider: WearableProvider<*>,
        nodes: List<WearableNode>
    ) {
        // Stored before the launch so the main-thread broadcast sees this provider's newest nodes;
        // every listener receives the whole map across all providers, not just the one that
        // changed.
        connectedNodes[provider] = nodes

        CoroutineScope(Dispatchers.Main).launch {
            listeners.forEach {
                it.onConnectedNodesChanged(connectedNodes)
            }
        }
    }

    /**
     * Example: registering listener L for ids 5 and 6 routes incoming messages and sent or error
     * callbacks for both ids to L, until unRegisterForRequests or clearDown.
     */
    override fun registerForRequests(listener: IdentifiedMessageListener, vararg requests: MessageIdentifier) {
        requests.forEach { responseListeners[it.id] = listener }
    }

    override fun unRegisterForRequests(vararg requests: MessageIdentifier) {
        requests.forEach { responseListeners.remove(it.id) }
    }

    /**
     * Only listeners are dropped; the connected-node cache and pending messages stay.
     */
    override fun clearDown() {
        responseListeners.clear()
        listeners.clear()
    }

    /**
     * False when the context is gone; init must still have run first.
     */
    override fun isWearDevice(): Boolean {
        getContext()?.let {
            return it.isWearDevice
        } ?: return false
    }

    /**
     * True as soon as any provider reports at least one node; an empty map or all-empty lists give
     * false.
     */
    override fun isNodeConnected(): Boolean {
        connectedNodes.forEach {
            if (it.value.isNotEmpty()) return true
        }

        return false
    }

    // called when the service is bound
    fun onServiceBound(wearableService: WearableService) {
        // Reached from WearableService.onBind; the service must be stored before
        // pushServiceToForeground, which reads it.
        Logger.d(this, "onServiceBound")

        this.wearableService = wearableService
        serviceBound = true
        pushServiceToForeground()
    }

    override fun onServiceConnected(name: ComponentName, binder: IBinder) {
        Logger.d(this, "onServiceConnected")
        serviceBound = true
    }

    override fun onServiceDisconnected(name: ComponentName) {
        Logger.d(this, "onServiceDisconnected")
    }

    /**
     * Returns null once the context is gone. The channel id and its visible name are both the app
     * name, and the channel is only registered if init has set notificationManager.
     * NotificationChannel and this Notification.Builder constructor need API 26, which
     * pushServiceToForeground checks before calling here.
     */
    fun getNotification(): Notification? {
        getContext()?.apply {
            val notificationChannelId = getString(R.string.app_name)

            NotificationChannel(
                notificationChannelId,
                notificationChannelId,
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                description = notificationChannelId
                setShowBadge(false)
                setSound(null, null)
                notificationManager?.createNotificationChannel(this)
            }

            return Notification.Builder(this, notificationChannelId)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.wearable_communicating_with_wearable_app))
                .setSmallIcon(R.drawable.wearable_request_small_notification_icon)
                .build()
        }

        return null
    }

    /**
     * Must be called before any method that reads the context or the notification manager; calling
     * it again replaces both.
     */
    fun init(context: Context) {
        Logger.d(this, "init")
        notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        contextReference = WeakReference(context)
    }

    private fun pushServiceToForeground() {
        Logger.d(this, "pushServiceToForeground")

        // can only continue on Oreo and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // With no context, no notification is built and the service stays in the background.
            getNotification()?.apply {
                wearableService?.startForeground(777, this)
            }
        }
    }

    /**
     * Example: ("a.png", "") gives {"imageUrl":"a.png","image":""}, the form onException sends.
     */
    internal fun buildImageResponse(imageUrl: String, image: String): String {
        val obj = JSONObject()
        obj.put("imageUrl", imageUrl)
        obj.put("image", image)
        return obj.toString()
    }

    /**
     * Replies to sender with the image at imageUrl, limited to 100 by 100 and sent as Base64 PNG.
     * message.data must be JSON with an imageUrl string, or getString throws JSONException. With
     * no context, a bare IMAGE_RESPONSE with empty data is sent at once; if config has no
     * imageRequestFactory, the safe-call chain stops and no reply is sent.
     */
    internal fun handleImageRequest(message: WearableMessage, sender: WearableSender) {
        val obj = JSONObject(message.data)
        val imageUrl: String = obj.getString("imageUrl")
        val context = getContext()

        if (imageUrl != null && context != null) {
            config.imageRequestFactory
                ?.newInstance()
                ?.setMaxWidth(100)
                ?.setMaxHeight(100)
                ?.setImageUrl(imageUrl)
                ?.load(context, object : ImageLoadListener {
                    override fun onException(e: Exception): Boolean {
                        // Load callbacks reply from a new main-thread coroutine rather than on the
                        // loader's thread.
                        CoroutineScope(Dispatchers.Main).launch {
                            sendMessage(
                                WearableMessage(
                                    MessageIds.IMAGE_RESPONSE.id,
                                    buildImageResponse(imageUrl, "")
                                ), sender
                            )
                        }
                        return true
                    }

                    override fun onResourceReady(drawable: Drawable): Boolean {
                        val bitmap = (drawable as BitmapDrawable).bitmap
                        val stream = ByteArrayOutputStream()
                        // PNG is lossless, so the quality argument 100 has no effect.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)

                        val byteArray: ByteArray = stream.toByteArray()
                        // Flag 0 is Base64.DEFAULT, which inserts line breaks into long output;
                        // JSON carries them as escaped characters.
                        val bitmapString64: String = Base64.encodeToString(byteArray, 0)

                        // send the image
                        CoroutineScope(Dispatchers.Main).launch {
                            sendMessage(
                                WearableMessage(
                                    MessageIds.IMAGE_RESPONSE.id,
                                    buildImageResponse(imageUrl, bitmapString64)
                                ), sender
                            )
                        }

                        return true
                    }
                })
        } else {
            // send empty string to indicate complete
            sendMessage(WearableMessage(MessageIds.IMAGE_RESPONSE.id, ""), sender)
        }
    }

    /**
     * Returns whether the message was handled. Once initialised, a message with no id gives false,
     * an image request is handled here and gives true, and anything else gives the registered
     * listener's result, or false when no listener is registered. Before initialisation,
     * initialise runs with a callback and true is returned at once, whatever the callback later
     * does.
     */
    override fun onReceive(response: com.renvolia.framework.base.wearable.WearableMessage, from: WearableSender): Boolean {
        var handled = true

        val wearableResponse: WearableMessage? = WearableMessage.from(response)
        val messageId = wearableResponse?.messageId

        if (config.appInitHandler.isInitialised()) {
            when (messageId) {
                null -> {
                    handled = false
                }

                MessageIds.IMAGE_REQ.id -> {
                    handleImageRequest(wearableResponse, from)
                }

                else -> {
                    handled =
                        responseListeners[messageId]?.onReceive(
                            wearableResponse,
                            from
                        ) == true
                }
            }
        } else {
            // do initialisation
            config.appInitHandler.initialise { success ->
                if (success) {
                    when (messageId) {
                        null -> {
                            // nothing to handle without a message id
                        }
                        MessageIds.IMAGE_REQ.id -> {
                            handleImageRequest(wearableResponse, from)
                        }
                        else -> {
                            responseListeners[messageId]?.onReceive(
                                wearableResponse,
                                from
                            )
                        }
                    }
                }
            }
        }

        return handled
    }

    override fun onError(message: com.renvolia.framework.base.wearable.WearableMessage) {
        // Notifies the listener for the original message's id, then removes the entry whether or
        // not a listener existed; unknown messages are ignored.
        pendingMessages[message]?.let {
            responseListeners[it.messageId]?.onError(it)
        }

        pendingMessages.remove(message)
    }

    override fun onSent(message: com.renvolia.framework.base.wearable.WearableMessage) {
        // Same lookup and cleanup as onError, reporting success instead.
        pendingMessages[message]?.let {
            responseListeners[it.messageId]?.onSent(it)
        }

        pendingMessages.remove(message)
    }

    /**
     * Broadcasts to every configured provider, each getting its own ProviderMessage. With two
     * providers there are two pending entries, and the listener may get onSent or onError once per
     * provider. With no providers, nothing is sent or tracked.
     */
    override fun sendMessage(messageId: MessageIdentifier, data: String) {
        val message = WearableMessage(messageId.id, data)

        config.wearableProviders.forEach {
            val m = ProviderMessage.from(message)
            // Recorded before sending so a callback fired during sendMessage can still find it.
            pendingMessages[m] = message
            it.sendMessage(m)
        }
    }

    /**
     * Replies only through the provider the sender belongs to, tracked the same way as a
     * broadcast.
     */
    override fun sendMessage(message: IdentifiedMessage, to: WearableSender) {
        val m = ProviderMessage.from(message)
        pendingMessages[m] = message
        to.provider.sendMessage(m, to)
    }
}
