/*
 * Accessibility delegate that keeps the default node info and adds a click action whose label is
 * the string given at construction.
 */
package com.lansano.otpublishers.headless.UI.extensions

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.ACTION_CLICK

internal class ClickActionDelegate(private val actionLabel: String?) :
    AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        // A null actionLabel still adds the click action, only without a custom label.
        info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat(ACTION_CLICK, actionLabel))
    }
}
