/*
 * Shows companion ad content in a FrameLayout using two WebViews. Each new resource loads into the
 * hidden WebView, which is swapped in once its page reports visible while the view is on screen.
 * The model starts in onAttachedToWindow and signals readiness through onInitializationFinished.
 * From then on, changes to visibility, size or alpha register or unregister the view with the
 * model. The model pushes content through onUpdate. Touch ups on static content and link clicks
 * inside pages both go through handleClickThrough. Detaching from the window unregisters the model
 * and cleans it up.
 */
package com.ad.core.companion

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.webkit.WebResourceError
import android.widget.FrameLayout
import androidx.annotation.Keep
import com.ad.core.companion.internal.AdCompanionModelInterface
import logging.DefaultLogger
import companion.CompanionModel
import companion.CompanionWebView
import companion.WebClient
import java.lang.ref.WeakReference
import kotlin.math.min
import util.toPx

class AdCompanionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr), AdCompanionModelInterface.Listener {

    /**
     * Called from the web client listener, handleClickThrough and clearContent. If
     * shouldOverrideClickThrough returns true, both willLeaveApplication and the external activity
     * launch are skipped.
     */
    @Keep
    interface Listener {
        /** Called when a new companion ad is ready to be displayed. */
        fun willLoadAd(adCompanionView: AdCompanionView)

        /** Called when a new companion ad is displayed. */
        fun didDisplayAd(adCompanionView: AdCompanionView)

        /** Called when the companion ad is no longer displayed. */
        fun didEndDisplay(adCompanionView: AdCompanionView)

        /** Called when there was an error loading the ad companion content. */
        fun didFailToDisplayAd(adCompanionView: AdCompanionView, error: Error)

        /**
         * request to notify if user has clicked through on creative,
         * should return false in normal cases
         * if user has provided custom destination URL it should return true
         * else it return false
         */
        fun shouldOverrideClickThrough(adCompanionView: AdCompanionView, uri: Uri): Boolean

        /** Called when the user will be redirected to an external application. */
        fun willLeaveApplication(adCompanionView: AdCompanionView)

        /** Called when a WebView render process terminated unexpectedly. */
        fun onRenderProcessGone(adCompanionView: AdCompanionView, didCrash: Boolean)
    }

    /**
     * Each instance takes the next value of the counter shared in the companion object, so the
     * first view created gets 1.
     */
    val companionId = ++idCounter

    // Listener and flags
    var listener: Listener? = null
    /**
     * Becomes true only after a page is swapped in on screen. clearContent uses it so
     * didEndDisplay fires at most once per displayed ad.
     */
    private var viewHasContent = false
    /**
     * True only while the current resource is STATIC. It gates the touch-driven click-through, so
     * HTML and iframe content rely on onUrlClicked instead.
     */
    private var urlLoaded = false
    /**
     * Trimmed copy of the click-through from the last onUpdate that had shouldUpdate set. A null
     * or empty value disables touch click-through.
     */
    internal var clickThroughUrlString: String? = null
    /**
     * Requested content size, which is converted with toPx. Null or non-positive values make the
     * WebViews fill the whole view.
     */
    internal var contentWidth: Int? = null
    internal var contentHeight: Int? = null
    /**
     * Tracks the model registration so register and unregister are not repeated. It holds
     * register's result, so a failed register is retried on the next visibility check.
     */
    internal var isRegistered = false
    /**
     * Set by onInitializationFinished and cleared by reconnect. While it is false,
     * updateRegistration does nothing.
     */
    internal var ipcInitializationDone = false

    /**
     * Default fill-parent params. Both WebViews share this object, and clearContent restores it.
     */
    private val fullLayoutParams: LayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

    // Model and webView
    internal val companionModel = CompanionModel(companionId).apply { listener = this@AdCompanionView }

