/*
 * Tints a drawable with a color parsed from a color string.
 */
package com.lansano.otpublishers.headless.UI.extensions

import android.graphics.Color
import android.graphics.drawable.Drawable

internal fun Drawable.applyTint(color: String?) {
    setTint(Color.parseColor(color))
}
