/*
 * Bound Android service that reports this process's foreground state to a client over Messenger
 * IPC. On bind it creates a ProcessIpcModel and registers itself as its listener. The client then
 * sends its reply Messenger and an initialize request, which are handled on the main looper. After
 * that, state changes flow back as foreground status messages with arg1 set to 1 or 0. Unbinding,
 * destruction or a failed send releases the model and the client messenger, and unregisters the
 * app context.
 */
package com.ad.core.multiprocess.ipc

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import app.sdk.core.AppContextHolder
import com.ad.core.multiprocess.ProcessIpcModelInterface
import com.ad.core.multiprocess.internal.ProcessIpcModel
import com.ad.core.utils.common.extension.stackTraceString
import logging.DefaultLogger
import java.lang.ref.WeakReference
import messaging.IpcMessageType

public class ProcessIpcService : Service(), ProcessIpcModelInterface.Listener {
    internal var outgoingMessenger: Messenger? = null
    internal var processIpcModel: ProcessIpcModel? = null
    /**
     * The handler holds the service only weakly; the binder given to clients comes from this
     * messenger.
     */
    internal var incomingMessenger: Messenger = Messenger(ServiceIncomingHandler(this))

    public override fun onBind(intent: Intent): IBinder {
        // A fresh model is made for each bind but not initialized here, so no lifecycle events
        // reach it until MSG_INITIALIZE_REQUEST arrives.
        processIpcModel = ProcessIpcModel()
        processIpcModel?.addListener(this)

        val applicationContext: Context = getApplicationContext()
        AppContextHolder.register(applicationContext)
        return incomingMessenger.binder
    }

    private fun releaseResources() {
        // cleanup returns early on a model that was never initialized; the reference is dropped
        // either way.
        processIpcModel?.cleanup()

        processIpcModel = null
        outgoingMessenger = null
        AppContextHolder.unregister()
    }

    public override fun onCreate() {
        super.onCreate()
    }

    public override fun onDestroy() {
        releaseResources()
        super.onDestroy()
    }

    public override fun onRebind(intent: Intent) {
        // Rebuilds what releaseResources dropped in onUnbind; no binder is returned because the
        // one from onBind is reused.
        processIpcModel = ProcessIpcModel()
        processIpcModel?.addListener(this)

        val applicationContext: Context = getApplicationContext()
        AppContextHolder.register(applicationContext)
    }

    public override fun onUnbind(intent: Intent): Boolean {
        releaseResources()
        // Returning true asks the system to call onRebind, not onBind, when a client binds again.
        return true
    }

    public override fun onUpdateProcessState(newForegroundState: Boolean) {
        // The Boolean travels in arg1, true as 1 and false as 0, with no bundle.
        sendMessageToClient(IpcMessageType.MSG_FOREGROUND_STATUS_RESPONSE, if (newForegroundState) 1 else 0, null)
    }

    internal fun sendMessageToClient(msgType: IpcMessageType, argInt: Int, bundle: Bundle?) {
        DefaultLogger.d(
            "ProcessIpcService",
            "sendMessageToClient: sending msgType = $msgType, argInt = $argInt, bundle = $bundle"
        )

        try {
            // what carries the type's raw value, arg1 the caller's integer and arg2 is fixed at 0;
            // no target handler is needed because the Messenger delivers it.
            val message: Message = Message.obtain(null as Handler?, msgType.rawValue, argInt, 0)
            if (bundle != null) {
                message.data = bundle
            }

            // If no client messenger has arrived yet, the message is dropped without error.
            outgoingMessenger?.send(message)
        } catch (e: RemoteException) {
            DefaultLogger.e(
                "ProcessIpcService",
                "sendMessageToClient: RemoteException while sending message to view: " + e.stackTraceString()
            )
            // A RemoteException, such as from a dead client process, tears down the model and the
            // client messenger.
            releaseResources()
            e.printStackTrace()
        }
    }

    public class ServiceIncomingHandler(processIpcService: ProcessIpcService) : Handler(Looper.getMainLooper()) {
        private val serviceRef: WeakReference<ProcessIpcService> = WeakReference(processIpcService)

        public override fun handleMessage(msg: Message) {
            DefaultLogger.d(
                "ProcessIpcService",
                "ServiceIncomingHandler:handleMessage: receiving msg what = " + msg.what + " - " +
                    IpcMessageType.fromRawValue(msg.what) + ", arg1 = " + msg.arg1 + ", arg2 = " + msg.arg2 +
                    ", data = " + msg.data + ", replyTo = " + msg.replyTo
            )
            // Once the service has been collected, both known message types are ignored.
            val service: ProcessIpcService? = serviceRef.get()
            if (msg.what == IpcMessageType.MSG_SEND_CLIENT_MESSENGER.rawValue) {
                if (service != null) {
                    // replyTo becomes the channel for every later status message.
                    service.outgoingMessenger = msg.replyTo
                }
            } else if (msg.what == IpcMessageType.MSG_INITIALIZE_REQUEST.rawValue) {
                if (service != null) {
                    service.processIpcModel?.initialize()
                }
            } else {
                // Unknown message types fall through to the default Handler behaviour.
                super.handleMessage(msg)
            }
        }
    }
}
