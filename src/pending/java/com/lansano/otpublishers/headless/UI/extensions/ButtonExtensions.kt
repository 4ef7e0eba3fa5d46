/*
 * Button styling helpers. applyButtonProperty sets the font through applyFont, then the text size
 * and text color, and finally hands background and border to ButtonUiHelper. applyFont prefers a
 * typeface registered in OTConfiguration under the font name, and otherwise builds one from the
 * font family and style.
 */
package com.lansano.otpublishers.headless.UI.extensions

import android.graphics.Color
import android.graphics.Typeface
import android.widget.Button
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.UI.Helper.ButtonUiHelper
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty
import com.lansano.otpublishers.headless.UI.UIProperty.FontProperty

internal fun Button.applyTextColor(color: String?) {
    if (color.isNullOrEmpty()) return

    setTextColor(Color.parseColor(color))
}

internal fun Button.applyFont(titleFontProperty: FontProperty, otConfiguration: OTConfiguration?) {

    run {
        titleFontProperty.fontName?.let { fontName ->
            if (fontName.isNotEmpty()) {
                otConfiguration?.getOtTypeFaceMap(fontName)?.let {
                    this.typeface = it
                    // This return exits applyFont itself, because run and let are inline, so the
                    // family and style fallback below is skipped.
                    return
                }
            }
        }
        // If preference center font is null or not found
        // Fetch from property object
        var style: Int = titleFontProperty.fontStyle
        // A style of -1 means unset: the button's current typeface style is kept, so a bold
        // typeface yields Typeface.BOLD.
        if (style == -1) {
            style = this.typeface?.style ?: -1
        }
        this.typeface = if (titleFontProperty.fontFamily.isNullOrEmpty()) {
            Typeface.create(this.typeface, style)
        } else {
            Typeface.create(titleFontProperty.fontFamily, style)
        }
    }
}

internal fun Button.applyButtonProperty(
    buttonProperty: ButtonProperty,
    backgroundColor: String?,
    textColor: String?,
    borderColor: String?,
    otConfiguration: OTConfiguration?
) {
    buttonProperty.fontProperty.apply {
        this@applyButtonProperty.applyFont(this, otConfiguration)

        if(!fontSize.isNullOrEmpty()) {
            // The setter reads the number as sp, so "14" gives 14sp; a non-numeric string throws
            // NumberFormatException.
            this@applyButtonProperty.textSize = fontSize!!.toFloat()
        }
    }

    applyTextColor(textColor)

    // Set button background
    ButtonUiHelper.applyButtonUi(
        context,
        this,
        buttonProperty,
        backgroundColor,
        borderColor
    )
}
