/*
 * Drawer layout that stops intercepting touches that land inside a registered recycler view while
 * the navigation drawer is open, so the list receives the gesture instead of the drawer. Callers
 * register both views through the setters, and the references are dropped when the layout is
 * detached. setFullScreen widens the drawer to the display's full width.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView

class HomeDrawerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : DrawerLayout(context, attrs, defStyleAttr) {

    private var lorraTecRecyclerView: RecyclerView? = null
    private var navigationView: NavigationView? = null

    fun setLorraTecRecyclerView(recyclerView: RecyclerView) {
        lorraTecRecyclerView = recyclerView
    }

    fun setNavigationView(navigationView: NavigationView?) {
        this.navigationView = navigationView
    }

    private fun clearViewReferences() {
        lorraTecRecyclerView = null
        navigationView = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing after detach means the layout holds no registered views once it leaves the
        // window.
        clearViewReferences()
    }

    /**
     * Shifts the view's drawing rect to the view's on-screen position and tests the raw screen
     * coordinates of the touch. For example, a rect of 0,0,300,500 at screen position 100,200
     * becomes 100,200,400,700. Returns false when no recycler view is registered.
     */
    private fun isTouchInLorraTec(ev: MotionEvent): Boolean {
        lorraTecRecyclerView?.let {
            val rect = Rect()
            it.getDrawingRect(rect)
            val locOnScreen = IntArray(2)
            it.getLocationOnScreen(locOnScreen)
            rect.offset(locOnScreen[0], locOnScreen[1])
            return rect.contains(ev.rawX.toInt(), ev.rawY.toInt())
        }
        return false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val isTouchInRecyclerView = isTouchInLorraTec(ev)
        // With no navigation view registered, the drawer counts as closed.
        val isDrawerOpen = navigationView?.let { isDrawerOpen(it) } ?: false
        // Let the station switcher handle its own touches while the drawer is open
        return if (isTouchInRecyclerView && isDrawerOpen) false else super.onInterceptTouchEvent(ev)
    }

    fun setFullScreen() {
        val params = navigationView?.layoutParams
        // System display metrics give the physical display width in pixels.
        params?.width = Resources.getSystem().displayMetrics.widthPixels
        navigationView?.layoutParams = params
    }
}
