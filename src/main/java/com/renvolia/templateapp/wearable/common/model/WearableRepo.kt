/*
 * Exchanges station-change start and completion messages over a WearableController2 and fans
 * incoming ones out to registered listeners. init stores the controller and registers this object
 * for both message ids. onReceive then routes each incoming message by id to a handler that parses
 * the JSON payload with Gson and calls every StationChangeListener in registration order. The send
 * methods serialize the same message classes and hand them to the controller. clearDown
 * unregisters both ids and drops every listener.
 */
package com.renvolia.templateapp.wearable.common.model

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.renvolia.framework.base.wearable.IdentifiedMessage
import com.renvolia.framework.base.wearable.IdentifiedMessageListener
import com.renvolia.framework.base.wearable.MessageIdentifier
import com.renvolia.framework.base.wearable.WearableController2
import com.renvolia.framework.base.wearable.WearableSender
import com.renvolia.framework.gson.InterfaceAdapter
import logging.Logger
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The wearable repository
 */
object WearableRepo : IdentifiedMessageListener {

    /**
     * Null until init runs; while it is null, the send methods do nothing and clearDown has
     * nothing to unregister.
     */
    var wearableManager: WearableController2? = null
    /**
     * Copy-on-write, so forEach iterates a snapshot and a listener that adds or removes listeners
     * from inside a callback does not disturb the loop in progress.
     */
    private val stationChangeListeners : MutableList<StationChangeListener> = CopyOnWriteArrayList()

    /**
     * Message identifiers
     */
    enum class MessageIds : MessageIdentifier {
        // These ids are what onReceive compares against an incoming messageId, so the sending and
        // receiving sides must use the same values, 3 and 4.
        CHANGE_STATION_STARTED {
            override val id: Int
                get() = 3
        }, CHANGE_STATION_COMPLETE {
            override val id: Int
                get() = 4
        }
    }

    /**
     *  Notifies when the device is requesting a station change & when it has completed
     */
    interface StationChangeListener {
        /**
         * Gson fills fields reflectively, so a payload without stationId can still deliver null
         * here even though the message class declares a non-null String.
         */
        fun onChangeStationStarted(stationId: String?)
        fun onChangeStationComplete(stationId: String?, success: Boolean)
    }

    /**
     * Returns true only when data is non-empty and parses. An empty string returns false without
     * calling any listener, and malformed JSON is logged as a warning and returns false. An
     * exception thrown by a listener is caught the same way, so the handler returns false and
     * later listeners in the loop are skipped.
     */
    private fun handleChangeStationComplete(data: String): Boolean {
        Logger.d(this, "handleChangeStationComplete $data")
        return if (data.isNotEmpty()) {
            try {
                val gson = Gson()
                // The message class is a concrete class rather than an interface, so this check
                // selects the plain Gson branch below.
                val msg = if (StationChangeCompleteMessage::class.java.isInterface) {
                    val adapter = InterfaceAdapter<StationChangeCompleteMessage>()
                    GsonBuilder()
                        .registerTypeAdapter(
                            StationChangeCompleteMessage::class.java, adapter
                        ).create()
                        .fromJson<StationChangeCompleteMessage>(
                            data,
                            object : TypeToken<StationChangeCompleteMessage>() {}.type
                        )
                } else {
                    // Example: data {"stationId":"s1","success":true} parses to a message that
                    // reaches each listener as onChangeStationComplete("s1", true), and the
                    // handler returns true.
                    gson.fromJson<StationChangeCompleteMessage>(
                        data,
                        object : TypeToken<StationChangeCompleteMessage>() {}.type
                    )
                }

                notifyStationChangeComplete(msg)
                true
            } catch (e: Exception) {
                Logger.w(this, e)
                false
            }
        } else {
            false
        }
    }

    /**
     * Follows the same rules as handleChangeStationComplete for the started message; for example,
     * {"stationId":"s1"} reaches each listener as onChangeStationStarted("s1") and returns true.
     */
    private fun handleChangeStationStarted(data: String): Boolean {
        Logger.d(this, "handleChangeStationStarted $data")
        return if (data.isNotEmpty()) {
            try {
                val gson = Gson()
                val msg = if (StationChangeStartedMessage::class.java.isInterface) {
                    val adapter = InterfaceAdapter<StationChangeStartedMessage>()
                    GsonBuilder()
                        .registerTypeAdapter(
                            StationChangeStartedMessage::class.java, adapter
                        ).create()
                        .fromJson<StationChangeStartedMessage>(
                            data,
                            object : TypeToken<StationChangeStartedMessage>() {}.type
                        )
                } else {
                    gson.fromJson<StationChangeStartedMessage>(
                        data,
                        object : TypeToken<StationChangeStartedMessage>() {}.type
                    )
                }

                notifyStationChangeStarted(msg)
                true
            } catch (e: Exception) {
                Logger.w(this, e)
                false
            }
        } else {
            false
        }
    }

