package com.renvolia.framework.adverts.aim.view

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.VideoView
import advert.AdvertEventListener
import advert.AdvertView
import com.renvolia.framework.adverts.aim.AdProviderAIM
import com.renvolia.framework.adverts.aim.R
import com.renvolia.framework.base.advert.AIMAdEvent
import com.renvolia.framework.mvvvm.view.AIMImageView
import com.renvolia.framework.mvvvm.view.AimButton
import adverts.Advert
import app.image2.ImageLoadListener
import app.image2.ImageRequestFactory
import logging.Logger
import app.util.time.fromSeconds
import app.util.time.toMillis
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker

/**
 * Shows a splash advert as an image when imageUrl is set, otherwise as a video when videoUrl is
 * set; the image takes priority if both are present.
 */
internal class AIMSplashAdView : AdvertView, View.OnClickListener {

    private var advert: Advert? = null
    internal val listeners: MutableList<AdvertEventListener> =
        CopyOnWriteArrayList(mutableListOf())
    private var imageLoaderFactory: ImageRequestFactory? = null
    private var imageView: AIMImageView? = null
    private var videoView: VideoView? = null
    private var closeButton: AimButton? = null
    private var videoListener: SplashAdMediaListener? = null
    private var mediaPlayer: MediaPlayer? = null
    private var tickerChannel: ReceiveChannel<Unit>? = null
    private var closeClickListener: SplashAdCloseListener? = null
    /**
     * Guards closeAdvert so listeners see CLOSED at most once per shown advert. showAdvert resets
     * it, so the view can be shown again.
     */
    private var closed: Boolean = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Show image or video advert
     */
    private fun showAdvert(advert: Advert) {
        // Check image advert
        if (!advert.imageUrl.isNullOrEmpty()) {
            val inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            inflater.inflate(R.layout.splash_image_ad_view, this)
            closeButton = findViewById(R.id.btnCloseAdvert)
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
                                imageView?.setImageDrawable(drawable)
                                onAdvertLoaded()
                                return true
                            }
                        })
                    // Reset right after the load request, not on success, so a close that arrives
                    // before the image is ready still counts.
                    closed = false
                }
            }
        }
        // check video advert
        else if (!advert.videoUrl.isNullOrEmpty()) {
            val inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            inflater.inflate(R.layout.splash_video_ad_view, this)
            closeButton = findViewById(R.id.btnCloseAdvert)
            videoView = findViewById(R.id.videoViewAdvert)

            // Setup the video media callbacks
            videoListener = SplashAdMediaListener(this)
            videoView?.setOnCompletionListener(videoListener)
            videoView?.setOnPreparedListener(videoListener)
            videoView?.setOnErrorListener(videoListener)

            // Set the path for the video and start the video
            videoView?.setVideoPath(advert.videoUrl)
            closed = false
        }

        // Setup closer click listener
        closeButton?.let {
            // Any previous close listener is cleaned up before it is replaced, so a reshown advert
            // doesn't keep the old one active.
            closeClickListener?.cleanUp()
            closeClickListener = SplashAdCloseListener(this)
            it.setOnClickListener(closeClickListener)
        }

        // Setup click listener
        setOnClickListener(this)
    }

    override fun addAdvertListener(listener: AdvertEventListener) {
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    override fun clearDown() {
        // Remove media listener
        videoListener?.cleanUp()
        videoListener = null

        // Remove video callbacks
        videoView?.setOnCompletionListener(null)
        videoView?.setOnPreparedListener(null)
        videoView?.setOnErrorListener(null)

        // Stop media player
        try {
            mediaPlayer?.stop()
            mediaPlayer?.release()
        } catch (e: Exception) {
            Logger.w(this, e)
        }

        // Remove close listeners
        closeButton?.setOnClickListener(null)
        closeClickListener?.cleanUp()

        // Remove click listeners
        setOnClickListener(null)

        // Remove all views
        removeAllViews()
    }

    /**
     * Notify listeners, cancel the ticker and stop the media player
     */
    internal fun closeAdvert() {

        // The ticker, the close button and video completion can all call this, and only the first
        // call takes effect.
        if (closed) return

        listeners.forEach {
            it.onAdvertEvent(AIMAdEvent(AIMAdEvent.AdvertEventType.CLOSED))
        }

        // Cancel the timer as it is no longer needed
        tickerChannel?.cancel()

        // mediaPlayer is set only through setMediaPlayer; until then closing stops no playback.
        mediaPlayer?.stop()

        closed = true

    }

    /**
     * @advert: The advert to show
     * @imageLoaderFactory: Factory used to load the advert image
     *
     */
    fun init(advert: Advert, imageLoaderFactory: ImageRequestFactory?) {
        this.advert = advert
        this.imageLoaderFactory = imageLoaderFactory
    }

    override fun loadAdvert() {
        val advert = advert ?: return // Make sure an advert has been set before loading the advert

        // When AdProviderAIM says not to show this advert, listeners get FAILED and no layout is
        // inflated.
        if (AdProviderAIM.shouldLoadAdvert(advert)) {

            // Show image or video advert
            showAdvert(advert)

        } else {
            listeners.forEach {
                it.onAdvertEvent(AIMAdEvent(AIMAdEvent.AdvertEventType.FAILED))
            }
        }
    }

    /**
     * Set media player to stop when close advert is called
     */
    internal fun setMediaPlayer(mp: MediaPlayer) {
        mediaPlayer = mp
    }

    /**
     * If the advert contains an image then when the image has been loaded start the timer which will close the
     * advert when the display time expires
     */
    internal fun onAdvertLoaded() {
        val advert = advert ?: return

        AdProviderAIM.recordAdvertLoaded(advert)
        // Notify listeners that advert has been loaded
        listeners.forEach { it.onAdvertEvent(AIMAdEvent(AIMAdEvent.AdvertEventType.LOADED)) }

        // Start timer and close adverts when the time expires
        advert.displayTime?.fromSeconds()?.toMillis()?.let { displayTimeMs ->
            val channel = ticker(displayTimeMs, displayTimeMs) // produce a tick after the delay
            tickerChannel = channel
            // Runs closeAdvert on the main thread, where the views and listeners are touched.
            CoroutineScope(Dispatchers.Main).launch {

                for (event in channel) {
                    closeAdvert()
                }

            }
        }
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

    override fun removeAdvertListener(listener: AdvertEventListener) {
        listeners.remove(listener)
    }
}
