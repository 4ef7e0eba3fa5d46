/*
 * Hosts whichever advert view the config's provider returns and keeps it hidden until that view
 * reports LOADED. Every advert event is passed on to an outside listener. setConfig tears down the
 * previous child before it asks the provider for a new one. setListener gives the listener a
 * Disposable; disposing it detaches and clears the current advert and unlinks this controller.
 * loadAdvert only delegates to the current child, if there is one.
 */
package com.renvolia.framework.adverts.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import advert.AdvertConfig
import advert.AdvertEventListener
import advert.AdvertView
import com.renvolia.framework.base.advert.AIMAdEvent
import adcontrol.AdvertListener
import adcontrol.AdvertController
import disposable.Disposable
import logging.Logger

class AIMAdView : FrameLayout, AdvertController, AdvertEventListener {

    //
    // STATE
    //
    constructor(context: Context) : super(context) {
        // All three constructors start the view GONE, so it takes no space until an advert loads.
        hideView()
    }

    private fun hideView() {
        visibility = GONE
    }

    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs) {
        hideView()
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        hideView()
    }


    private var config: AdvertConfig? = null
    private var listener: AdvertListener? = null
    private var advertView: AdvertView? = null
    override fun loadAdvert() {
        advertView?.loadAdvert()
    }
    override fun onAdvertEvent(event: AIMAdEvent) {
        Logger.d(this, "onAdvertEvent $event")
        // FAILED and CLOSED hide the view and LOADED shows it. Other event types leave visibility
        // unchanged, but they are still forwarded below.
        when (event.event) {
            AIMAdEvent.AdvertEventType.FAILED -> {
                Logger.i(this, "Hiding advert $config")
                visibility = GONE
            }
            AIMAdEvent.AdvertEventType.LOADED -> {
                Logger.i(this, "Showing advert $config")
                visibility = VISIBLE
            }
            AIMAdEvent.AdvertEventType.CLOSED -> {
                Logger.i(this, "Hiding advert $config")
                visibility = GONE
            }
            else -> {}
        }
        listener?.onAdvertEvent(event)
    }
    fun setConfig(config: AdvertConfig) {
        this.config = config
        // The old child is unregistered and cleared before the new one is requested, so this view
        // listens to at most one advert at a time.
        advertView?.removeAdvertListener(this)
        advertView?.clearDown()
        removeAllViews()
        val foundView = config.advertProvider.getAdvertViewFor(context, config)
        if (foundView == null) {
            Logger.i(this, "No advert found for $config")
            // Routing through onAdvertEvent hides the view and tells the listener, if one is
            // already set, that nothing loaded.
            onAdvertEvent(AIMAdEvent(AIMAdEvent.AdvertEventType.FAILED))
        }
        else {
            foundView.addAdvertListener(this)
            addView(foundView)
        }
        // This becomes null when the provider has no view, so a later loadAdvert does nothing.
        advertView = foundView
        // The listener is handed this controller again after each config change.
        listener?.setController(this)
    }
    fun setListener(listener: AdvertListener) {
        this.listener = listener
        // Disposing does not remove the child views or reset the config. A later setConfig still
        // works.
        listener.acquire(object : Disposable {
            override fun dispose() {
                advertView?.removeAdvertListener(this@AIMAdView)
                advertView?.clearDown()
                this@AIMAdView.listener?.setController(null)
                this@AIMAdView.listener = null
            }
        })
    }
}
