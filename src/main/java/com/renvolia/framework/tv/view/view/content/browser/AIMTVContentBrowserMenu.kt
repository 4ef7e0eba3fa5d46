/*
 * A focusable frame used as the browser's menu. Every constructor tags the instance under
 * R.id.focusable_tag_key with its log-friendly name plus a random long, which gives each instance
 * its own tag value that ContentRowView can look up.
 */
package com.renvolia.framework.tv.view.view.content.browser

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.renvolia.framework.tv.R
import kotlin.random.Random
import logging.getLogFriendlyName
import focus.FocusAware

class AIMTVContentBrowserMenu : FrameLayout, FocusAware {

    constructor(context: Context) : super(context) {
        setupFocusTag()
    }

    constructor(
        context: Context, attrs: AttributeSet
    ) : super(context, attrs) {
        setupFocusTag()
    }

    constructor(
        context: Context, attrs: AttributeSet, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        setupFocusTag()
    }

    private fun setupFocusTag() {
        setTag(
            R.id.focusable_tag_key,
            "${getLogFriendlyName()}_${random.nextLong()}"
        )
        isFocusable = true
    }

    companion object {
        /**
         * One generator is shared by all instances and seeded from the clock once, when the class
         * loads.
         */
        private val random = Random(System.currentTimeMillis())
    }

}
