/*
 * Shows a banner advert driven by audio playback. init stores the size and player, loadAdvert
 * inflates the layout, sizes the SyncBannerView and subscribes to both banner and player, and
 * clearDown removes both subscriptions. Player cue-point metadata is passed to the banner, banner
 * callbacks become LOADED, FAILED or CLOSED events for listeners, and visibility pauses or resumes
 * the banner.
 */
package advert.banner

import advert.AdvertEventListener
import advert.AdvertView
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.tritondigital.ads.BannerView
import com.renvolia.framework.adverts.triton.R
import com.renvolia.framework.base.advert.AIMAdEvent
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.PlayerController
import com.tritondigital.ads.SyncBannerView
import logging.Logger
import player.core.PlayerEventListener
import java.util.concurrent.CopyOnWriteArrayList

class TritonBannerAdvert : AdvertView, PlayerEventListener, BannerView.Listener {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var player: PlayerController? = null
    private var bannerView: SyncBannerView? = null
    /**
     * Null until init runs, and loadAdvert turns a null size into 0, so loading before init gives
     * setBannerSize(0, 0).
     */
    private var bannerWidth: Int? = null
    private var bannerHeight: Int? = null

    //region ____ PRIVATE ____
    private val listeners: MutableList<AdvertEventListener> = CopyOnWriteArrayList()

    /**
     * Starts true, turns false on onBannerLoaded and true again in clearDown, so a cleared
     * callback before any load or after teardown sends no CLOSED event.
     */
    var closed: Boolean = true

    private fun pauseBanner() {
        bannerView?.onPause()
    }

    private fun resumeBanner() {
        bannerView?.onResume()
    }
    //endregion ____ PRIVATE ____

    //region ____ OVERIDES ____
    override fun addAdvertListener(listener: AdvertEventListener) {
        // Duplicates are ignored so each listener gets an event once; the copy-on-write list lets
        // listeners be removed while events are dispatched.
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    /**
     * The listener is detached before release so teardown emits nothing, and player is nulled, so
     * a later loadAdvert needs init again to get cue points.
     */
    override fun clearDown() {
        closed = true
        bannerView?.setListener(null)
        bannerView?.release()
        bannerView = null
        player?.removePlayerEventListener(this)
        player = null
    }

    fun init(width: Int, height: Int, player: PlayerController) {
        this.bannerWidth = width
        this.bannerHeight = height
        this.player = player
    }

    override fun loadAdvert() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.triton_banner_ad, this)

        bannerView = findViewById(R.id.bannerView)
        bannerView?.setBannerSize(bannerWidth ?: 0, bannerHeight ?: 0)
        bannerView?.setListener(this)

        player?.addPlayerEventListener(this)
    }

    override fun onBannerCleared(banner: BannerView?) {
        if (!closed) {
            listeners.forEach {
                it.onAdvertEvent(AIMAdEvent(AIMAdEvent.AdvertEventType.CLOSED))
            }
        }
    }

    /**
     * Every error code maps to one FAILED event; the code itself is not passed on.
     */
    override fun onBannerError(banner: BannerView?, code: Int) {
        listeners.forEach {
            it.onAdvertEvent(AIMAdEvent(AIMAdEvent.AdvertEventType.FAILED))
        }
    }

    override fun onBannerLoaded(banner: BannerView?) {
        closed = false
        listeners.forEach {
            it.onAdvertEvent(AIMAdEvent(AIMAdEvent.AdvertEventType.LOADED))
        }
    }

    /**
     * From API 24 aggregated visibility drives pause and resume, and onVisibilityChanged covers
     * older versions, so only one of the two acts on a device.
     */
    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (isVisible) resumeBanner()
            else pauseBanner()
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            if (visibility == View.VISIBLE) resumeBanner()
            else pauseBanner()
        }
    }

    override fun playerEventReceived(evt: AIMPlayerEvent) {
        if (evt.event == AIMPlayerEvent.PlayerEvent.METADATA) {
            // Null data fails this comparison, so only events carrying metadata_id
            // triton_cue_point forward their nested metadata bundle.
            if (evt.data?.getString("metadata_id") == "triton_cue_point") {
                Logger.d(this, "received cue point ${evt.data?.getBundle("metadata")} in metadata")
                bannerView?.loadCuePoint(evt.data?.getBundle("metadata"))
            }
        }
    }

    override fun removeAdvertListener(listener: AdvertEventListener) {
        listeners.remove(listener)
    }
    //endregion ____ OVERIDES ____
}
