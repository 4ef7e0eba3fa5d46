@file:JvmName("WebViewBindingsKt")

package com.renvolia.framework.mvvvm.view

import androidx.databinding.BindingAdapter

/**
 * [AIMWebView] initialisation with HTML.
 *
 * Will only load the html, if there is a [WebViewCallback] to invoke.
 *
 * @param html - the html to display.
 * @param callback - a [WebViewCallback].
 */
@BindingAdapter("android:initWithHtml", "android:callback")
fun AIMWebView.initWithHtml(html: String, callback: WebViewCallback?) {
    // Without a callback the existing callback is cleared and no HTML is loaded.
    if (callback == null) setCallback(null) else {
        setCallback(callback)
        loadHtml(html)
    }
}

/**
 * [AIMWebView] initialisation with Url.
 *
 * Will only set a url, if there is a [WebViewCallback] to invoke.
 *
 * @param webUrl - url to load.
 * @param callback - a [WebViewCallback].
 */
@BindingAdapter("android:initWithUrl", "android:callback")
fun AIMWebView.initWithUrl(webUrl: String, callback: WebViewCallback?) {
    // Without a callback the existing callback is cleared and nothing is loaded.
    if (callback == null) setCallback(null) else {
        setCallback(callback)
        loadUrl(webUrl)
    }
}
