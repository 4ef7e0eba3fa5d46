/*
 * Switches a Material tab layout between scrollable tabs and fixed, full-width tabs, depending on
 * whether its content fits in the parent. The check starts from a boolean XML attribute read in
 * the attribute constructors, or from a direct call. It first sets scrollable mode, then posts the
 * width comparison so it runs after layout, when measured widths exist.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.view.children
import com.google.android.material.tabs.TabLayout
import com.renvolia.framework.mvvvm.StyleableRes

class AIMTabLayout : TabLayout {

    constructor(context: Context) : super(context) {
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        context.obtainStyledAttributes(attrs, StyleableRes.AIMTabLayout, defStyle, 0).also {
            applyAttributes(it)
            it.recycle()
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        context.obtainStyledAttributes(attrs, StyleableRes.AIMTabLayout, 0, 0).also {
            applyAttributes(it)
            it.recycle()
        }
    }

    private fun applyAttributes(ta: TypedArray) {
        if (ta.getBoolean(StyleableRes.AIMTabLayout_autoAdjustTabMode, false)) {
            autoAdjustTabModeForContainer()
        }
    }

    fun autoAdjustTabModeForContainer() {
        setTabMode(TabLayout.MODE_SCROLLABLE)
        post { adjustTabMode(this) }
    }

    // Use fixed, full-width tabs when they all fit in the parent, otherwise keep them scrollable
    private fun adjustTabMode(layout: AIMTabLayout) {

        val parent = layout.parent
        if (parent is ViewGroup) {

            var calculatedWidth = 0
            // Sums the measured widths of the layout's direct children. For example, widths of 120
            // and 200 give 320, which fits a parent 360 wide.
            layout.children.forEach { child -> calculatedWidth += child.measuredWidth }

            val actualWidth = parent.measuredWidth

            // Equal widths count as fitting, so fixed, filled tabs are chosen in that case too.
            if (actualWidth >= calculatedWidth) {

                val layoutParams = layout.layoutParams
                layoutParams.width = LayoutParams.MATCH_PARENT
                layout.layoutParams = layoutParams

                layout.tabMode = TabLayout.MODE_FIXED
                layout.tabGravity = TabLayout.GRAVITY_FILL

            } else layout.tabMode = TabLayout.MODE_SCROLLABLE
        }

    }

}
