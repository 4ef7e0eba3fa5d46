/*
 * Shows companion adverts that follow the player's metadata. After init and loadAdvert, the view
 * listens to the player, and each matching METADATA event starts a request. The first load uses a
 * WebView that is never attached to this view and reports the page's body child count through a
 * JavaScript bridge. Only a populated page leads to a second, attached WebView loading the same
 * URL. That load sends LOADED and starts a timer that later removes the ad and sends CLOSED. Page
 * errors send FAILED, and links to other URLs are handed to an external activity.
 */
package com.renvolia.framework.adverts.obleno.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import advert.AdvertEventListener
import advert.AdvertView
import com.renvolia.framework.adverts.obleno.AdProviderObleNoManager.AD_COMPANION_META_DATA_ID
import com.renvolia.framework.adverts.obleno.AdProviderObleNoManager.KEY_AD_COMPANION_CONTEXT
import com.renvolia.framework.adverts.obleno.AdProviderObleNoManager.KEY_AD_COMPANION_DURATION
import com.renvolia.framework.base.advert.AIMAdEvent
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.AIMPlayerEvent.PlayerEvent
import com.renvolia.framework.base.player.PlayerController
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import layout.LayoutIds
import logging.Logger
import player.core.PlayerEventListener

class AIMObleNoCompanionAdView : AdvertView, PlayerEventListener {

    companion object

    /**
     * Null and -1 until init runs; the request URL is built from both.
     */
    private var serverHost: String? = null
    private var displayZone: Int = -1
    private var player: PlayerController? = null
    private val listeners: MutableList<AdvertEventListener> = CopyOnWriteArrayList()
    /**
     * Time of the latest request, used as a token so that only the newest close timer clears the
     * view; -1 before any request.
     */
    private var requestTime: Long = -1

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun init(serverHost: String, displayZone: Int, player: PlayerController) {
        Logger.d(this, "init serverUrl: $serverHost, displayZone: $displayZone")
        this.serverHost = serverHost
        this.displayZone = displayZone
        this.player = player
    }

    /**
     * Must follow init, because the player reference it registers with is only set there.
     */
    override fun loadAdvert() {
        val inflater = context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
        inflater.inflate(LayoutIds.ad_companion_view, this)
        player?.addPlayerEventListener(this)
    }