    /**
     * Declared above the init block, so it already exists when createWebView wraps it in a
     * WeakReference. This property holds the only strong reference shown, keeping the listener
     * alive as long as the view.
     */
    internal val webClientListener = object : WebClient.Listener {
        override fun onWillLoad() {
            listener?.willLoadAd(this@AdCompanionView)
        }

        // The swap happens only if the view is really on screen. Otherwise the freshly loaded page
        // stays hidden and didDisplayAd is not sent.
        override fun onPageVisible() {
            if (isVisible()) {
                listener?.didDisplayAd(this@AdCompanionView)
                viewHasContent = true
                companionModel.fireCreatedViewTrackingUrls()
                showNext()
            }
        }

        // With a null error this gives the string "null", because toString is called on a nullable
        // value.
        override fun onReceivedError(error: WebResourceError?) {
            val description = error?.description.toString()
            companionModel.onContentFailedToLoad(error?.errorCode, description)
            listener?.didFailToDisplayAd(this@AdCompanionView, Error(description))
        }

        override fun onUrlClicked(url: Uri) {
            handleClickThrough(url)
        }

        // Both WebViews are removed and dropped. Every later load, swap or layout call on them
        // then does nothing, so the view stays empty.
        override fun onRenderProcessGone(didCrash: Boolean) {
            removeView(frontWebView)
            frontWebView = null
            removeView(backWebView)
            backWebView = null

            listener?.onRenderProcessGone(this@AdCompanionView, didCrash)
        }
    }

    /**
     * currentWebView is the one last swapped in. The loaders always write into the other one.
     */
    internal var frontWebView: CompanionWebView? = null
    internal var backWebView: CompanionWebView? = null
    private var currentWebView: CompanionWebView? = null

    /**
     * Both WebViews start hidden with a transparent background. Setting currentWebView to back
     * makes the first load go to front: the loader picks front, then showNext makes front visible
     * and current. The next load then goes to back.
     */
    init {
        frontWebView = createWebView(context)
        backWebView = createWebView(context)

        frontWebView?.layoutParams = fullLayoutParams
        backWebView?.layoutParams = fullLayoutParams

        backWebView?.visibility = View.GONE
        frontWebView?.visibility = View.GONE

        frontWebView?.setBackgroundColor(0x00000000)
        backWebView?.setBackgroundColor(0x00000000)

        currentWebView = backWebView

        // Any XML attribute whose name contains "background" counts. White is applied only when
        // none is found.
        var backgroundPresent = false
        attrs?.let {
            for (i in 0 until attrs.attributeCount) {
                if (attrs.getAttributeName(i).contains("background")) {
                    backgroundPresent = true
                    break
                }
            }
        }
        if (backgroundPresent.not()) setBackgroundColor(Color.WHITE)
    }

