// Stand-in for the Didomi consent SDK (io.didomi.sdk), which the registry does not serve: only
// the members the consent provider calls. No consent notice can be shown here, so the notice is
// hidden at once and the user status stays "no consent given".
package io.didomi.sdk

import android.app.Application
import androidx.fragment.app.FragmentActivity
import io.didomi.sdk.events.EventListener
import io.didomi.sdk.events.HideNoticeEvent
import io.didomi.sdk.exceptions.DidomiNotReadyException
import io.didomi.sdk.models.CurrentUserStatus
import java.util.concurrent.CopyOnWriteArrayList

fun interface DidomiCallable {
    fun call()
}

class Didomi private constructor() {

    private var parameters: DidomiInitializeParameters? = null
    private var ready = false
    private val readyCallbacks = CopyOnWriteArrayList<DidomiCallable>()
    private val errorCallbacks = CopyOnWriteArrayList<DidomiCallable>()
    private val listeners = CopyOnWriteArrayList<EventListener>()

    /** reads the parameters; without an API key the SDK fails to initialise */
    fun initialize(application: Application, parameters: DidomiInitializeParameters) {
        this.parameters = parameters
        if (parameters.apiKey.isBlank()) {
            errorCallbacks.forEach { it.call() }
            return
        }
        // Ready is set and the ready callbacks run synchronously inside initialize in this stub,
        // while the Didomi SDK initialises in the background and runs onReady callbacks later.
        ready = true
        readyCallbacks.forEach { it.call() }
    }

    fun isReady(): Boolean = ready

    /** [callable] runs when the SDK is ready, at once if it already is */
    fun onReady(callable: DidomiCallable) {
        if (ready) callable.call() else readyCallbacks.add(callable)
    }

    /** [callable] runs when initialisation fails */
    fun onError(callable: DidomiCallable) {
        if (parameters != null && !ready) callable.call() else errorCallbacks.add(callable)
    }

    fun addEventListener(listener: EventListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeEventListener(listener: EventListener) {
        listeners.remove(listener)
    }

    private fun checkReady() {
        if (!ready) throw DidomiNotReadyException()
    }

    fun getCurrentUserStatus(): CurrentUserStatus {
        checkReady()
        return CurrentUserStatus()
    }

    /** no consent has been given, so it is always to be collected */
    fun shouldUserStatusBeCollected(): Boolean {
        checkReady()
        return true
    }

    /** the notice cannot be shown here: it is hidden at once, with no consent given */
    fun setupUI(activity: FragmentActivity?) {
        checkReady()
        hideNotice()
    }

    fun showPreferences(activity: FragmentActivity?) {
        checkReady()
        hideNotice()
    }

    private fun hideNotice() {
        val event = HideNoticeEvent()
        listeners.forEach { it.hideNotice(event) }
    }

    companion object {
        private val sharedInstance by lazy { Didomi() }

        @JvmStatic
        fun getInstance(): Didomi = sharedInstance
    }
}
