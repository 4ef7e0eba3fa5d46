/*
 * App bar layout whose coordinator behavior tells the scrolling view, on each nested pre-scroll,
 * whether that view has reached the bottom edge of the app bar's toolbar. getBehavior hands out
 * one Behavior instance held by the layout. That behavior finds and caches the first Toolbar in
 * the app bar's subtree, compares screen positions, and calls the target back before the standard
 * AppBarLayout scrolling runs.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

class AIMNestedWebViewAppBarLayout : AIMAppBarLayout {

    /**
     * One instance per layout, so the toolbar cached inside it is looked up only until the first
     * search succeeds.
     */
    private val nestedBehavior = Behavior()

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun getBehavior(): CoordinatorLayout.Behavior<AppBarLayout> = nestedBehavior

    open class Behavior : AppBarLayout.Behavior() {
        private var toolbar: Toolbar? = null

        override fun onNestedPreScroll(
            coordinatorLayout: CoordinatorLayout,
            child: AppBarLayout,
            target: View,
            dx: Int,
            dy: Int,
            consumed: IntArray,
            type: Int
        ) {
            if (toolbar == null) {
                toolbar = findToolbar(child)
            }

            // With no toolbar in the subtree, the method returns before super, so the app bar does
            // no pre-scroll handling at all.
            toolbar?:return

            val toolbarLocation = intArrayOf(0, 0)
            toolbar?.getLocationOnScreen(toolbarLocation)
            val webLocation = intArrayOf(0, 0)
            target.getLocationOnScreen(webLocation)

            // Screen y of the toolbar's bottom edge: a toolbar at y 100 with height 56 gives 156.
            val toolbarArticleY = toolbarLocation[1] + (toolbar?.height ?: 0)

            val content = intArrayOf(0, 0)
            child.getLocationOnScreen(content)

            // The target must implement ToolbarCollapseListener, otherwise this cast throws
            // ClassCastException.
            val listener = target as ToolbarCollapseListener
            // A target top at 150 against an edge of 156 reports collapsed; at 160 it reports
            // expanded, and dy is passed along either way.
            if (webLocation[1] <= toolbarArticleY) {
                listener.onChangeCollapseToolbar(isCollapsed = true, dy)
            } else {
                listener.onChangeCollapseToolbar(isCollapsed = false, dy)
            }

            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        }

        /**
         * Depth-first search in child order that stops at the first Toolbar found, including
         * inside nested groups.
         */
        private fun findToolbar(viewGroup: ViewGroup): Toolbar? {
            val childCount = viewGroup.childCount
            var result: Toolbar? = null
            var position = 0
            while (position < childCount && result == null) {
                when (val view = viewGroup.getChildAt(position)) {
                    is Toolbar -> result = view
                    is ViewGroup -> result = findToolbar(view)
                    else -> {
                    }
                }
                position++
            }
            return result
        }
    }
}