    override fun addAdvertListener(listener: AdvertEventListener) {
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    override fun removeAdvertListener(listener: AdvertEventListener) {
        listeners.remove(listener)
    }

    /**
     * Detaches from the player and drops all advert listeners; a close timer already started still
     * runs.
     */
    override fun clearDown() {
        listeners.clear()
        player?.removePlayerEventListener(this)
    }

    override fun playerEventReceived(evt: AIMPlayerEvent) {
        when (evt.event) {
            PlayerEvent.METADATA -> {
                // Metadata with any other id is ignored, as are all other player events.
                if (evt.data?.getString("metadata_id") == AD_COMPANION_META_DATA_ID) {
                    val data = evt.data?.getBundle("metadata")
                    Logger.d(this, "received new ad companion metadata : $data")
                    val contextStr = data?.getString(KEY_AD_COMPANION_CONTEXT)
                    // A missing bundle or missing context also ends here, so no views are removed
                    // and the current ad stays.
                    if (contextStr.isNullOrEmpty()) {
                        Logger.w(
                            this,
                            "AdsSwizz context is empty, advert request will not be attempted"
                        )
                        return
                    }
                    // Set before any load so that close timers from earlier requests no longer
                    // match and leave the new ad alone.
                    requestTime = System.currentTimeMillis()
                    //reset existing ads before requesting new
                    removeAllViews()
                    // The current time is added again here so that each request URL differs.
                    val url =
                        "https://$serverHost/afr?zone_alias=$displayZone&context=$contextStr&cb=${System.currentTimeMillis()}"
                    Logger.d(this, "Ad companion request url : $url")
                    loadCompanionPage(url, data, true)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Called twice per ad: with isInline true from a metadata event to probe the page, then with
     * isInline false from the bridge to display it.
     */
    private fun loadCompanionPage(url: String, metadata: Bundle, isInline: Boolean) {
        val wv = WebView(context)
        wv.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        val settings: WebSettings = wv.settings
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // Only the probe WebView gets the bridge, exposed to page script under the name the
        // client's injected script calls.
        if (isInline) {
            wv.addJavascriptInterface(
                JsBridge(
                    this@AIMObleNoCompanionAdView,
                    url,
                    metadata
                ), "Android"
            )
        }
        wv.webViewClient = CompanionWebViewClient(isInline, this@AIMObleNoCompanionAdView, url)
        wv.setBackgroundColor(Color.TRANSPARENT)
        wv.setLayerType(WebView.LAYER_TYPE_HARDWARE, null)
        wv.setBackgroundResource(android.R.color.transparent)

        // Adding the view, notifying and starting the timer happen before the page loads, so
        // LOADED means the probe found content, not that this load has finished.
        if (!isInline) {
            addView(wv)
            notifyBannerLoaded()
            var duration = 10000L
            try {
                // A missing value keeps 10000 ms, and a non-numeric string throws
                // NumberFormatException, which also keeps the default; for example "15000" gives
                // 15 s.
                duration = metadata.getString(KEY_AD_COMPANION_DURATION)?.toLong() ?: duration
            } catch (nfe: NumberFormatException) {
            }
            // Uses the current requestTime, so a request at t=1000 starts a timer with id 1000; if
            // new metadata sets requestTime to 5000 first, the old timer finds 1000 != 5000 and
            // removes nothing.
            startCloseTimer(requestTime, duration)
        }
        //start the request
        wv.loadUrl(url)
    }

    private fun notifyBannerCleared() {
        Logger.d(this, "onBannerCleared")
        listeners.forEach {
            it.onAdvertEvent(
                AIMAdEvent(
                    AIMAdEvent.AdvertEventType.CLOSED
                )
            )
        }
    }

    private fun notifyBannerLoaded() {
        Logger.d(this, "onBannerLoaded")
        listeners.forEach {
            it.onAdvertEvent(
                AIMAdEvent(
                    AIMAdEvent.AdvertEventType.LOADED
                )
            )
        }
    }

    private fun notifyBannerError() {
        Logger.d(this, "onBannerError")
        listeners.forEach {
            it.onAdvertEvent(
                AIMAdEvent(
                    AIMAdEvent.AdvertEventType.FAILED
                )
            )
        }
    }

    private fun startCloseTimer(id: Long, duration: Long) {
        // Runs on the main thread because it removes views.
        CoroutineScope(Dispatchers.Main).launch {
            createTickerFlow(duration).onEach {
                // The flow emits once, after the delay.
                if (id == requestTime) {
                    this@AIMObleNoCompanionAdView.removeAllViews()
                    notifyBannerCleared()
                }
                // Resolves to the launch block's scope, cancelling this coroutine after its single
                // tick.
                cancel()
            }.launchIn(this)
        }
    }

    private fun createTickerFlow(delay: Long): kotlinx.coroutines.flow.Flow<Unit> = flow {
        kotlinx.coroutines.delay(delay)
        emit(Unit)
    }

    /**
     * Receives calls from page script, which arrive on a WebView background thread rather than the
     * UI thread.
     */
    private class JsBridge(
        private val view: AIMObleNoCompanionAdView,
        private val requestUrl: String,
        private val metadata: Bundle
    ) {
        @JavascriptInterface
        fun onPageFinished(childCount: Int) {
            Logger.d(view, "onPageFinished child count : $childCount")
            // A body with more than one element child counts as populated; zero or one child shows
            // nothing and sends no event.
            if (childCount > 1) {
                Logger.d(view, "ad is populated call onBannerLoaded()")
                // Posted to the view so that the display WebView is created and attached on the UI
                // thread.
                view.post {
                    loadNonInline(view, requestUrl, metadata)
                }
            } else {
                Logger.d(view, "ad is empty do not display")
            }
        }

        companion object {
            private fun loadNonInline(
                view: AIMObleNoCompanionAdView,
                requestUrl: String,
                metadata: Bundle
            ) {
                view.loadCompanionPage(
                    requestUrl,
                    metadata,
                    isInline = false
                )
            }

        }


    }

    /**
     * Drives both loads: it triggers the bridge callback on the probe and adjusts the layout of
     * the displayed page.
     */
    private class CompanionWebViewClient(
        private val isInline: Boolean,
        private val adView: AIMObleNoCompanionAdView,
        private val requestUrl: String
    ) : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // The probe page passes its body's element-child count to the bridge; the displayed
            // page instead has every element limited to 100% of the width.
            if (isInline) {
                view.loadUrl("javascript:Android.onPageFinished(document.getElementsByTagName('body')[0].children.length);")
            } else {
                //transform ad response to fit display
                view.loadUrl("javascript:(function(){ var el = document.querySelectorAll('*');\nfor(var i=0; i<el.length; i++){\n  el[i].style.maxWidth='100%';\n}})()")
            }
        }

        @Deprecated("Deprecated in Java")
        override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            Logger.e(this, "errorCode: $errorCode, description: $description, failingUrl: $failingUrl")
            // Sent for the probe and the displayed page alike, so a failed probe still reports
            // FAILED.
            adView.notifyBannerError()
        }

        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
            // Only the exact request URL loads inside the WebView; any other navigation is
            // cancelled by returning true and opened with ACTION_VIEW, and a failed launch is only
            // logged.
            return if (url != requestUrl) {
                try {
                    val i = Intent(Intent.ACTION_VIEW)
                    i.data = Uri.parse(url)
                    adView.context.startActivity(i)
                } catch (e: Exception) {
                    Logger.w(adView, e)
                }
                true
            } else {
                false
            }
        }
    }
}
