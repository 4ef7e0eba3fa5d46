/*
 * A horizontal scroll view built on LockedHorizontalScrollView that every constructor sets up the
 * same way through configure. Each instance renders on a hardware layer, shows no scroll bars, and
 * swallows long presses without haptic feedback.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

class NewsDetailNestedWebView : LockedHorizontalScrollView {
    constructor(context: Context) : super(context) { configure() }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { configure() }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { configure() }

    private fun configure() {
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        isLongClickable = false
        // The listener returns true, so a long press counts as handled and produces no further
        // long-click behaviour.
        setOnLongClickListener { v -> consumeLongClick(v) }
        isHapticFeedbackEnabled = false
    }

    private fun consumeLongClick(v: View): Boolean {
        // Consume the long click event
        return true
    }
}