    /**
     * Listeners are called in the order they were added.
     */
    private fun notifyStationChangeComplete(message: StationChangeCompleteMessage) =
        stationChangeListeners.forEach { it.onChangeStationComplete(message.stationId, message.success) }

    private fun notifyStationChangeStarted(message: StationChangeStartedMessage) =
        stationChangeListeners.forEach{ it.onChangeStationStarted(message.stationId) }

    /**
     * A listener that is already registered is ignored, so it receives each event once; the
     * contains check compares with equals.
     */
    fun addStationChangeListener(stationChangeListener: StationChangeListener) {
        if (stationChangeListeners.contains(stationChangeListener)) {
            return
        }
        stationChangeListeners.add(stationChangeListener)
    }

    /**
     * Undoes the registration made in init and forgets every listener; wearableManager itself
     * stays set, so the send methods can still pass messages to it afterwards.
     */
    fun clearDown() {
        wearableManager?.unRegisterForRequests(
            MessageIds.CHANGE_STATION_STARTED,
            MessageIds.CHANGE_STATION_COMPLETE
        )
        stationChangeListeners.clear()
    }

    /**
     * Must run before messages can arrive or be sent: it stores the controller and registers this
     * object as the listener for both message ids.
     */
    fun init(wearableManager: WearableController2) {
        this.wearableManager = wearableManager
        this.wearableManager?.registerForRequests(
            this,
            MessageIds.CHANGE_STATION_STARTED,
            MessageIds.CHANGE_STATION_COMPLETE
        )
    }

    /**
     * Only logs; a failed send is not reported to listeners or to the callers of the send methods.
     */
    override fun onError(message: IdentifiedMessage) {
        Logger.e(this, "Message could not be sent : $message")
    }

    /**
     * Returns the matching handler's result, or false for any id other than the two registered
     * ones.
     */
    override fun onReceive(response: IdentifiedMessage, from: WearableSender): Boolean {
        return if (response.messageId == MessageIds.CHANGE_STATION_STARTED.id) {
            handleChangeStationStarted(response.data)
        } else if (response.messageId == MessageIds.CHANGE_STATION_COMPLETE.id) {
            handleChangeStationComplete(response.data)
        } else {
            false
        }
    }

    override fun onSent(message: IdentifiedMessage) {
    }

    /**
     * Removing a listener that was never added has no effect.
     */
    fun removeStationChangeListener(stationChangeListener: StationChangeListener) {
        stationChangeListeners.remove(stationChangeListener)
    }

    /**
     * Serializes a new StationChangeCompleteMessage and sends it under CHANGE_STATION_COMPLETE;
     * exceptions from serialization or sending are logged, not rethrown. Example: ("s1", false)
     * produces {"stationId":"s1","success":false}.
     */
    fun sendChangeStationComplete(stationId: String, success: Boolean) {
        try {
            wearableManager?.sendMessage(
                MessageIds.CHANGE_STATION_COMPLETE, if (StationChangeCompleteMessage::class.java.isInterface) {
                    val adapter = InterfaceAdapter<StationChangeCompleteMessage>()
                    GsonBuilder()
                        .registerTypeAdapter(
                            StationChangeCompleteMessage::class.java,
                            adapter
                        ).create()
                        .toJson(
                            StationChangeCompleteMessage(stationId, success),
                            StationChangeCompleteMessage::class.java
                        )
                } else {
                    GsonBuilder().create().toJson(
                        StationChangeCompleteMessage(stationId, success),
                        StationChangeCompleteMessage::class.java
                    )
                }
            )
        } catch (e: Exception) {
            Logger.e(this, e)
        }
    }

    /**
     * Same as sendChangeStationComplete for the started message; for example, "s1" is sent as
     * {"stationId":"s1"} under CHANGE_STATION_STARTED.
     */
    fun sendChangeStationStarted(stationId: String) {
        try {
            wearableManager?.sendMessage(
                MessageIds.CHANGE_STATION_STARTED, if (StationChangeStartedMessage::class.java.isInterface) {
                    val adapter = InterfaceAdapter<StationChangeStartedMessage>()
                    GsonBuilder()
                        .registerTypeAdapter(
                            StationChangeStartedMessage::class.java,
                            adapter
                        ).create()
                        .toJson(
                            StationChangeStartedMessage(stationId),
                            StationChangeStartedMessage::class.java
                        )
                } else {
                    GsonBuilder().create().toJson(
                        StationChangeStartedMessage(stationId),
                        StationChangeStartedMessage::class.java
                    )
                }
            )
        } catch (e: Exception) {
            Logger.e(this, e)
        }
    }
}
