package com.renvolia.framework.adverts.aim.view

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import advert.AdvertEventListener
import advert.AdvertView
import com.renvolia.framework.adverts.aim.AdProviderAIM
import com.renvolia.framework.adverts.aim.R
import com.renvolia.framework.base.advert.AIMAdEvent
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.PlayerController
import com.renvolia.framework.mvvvm.view.AIMImageView
import adverts.Advert
import app.image2.ImageLoadListener
import app.image2.ImageRequestFactory
import logging.Logger
import app.util.time.fromSeconds
import app.util.time.toMillis
import player.core.PlayerEventListener
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker

/**
 * Shows a pre-roll banner image while the player runs a pre-roll, and closes when the pre-roll
 * completes or the advert display time runs out, whichever comes first.
 */
internal class AIMPreRollBannerAdView : AdvertView,
    View.OnClickListener,
    PlayerEventListener {

    private var player: PlayerController? = null
    private var advert: Advert? = null
    /**
     * Copy-on-write lets a listener add or remove listeners from inside its own callback without
     * breaking the running forEach.
     */
    internal val listeners: MutableList<AdvertEventListener> =
        CopyOnWriteArrayList(mutableListOf())
    private var imageLoaderFactory: ImageRequestFactory? = null
    private var imageView: AIMImageView? = null
    private var tickerChannel: ReceiveChannel<Unit>? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Notify listener and destroy ticker if required
     */
    private fun closeAdvert() {
        // This class has no closed flag, so CLOSED can be sent twice if the timer fires and
        // PRE_ROLL_COMPLETE also arrives.
        listeners.forEach {
            it.onAdvertEvent(AIMAdEvent(AIMAdEvent.AdvertEventType.CLOSED))
        }
        tickerChannel?.cancel()
    }

    /**
     * Load the image for the advert and start the display timer once it is ready
     */
    private fun showImage(advert: Advert) {
        // With no image URL nothing is shown and no LOADED or FAILED event is sent.
        if (advert.imageUrl.isNullOrEmpty()) return

        imageView = findViewById<AIMImageView>(R.id.imgVwAdvert)?.also { view ->
            advert.imageUrl?.let { imageUrl ->
                imageLoaderFactory?.newInstance()?.setImageUrl(imageUrl)
                    ?.load(view.context, object : ImageLoadListener {
                        override fun onException(e: Exception): Boolean {
                            Logger.w(this, e, "There was a problem loading the advert image")
                            listeners.forEach {
                                it.onAdvertEvent(AIMAdEvent(AIMAdEvent.AdvertEventType.FAILED))
                            }
                            return true
                        }

                        override fun onResourceReady(drawable: Drawable): Boolean {
                            // Reads the field rather than the captured view, so the drawable is
                            // not set if the field has been replaced.
                            imageView?.setImageDrawable(drawable)
                            startDisplayTimer()
                            return true
                        }
                    })
            }
        }
    }

    /**
     * Record the advert as loaded and start a timer to close the pre roll banner advert when it has expired
     */
    private fun startDisplayTimer() {
        // Nothing is recorded or timed unless init supplied an advert.
        val advert = advert ?: return

        AdProviderAIM.recordAdvertLoaded(advert)
        // Notify listeners that advert has been loaded
        listeners.forEach {
            it.onAdvertEvent(AIMAdEvent(AIMAdEvent.AdvertEventType.LOADED))
        }
        // Start timer and close adverts when the time expires
        advert.displayTime?.fromSeconds()?.toMillis()?.let { displayTimeMs ->
            val channel = ticker(displayTimeMs, displayTimeMs) // produce a tick after the delay
            tickerChannel = channel
            // The loop runs on the main thread so closeAdvert and its listener callbacks run where
            // view work is allowed; the coroutine ends when the channel is cancelled.
            CoroutineScope(Dispatchers.Main).launch {
                for (event in channel) {
                    closeAdvert()
                }
            }
        }
    }

    override fun addAdvertListener(listener: AdvertEventListener) {
        // Duplicates are skipped so each listener gets each event once.
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    override fun clearDown() {
        // Remove all views
        removeAllViews()
        // Clear listeners
        listeners.clear()
        // Remove player event listener
        player?.removePlayerEventListener(this)
        // Dropping the player reference keeps a later clearDown from unregistering again.
        player = null
    }


    /**
     * @advert: The advert to show
     * @player: AIM player instance to be notified of player events such as [AIMPlayerEvent.PlayerEvent.PRE_ROLL_STARTED], [AIMPlayerEvent.PlayerEvent.PRE_ROLL_COMPLETE]
     *
     */
    fun init(advert: Advert, imageLoaderFactory: ImageRequestFactory?, player: PlayerController) {
        this.advert = advert
        this.player = player
        this.imageLoaderFactory = imageLoaderFactory
    }

    /**
     * Inflation and registration with the player happen here, not in init, so the image appears
     * only once PRE_ROLL_STARTED arrives after this call.
     */
    override fun loadAdvert() {
        val advert = advert ?: return // Make sure an advert has been set before loading the advert

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.banner_image_ad_view, this)

        // Add player event listener
        player?.addPlayerEventListener(this)

        // Setup click listener
        setOnClickListener(this)
    }

    /**
     * Advert clicked
     */
    override fun onClick(v: View?) {
        // An advert without a link URL takes no click action and sends no CLICKED event.
        advert?.let { adv ->
            if (adv.linkUrl.isNullOrEmpty()) return

            listeners.forEach {
                it.onAdvertEvent(AIMAdEvent(AIMAdEvent.AdvertEventType.CLICKED))
            }

            val i = Intent(Intent.ACTION_VIEW, Uri.parse(adv.linkUrl))
            context.startActivity(i)
        }
    }

    /**
     * Listen for [AIMPlayerEvent.PlayerEvent.PRE_ROLL_STARTED] and [AIMPlayerEvent.PlayerEvent.PRE_ROLL_COMPLETE] events to
     * show and close the advert when the pre roll starts and completes
     */
    override fun playerEventReceived(evt: AIMPlayerEvent) {
        when (evt.event) {
            AIMPlayerEvent.PlayerEvent.PRE_ROLL_STARTED -> {
                advert?.let { showImage(it) }
            }

            AIMPlayerEvent.PlayerEvent.PRE_ROLL_COMPLETE -> {
                closeAdvert()
            }

            else -> {}
        }
    }

    override fun removeAdvertListener(listener: AdvertEventListener) {
        listeners.remove(listener)
    }
}
