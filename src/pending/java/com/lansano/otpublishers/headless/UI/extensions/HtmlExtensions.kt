/*
 * Parses an HTML string into a mutable spannable whose link spans are swapped for
 * UrlClickableSpan.
 */
package com.lansano.otpublishers.headless.UI.extensions

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.style.URLSpan
import com.lansano.otpublishers.headless.UI.Helper.ButtonUiHelper

fun String.toSpannableHtml(context: Context) = run {
    // API 24 and above use legacy mode; older versions parse with no image getter and with
    // ButtonUiHelper's custom tag handler.
    val text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    else
        Html.fromHtml(this, null, ButtonUiHelper.CustomTagHandler())

    val spannableText = SpannableStringBuilder(text)

    // Replace each URLSpan with a span that opens the link through UrlOpener
    spannableText.getSpans(0, text.length, URLSpan::class.java).forEach { urlSpan ->
        val start = spannableText.getSpanStart(urlSpan)
        val end = spannableText.getSpanEnd(urlSpan)
        val flags = spannableText.getSpanFlags(urlSpan)
        spannableText.setSpan(UrlClickableSpan(context, urlSpan), start, end, flags)
        // Each replacement keeps the original start, end and flags, and removing the URLSpan
        // leaves one clickable span over the link.
        spannableText.removeSpan(urlSpan)
    }

    spannableText
}
