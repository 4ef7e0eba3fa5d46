/*
 * Click span that hands the wrapped URLSpan's URL to UrlOpener along with the stored context.
 */
package com.lansano.otpublishers.headless.UI.extensions

import android.content.Context
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import com.lansano.otpublishers.headless.Internal.UrlOpener

internal class UrlClickableSpan(val context: Context, private val urlSpan: URLSpan) :
    ClickableSpan() {

    /**
     * The clicked view is ignored; only the stored context is used.
     */
    override fun onClick(view: View) {
        UrlOpener.openUrl(context, urlSpan.url)
    }

}
