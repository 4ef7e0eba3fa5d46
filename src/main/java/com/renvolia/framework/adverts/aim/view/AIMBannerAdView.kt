/*
 * Shows one advert image as a banner and reports its lifecycle to registered listeners. init must
 * run before loadAdvert, because with no advert set, loadAdvert and onClick do nothing. When
 * AdProviderAIM.shouldLoadAdvert allows it, loadAdvert builds an image request; a successful load
 * records the advert, sends LOADED and may start a display-time ticker that sends CLOSED. Clicks
 * send CLICKED and then open the advert's link.
 */
package com.renvolia.framework.adverts.aim.view

import advert.AdvertEventListener
import advert.AdvertView
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.image2.ImageLoadListener
import app.image2.ImageRequestFactory
import app.util.time.fromSeconds
import app.util.time.toMillis
import com.renvolia.framework.adverts.aim.AdProviderAIM
import com.renvolia.framework.adverts.aim.R
import com.renvolia.framework.base.advert.AIMAdEvent
import com.renvolia.framework.mvvvm.view.AIMImageView
import adverts.Advert
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch
import logging.Logger
import java.util.concurrent.CopyOnWriteArrayList

@ExperimentalCoroutinesApi
class AIMBannerAdView : AdvertView, View.OnClickListener {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private var advert: Advert? = null
    private var imageView: AIMImageView? = null
    private var imageRequestFactory: ImageRequestFactory? = null
    /**
     * Set only when the advert has a usable display time; closeAdvert cancels it.
     */
    private var tickerChannel: ReceiveChannel<Unit>? = null

    /**
     * Copy-on-write lets listeners be added or removed while events are being sent without the
     * iteration failing.
     */
    internal val listeners: MutableList<AdvertEventListener> =
        CopyOnWriteArrayList(ArrayList())

    fun init(
        advert: Advert,
        imageRequestFactory: ImageRequestFactory?
    ) {
        this.advert = advert
        this.imageRequestFactory = imageRequestFactory
    }

    override fun addAdvertListener(listener: AdvertEventListener) {
        // Adding the same listener twice has no effect, since contains compares with equals.
        if (listeners.contains(listener)) return

        listeners.add(listener)
    }

    override fun clearDown() {
        listeners.clear()
    }

    internal fun closeAdvert() {
        listeners.forEach {
            it.onAdvertEvent(
                AIMAdEvent(
                    AIMAdEvent.AdvertEventType.CLOSED
                )
            )
        }

        tickerChannel?.cancel()
    }

    private fun loadImage(advert: Advert) {
        // With a null or empty image URL, no layout is inflated, no click handler is set and
        // listeners get no event.
        if (!advert.imageUrl.isNullOrEmpty()) {
            val inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflates the layout into this view itself; each call adds the layout again.
            inflater.inflate(R.layout.banner_image_ad_view, this)

            val imageUrl = advert.imageUrl
            // If imageRequestFactory is null, no request is made and neither callback ever runs.
            imageView = findViewById<AIMImageView>(R.id.imgVwAdvert)?.apply {
                imageUrl?.let { url ->
                    imageRequestFactory?.newInstance()?.setImageUrl(url)
                        ?.load(context, object : ImageLoadListener {
                            override fun onException(e: Exception): Boolean {
                                Logger.w(this, e, "There was a problem loading the advert image")
                                listeners.forEach {
                                    it.onAdvertEvent(
                                        AIMAdEvent(
                                            AIMAdEvent.AdvertEventType.FAILED
                                        )
                                    )
                                }
                                return true
                            }

                            override fun onResourceReady(drawable: Drawable): Boolean {
                                imageView?.setImageDrawable(drawable)
                                onAdvertLoaded()
                                return true
                            }
                        })
                }
            }

            setOnClickListener(this)
        }
    }

    private fun onAdvertLoaded() {
        advert?.let { advert ->
            AdProviderAIM.recordAdvertLoaded(advert)

            listeners.forEach {
                it.onAdvertEvent(
                    AIMAdEvent(
                        AIMAdEvent.AdvertEventType.LOADED
                    )
                )
            }

            // close on display time
            advert.displayTime?.let { dt ->
                dt.fromSeconds()?.let { span ->
                    val ms = span.toMillis()
                    // ticker takes the period first and the initial delay second, so both are ms.
                    // For a display time that converts to 5 seconds, ms is 5000 and the first tick
                    // arrives after 5000 ms.
                    val channel = ticker(ms, ms)
                    tickerChannel = channel
                    // A fresh scope on the main dispatcher runs the loop, so closeAdvert is called
                    // on the main thread.
                    CoroutineScope(Dispatchers.Main).launch {
                        for (tick in channel) {
                            // closeAdvert cancels this same channel, so the loop normally ends
                            // after one tick and one CLOSED event.
                            closeAdvert()
                        }
                    }
                }
            }
        }
    }

    override fun loadAdvert() {
        advert?.let { advert->
            if(AdProviderAIM.shouldLoadAdvert(advert)) {
                loadImage(advert)
            } else {
                // When the provider declines the advert, listeners get FAILED and no image is
                // requested.
                listeners.forEach {
                    it.onAdvertEvent(
                        AIMAdEvent(
                            AIMAdEvent.AdvertEventType.FAILED
                        )
                    )
                }
            }
        }
    }

    override fun onClick(v: View?) {
        advert?.let {
            // A null or empty link makes the click do nothing and send no event.
            if (!it.linkUrl.isNullOrEmpty()) {
                listeners.forEach {
                    it.onAdvertEvent(
                        AIMAdEvent(
                            AIMAdEvent.AdvertEventType.CLICKED
                        )
                    )
                }

                // CLICKED has already been sent before the activity starts, so listeners hear it
                // even if the start fails.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it.linkUrl))
                context.startActivity(intent)
            }
        }
    }

    override fun removeAdvertListener(listener: AdvertEventListener) {
        listeners.remove(listener)
    }
}
