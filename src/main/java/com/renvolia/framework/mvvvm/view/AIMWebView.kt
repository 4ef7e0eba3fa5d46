/*
 * Configures a WebView with JavaScript, a wide viewport and zoom, and forwards page and script
 * events to one optional WebViewCallback. Each constructor builds a page client and a chrome
 * client, and each client holds its own reference to the callback. setCallback hands the callback
 * a controller and pushes the callback into both clients. The controller's clearDown removes the
 * callback from the view and from both clients.
 */
package com.renvolia.framework.mvvvm.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import logging.Logger

open class AIMWebView : WebView {

    /**
     * Handed to each callback when it is attached. Its init re-runs setup, which replaces both
     * clients with new ones bound to the current callback.
     */
    private val controller: WebViewController = object : WebViewController {

        override fun clearDown() {
            // setCallback(null) already clears both clients; detachCallbacks then clears them
            // again directly.
            setCallback(null)
            detachCallbacks()
        }

        override fun goBack() = this@AIMWebView.goBack()

        override fun goForward() = this@AIMWebView.goForward()

        override fun init() = initWebView()

        override fun loadUrl(url: String) = this@AIMWebView.loadUrl(url)

        override fun reload() = this@AIMWebView.reload()

    }

    private var callback: WebViewCallback? = null
    private var pageClient: WebViewPageClient? = null
    private var chromeClient: WebViewChromeClient? = null

    fun setCallback(cb: WebViewCallback?) {
        // onAttached runs before the field changes, so the callback is notified before it starts
        // receiving events. A null callback gets no call and just detaches both clients.
        cb?.onAttached(controller)
        callback = cb
        pageClient?.setCallback3(callback)
        chromeClient?.setCallback2(callback)
    }

    fun loadHtml(html: String) {
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
    }

    constructor(context: Context) :
            super(context) {
        initWebView()
    }

    constructor(context: Context, attrs: AttributeSet?):
            super(context, attrs) {
        initWebView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int):
            super(context, attrs, defStyle) {
        initWebView()
    }

    private fun detachCallbacks() {
        pageClient?.clearCallback()
        chromeClient?.clearCallback()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {

        // set up
        getSettings().also {
            it.setJavaScriptEnabled(true)
            it.setUseWideViewPort(true)
            it.setLoadWithOverviewMode(true)
            it.setSupportZoom(true)
        }

        // Both clients are recreated on every init, so earlier ones are dropped. During
        // construction the callback is still null.
        pageClient = WebViewPageClient().also { it.setCallback3(callback) }

        chromeClient = WebViewChromeClient().also { it.setCallback2(callback) }

        pageClient?.let { setWebViewClient(it) }
        setWebChromeClient(chromeClient)

    }

    private class WebViewPageClient : WebViewClient() {

        private var callback: WebViewCallback? = null

        fun setCallback3(cb: WebViewCallback?) { callback = cb }

        fun clearCallback() {
            callback = null
        }

        override fun onPageFinished(webView: WebView, url: String?) {
            callback?.onPageFinished(url)
        }

        override fun onPageStarted(webView: WebView, url: String?, favIcon: Bitmap?) {
            callback?.onPageStarted(url)
        }

        override fun onReceivedError(
            webView: WebView,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            callback?.onLoadError()
        }

        /**
         * With no callback this returns false, and the WebView loads the URL itself.
         */
        override fun shouldOverrideUrlLoading(webView: WebView, url: String?) =
            callback?.shouldOverrideUrlLoading(url) ?: false

        /**
         * After a renderer crash the view is removed from its parent and destroyed. Returning true
         * keeps the app process alive, but this view must not be used again.
         */
        override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail?): Boolean {
            Logger.e(this, "The WebView rendering process crashed!")
            callback?.onLoadError()
            (view.parent as? ViewGroup)?.removeView(view)
            view.destroy()
            return true // Return true to indicate that we have handled this event
        }

    }

    private class WebViewChromeClient : WebChromeClient() {

        private var callback: WebViewCallback? = null

        fun setCallback2(cb: WebViewCallback?) {
            callback = cb
        }

        fun clearCallback() {
            callback = null
        }

        override fun onJsAlert(view: WebView, url: String?, message: String?, result: JsResult?): Boolean {
            Toast.makeText(view.context, message ?: "", Toast.LENGTH_SHORT).show();
            // The alert is confirmed right after its message is shown as a toast, so the page's
            // script continues without a dialog.
            result?.confirm()
            return true
        }

        override fun onJsConfirm(view: WebView, url: String?, message: String?, result: JsResult?): Boolean {
            Toast.makeText(view.context, message ?: "", Toast.LENGTH_SHORT).show()
            // After the toast, returning false leaves the confirm to the WebView's default
            // handling; the prompt below works the same way.
            return false
        }

        override fun onJsPrompt(
            view: WebView,
            url: String?,
            message: String?,
            defaultValue: String?,
            result: JsPromptResult?
        ): Boolean {
            Toast.makeText(view.context, message ?: "", Toast.LENGTH_SHORT).show()
            return false
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {

            // gets called when progress changes
            Logger.d(this, "Loading: $newProgress%")
            when {
                // Progress of 80 or more counts as loaded, so onLoaded can fire several times for
                // one page, for example at 80, 90 and 100.
                newProgress >= 80 -> callback?.onLoaded()
                else -> callback?.onLoading()
            }

        }

    }

}
