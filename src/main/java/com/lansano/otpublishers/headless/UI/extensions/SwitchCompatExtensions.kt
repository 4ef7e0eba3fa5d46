/*
 * Tints a switch's track and thumb from color strings, falling back to library color resources
 * when a string is null or empty.
 */
package com.lansano.otpublishers.headless.UI.extensions

import android.graphics.Color
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import com.lansano.otpublishers.headless.R

internal fun SwitchCompat.applySwitchColors(trackColor: String?, thumbColor: String?) {
    // A non-empty string that Color.parseColor cannot read throws IllegalArgumentException instead
    // of falling back.
    if (!trackColor.isNullOrEmpty()) {
        trackDrawable.setTint(Color.parseColor(trackColor))
    } else {
        trackDrawable.setTint(ContextCompat.getColor(context, R.color.light_greyOT))
    }

    if (!thumbColor.isNullOrEmpty()) {
        thumbDrawable.setTint(Color.parseColor(thumbColor))
    } else {
        thumbDrawable.setTint(ContextCompat.getColor(context, R.color.contentTextColorOT))
    }
}