    /**
     * AdCompanionView lifecycle methods
     */

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Initialization completes asynchronously through onInitializationFinished, which enables
        // registration.
        companionModel.initialize()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        lifecycleOnDestroy()
    }

    /**
     * AdCompanionView layouting methods
     */

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        // Masking with ACTION_MASK drops the pointer index bits, so an up event is matched
        // whatever pointer it came from. The method always returns false, so the WebViews still
        // receive every touch.
        if (event != null) {
            val action = event.action and MotionEvent.ACTION_MASK
            if (action == MotionEvent.ACTION_UP) {
                companionModel.notifyMotionEventUp(event)
                if (urlLoaded) {
                    clickThroughUrlString?.let {
                        if (it.isNotEmpty()) {
                            val uri = Uri.parse(clickThroughUrlString)
                            handleClickThrough(uri)
                        }
                    }
                }
            }
        }

        return false
    }

    /**
     * Resizes the WebViews to the new bounds before super positions the children.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val viewWidth = right - left
        val viewHeight = bottom - top
        updateWebViewLayoutParams(viewWidth, viewHeight)

        super.onLayout(changed, left, top, right, bottom)
    }

    override fun onSetAlpha(alpha: Int): Boolean {
        val result = super.onSetAlpha(alpha)
        updateRegistration()

        return result
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateRegistration()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        updateRegistration()
    }

    /**
     * Visible here means shown, non-zero alpha and a non-zero size. checkForNewData runs on every
     * visible pass, even when the view is already registered. Unregister is called only if a
     * registration is held.
     */
    private fun updateRegistration() {
        if (ipcInitializationDone) {
            val visible = isShown && this.alpha > 0 && this.width > 0 && this.height > 0
            if (visible) {
                companionModel.checkForNewData()
                if (isRegistered.not()) isRegistered = companionModel.register()
            } else {
                if (isRegistered) {
                    isRegistered = false
                    companionModel.unregister()
                }
            }
        }
    }

    /**
     * Lifecycle methods
     */

    fun lifecycleOnDestroy() {
        // Unregisters unconditionally, whether or not a registration is held, then releases the
        // model.
        isRegistered = false
        companionModel.unregister()
        companionModel.cleanup()
    }

    fun reconnect() {
        // Clearing the flag first makes the following updateRegistration return at once. The model
        // is then cleaned and re-initialized, and registration resumes after
        // onInitializationFinished.
        ipcInitializationDone = false
        updateRegistration()
        isRegistered = false
        companionModel.cleanup()
        companionModel.initialize()
    }

    /**
     * Callback methods
     */

    override fun onInitializationFinished(companionId: Int) {
        // Checks registration immediately, since the view may already be visible when
        // initialization ends.
        ipcInitializationDone = true
        updateRegistration()
    }

    override fun onUpdate(
        companionId: Int,
        shouldUpdate: Boolean,
        companionResource: String?,
        companionResourceType: CompanionResourceType?,
        companionClickThrough: String?,
        companionWidth: Int?,
        companionHeight: Int?
    ) {
        DefaultLogger.d("AdCompanionView", "onUpdate: [${this.companionId}] companionResourceType = $companionResourceType")

        // When shouldUpdate is false, all other arguments are ignored and the current content
        // stays.
        if (shouldUpdate.not()) return

        clickThroughUrlString = companionClickThrough?.trim()
        // A missing resource or a missing type clears the view. The click-through string was
        // already replaced above.
        if (companionResource == null || companionResourceType == null) {
            clearContent()
        } else {
            contentWidth = companionWidth
            contentHeight = companionHeight

            // Re-adds the WebViews on the first content, or after clearContent removed them. Back
            // is added last, so it is drawn above front.
            if (childCount == 0) {
                frontWebView?.let { addView(it) }
                backWebView?.let { addView(it) }
            }

            // Uses the current size, which is 0 before the first layout. onLayout recomputes the
            // params with real bounds.
            updateWebViewLayoutParams(width, height)

            urlLoaded = false
            when (companionResourceType) {
                CompanionResourceType.STATIC -> {
                    urlLoaded = true
                    loadUrl(companionResource)
                }
                CompanionResourceType.IFRAME -> loadIFrame(companionResource)
                CompanionResourceType.HTML -> loadHtmlData(companionResource)
            }
        }
    }

    /**
     * WebView specific methods
     */

    /**
     * Create a webView with the [WebClient] with its listener
     * @param context - used to instantiate the WebView
     * @return a [CompanionWebView]
     */
    private fun createWebView(context: Context): CompanionWebView {
        val webClient = WebClient()
        webClient.setListener(WeakReference(webClientListener))

        return CompanionWebView(context, webClient)
    }

    /**
     * Requires a visible global rect that intersects the full display rect taken from system
     * display metrics. getGlobalVisibleRect returns false when the view is entirely clipped.
     */
    private fun isVisible(): Boolean {
        return if (isShown
            && alpha != 0f
            && width != 0
            && height != 0
        ) {
            val actualPosition = Rect()
            val isGlobalVisible = getGlobalVisibleRect(actualPosition)

            val screen = Rect(0, 0, Resources.getSystem().displayMetrics.widthPixels, Resources.getSystem().displayMetrics.heightPixels)
            isGlobalVisible && Rect.intersects(actualPosition, screen)
        } else {
            false
        }
    }

    /**
     * Shows whichever WebView is not current, hides the other, and makes the shown one current.
     */
    private fun showNext() {
        currentWebView = if (currentWebView == frontWebView) {
            backWebView?.visibility = View.VISIBLE
            frontWebView?.visibility = View.GONE
            backWebView
        } else {
            frontWebView?.visibility = View.VISIBLE
            backWebView?.visibility = View.GONE
            frontWebView
        }
    }

    /**
     * Update the layout params for the webView
     */
    private fun updateWebViewLayoutParams(viewWidth: Int, viewHeight: Int) {
        // Example: if toPx turns 300x250 into 600x500 and the view is 400x400, the width
        // overflows. The ratios are 400/300 = 1.333 and 400/250 = 1.6, so the scale is 1.333. The
        // result is 300×1.333+0.5 = 400 by 250×1.333+0.5 = 333, centered, keeping the aspect
        // ratio. Content that fits keeps its converted size, also centered.
        DefaultLogger.d("AdCompanionView", "setWebViewLayoutParams: contentWidth = $contentWidth, contentHeight = $contentHeight")

        val currentLayoutParams = frontWebView?.layoutParams

        var newLayoutParams: LayoutParams = fullLayoutParams

        if (contentWidth != null
            && contentHeight != null
            && contentWidth!! > 0
            && contentHeight!! > 0
        ) {
            val contentWidthPx = context.toPx(contentWidth!!)
            val contentHeightPx = context.toPx(contentHeight!!)
            DefaultLogger.d("AdCompanionView", "setWebViewLayoutParams: viewWidth = $viewWidth, viewHeight = $viewHeight")
            DefaultLogger.d("AdCompanionView", "setWebViewLayoutParams: contentWidthPx = $contentWidthPx, contentHeightPx = $contentHeightPx")

            newLayoutParams = if (contentWidthPx > viewWidth || contentHeightPx > viewHeight) {
                val widthRatio = viewWidth / contentWidth!!.toDouble()
                val heightRatio = viewHeight / contentHeight!!.toDouble()
                val scale = min(widthRatio, heightRatio)

                val scaledContentWidthPx = (contentWidth!! * scale + 0.5).toInt()
                val scaledContentHeightPx = (contentHeight!! * scale + 0.5).toInt()
                DefaultLogger.d("AdCompanionView", "setWebViewLayoutParams: scaledContentWidthPx = $scaledContentWidthPx, scaledContentHeightPx = $scaledContentHeightPx")

                LayoutParams(scaledContentWidthPx, scaledContentHeightPx, Gravity.CENTER)
            } else {
                LayoutParams(contentWidthPx, contentHeightPx, Gravity.CENTER)
            }
        }

        // Only front's old size is compared. Posting requestLayout defers it past the current
        // pass, since this method also runs from onLayout.
        if (currentLayoutParams == null || newLayoutParams.width != currentLayoutParams.width || newLayoutParams.height != currentLayoutParams.height) {
            frontWebView?.layoutParams = newLayoutParams
            backWebView?.layoutParams = newLayoutParams

            Handler(Looper.getMainLooper()).postDelayed({
                frontWebView?.requestLayout()
                backWebView?.requestLayout()
            }, 0L)
        }
    }

    /**
     * A method handling click through action
     * @param uri - the url to redirect to
     */
    private fun handleClickThrough(uri: Uri) {
        // Click tracking fires before the listener is asked, so it is counted even when the
        // click-through is overridden.
        companionModel.fireCompanionClickTrackingUrls()

        var dispatched = false

        listener?.let {
            if (it.shouldOverrideClickThrough(this, uri)) {
                dispatched = true
            }
        }

        if (dispatched.not()) {
            listener?.willLeaveApplication(this)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // NEW_TASK lets the activity start from a context that is not an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                DefaultLogger.d("AdCompanionView", "handleClickThrough: no activity for $uri")
            }
        }
    }

    /**
     * Clear the AdCompanionView
     */
    fun clearContent() {
        // currentWebView is left unchanged, so the next load still goes into the other WebView.
        if (viewHasContent) {
            listener?.didEndDisplay(this)
            viewHasContent = false
        }

        removeAllViews()
        frontWebView?.visibility = View.GONE
        backWebView?.visibility = View.GONE
        frontWebView?.layoutParams = fullLayoutParams
        backWebView?.layoutParams = fullLayoutParams

        contentWidth = null
        contentHeight = null
    }

    /**
     * Load an HTML resource in the inactive webView
     * @param htmlData - the HTML resource
     */
    internal fun loadHtmlData(htmlData: String) {
        // The base URL is null. Once the page reports visible, showNext swaps this WebView in.
        val webView = if (currentWebView == frontWebView) backWebView else frontWebView
        webView?.loadDataWithBaseURL(
            null,
            htmlData,
            "text/html; charset=UTF-8;",
            null,
            null
        )
    }

    /**
     * Load an iFrame resource in the inactive webView
     * @param iFrameData - the iFrame resource
     */
    internal fun loadIFrame(iFrameData: String) {
        // The iframe markup is loaded the same way as the HTML data, into the inactive WebView.
        val webView = if (currentWebView == frontWebView) backWebView else frontWebView
        webView?.loadDataWithBaseURL(
            null,
            iFrameData,
            "text/html; charset=UTF-8;",
            null,
            null
        )
    }

    /**
     * Load a static resource in the inactive webView
     * @param urlString - the static resource
     */
    internal fun loadUrl(urlString: String) {
        // Only STATIC resources arrive here, and onUpdate has already set urlLoaded for them.
        val webView = if (currentWebView == frontWebView) backWebView else frontWebView
        webView?.loadUrl(urlString)
    }

    companion object {
        /**
         * Shared by all instances and only ever incremented, so ids are never reused within the
         * process.
         */
        private var idCounter: Int = 0
    }
}
