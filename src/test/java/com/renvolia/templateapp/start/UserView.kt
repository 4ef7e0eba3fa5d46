/*
 * Models what a user sees of and can do to the views of Robolectric windows. frame advances the
 * main looper and draws every attached window. rectOnScreen and coveredBy decide whether a view is
 * seen. touch sends a down and an up through the window's root, the way input reaches it. The
 * object keeps one reusable frame bitmap as state. touch relies on the views having been laid out,
 * so callers run frame before the first touch of a newly shown screen.
 */
package com.renvolia.templateapp.start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration

/**
 * What a user sees of a window and how a finger reaches it: a view is seen when it is shown with a
 * non-zero size on screen and no view drawn after it covers it; a tap is a touch (down, up) sent to
 * the view's window at the centre of the view's rect on screen. The tests run at a phone's size
 * (robolectric.properties).
 */
object UserView {

    /**
     * Lets the window lay out and draw what changed: the main looper runs a frame's worth of time,
     * then each window draws, as a device's does each frame (what moves on each draw, such as the
     * drawer's slide, moves on; Robolectric's windows draw nothing themselves).
     */
    fun frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17))
        // WindowManagerGlobal is a hidden class, so it is reached by reflection. Its mViews list
        // holds the root view of every window that has been added, dialogs included.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        // toList copies the roots first, so a window added or removed during a draw does not
        // disturb the loop.
        for (root in ReflectionHelpers.getField<List<View>>(global, "mViews").toList())
            // Windows that are detached or have no size yet are skipped, since a zero-sized bitmap
            // cannot be created.
            if (root.isAttachedToWindow && root.width > 0 && root.height > 0) root.draw(Canvas(frameBitmap(root.width, root.height)))
    }

    private var frameBitmap: Bitmap? = null

    /**
     * The bitmap is reused while the window size stays the same; a new size allocates a new bitmap
     * and keeps that one instead.
     */
    private fun frameBitmap(width: Int, height: Int): Bitmap =
        frameBitmap?.takeIf { it.width == width && it.height == height }
            ?: Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { frameBitmap = it }

    /** The view's rect on screen (window coordinates), or null when none of it is there. */
    fun rectOnScreen(v: View): Rect? {
        val r = Rect()
        // Requires a shown view with a laid-out size and a non-empty visible part; a view scrolled
        // fully out of its parent gets null.
        return if (v.isShown && v.width > 0 && v.height > 0 && v.getGlobalVisibleRect(r) && !r.isEmpty) r else null
    }

    /** The first view that draws over [v], in the order its window draws them, or null. */
    fun coveredBy(v: View): View? {
        val rect = rectOnScreen(v) ?: return null
        var passed = false
        var cover: View? = null
        fun visit(x: View) {
            // Stops at the first cover found, and skips whole subtrees that are not VISIBLE, since
            // their children are not drawn.
            if (cover != null || x.visibility != View.VISIBLE) return
            // Only views visited after v can draw over it, so covers are looked for only once v
            // has been passed.
            if (x === v) { passed = true; return }
            // v's own ancestors are skipped, since they draw beneath their children. Views that
            // draw nothing, such as bare containers, never count as a cover.
            if (passed && !isAncestor(x, v) && draws(x)) {
                val r = rectOnScreen(x)
                // An overlap counts only when it is more than 1 px in each direction. For example,
                // two views that share just an edge, or overlap by one pixel, are not covering.
                if (r != null && Rect.intersects(r, rect) && Rect().apply { setIntersect(r, rect) }.let { it.width() > 1 && it.height() > 1 }) { cover = x; return }
            }
            // Children are visited in ascending z. sortedBy is stable, so children with equal z
            // keep their index order, which is the order in which they are drawn.
            if (x is ViewGroup) (0 until x.childCount).map { x.getChildAt(it) }.sortedBy { it.z }.forEach { visit(it) }
        }
        visit(v.rootView)
        return cover
    }

    /** Fails unless [v] is seen: on screen with a size, and not covered. */
    fun assertSeen(v: View, what: String) {
        assertTrue("$what is not on screen (shown ${v.isShown}, ${v.width}x${v.height})", rectOnScreen(v) != null)
        val cover = coveredBy(v)
        assertTrue("$what is covered by $cover", cover == null)
    }

    /**
     * Like assertSeen, but returns false where assertSeen would fail.
     */
    fun seen(v: View) = rectOnScreen(v) != null && coveredBy(v) == null

    /** Taps [v] as a finger does: down and up at the centre of its rect on screen, sent to its window. */
    fun touch(v: View) {
        assertSeen(v, "the tapped view $v")
        val r = rectOnScreen(v)!!
        val window = v.rootView
        // Both events share this down time, so the window takes them as one gesture.
        val down = SystemClock.uptimeMillis()
        val taken = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).map { action ->
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, r.exactCenterX(), r.exactCenterY(), 0)
            // Each event is recycled as soon as it has been dispatched; the Boolean records
            // whether any view consumed it.
            window.dispatchTouchEvent(event).also { event.recycle() }
        }
        // Only the down is checked: a view that does not take the down does not get the up of the
        // same gesture.
        assertTrue("nothing in the window takes a touch on $v", taken[0])
        // A frame runs after the tap, so the work the tap posted and any redraw have happened
        // before the caller checks the result.
        frame()
    }

    /** Draws [root] (a window's decor view) into a PNG at [path]; run under NATIVE graphics to see it as on a device. */
    fun screenshot(root: View, path: String): File {
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        val out = File(path).absoluteFile
        // Creates the folders of the path first, so any new path can be written.
        out.parentFile.mkdirs()
        out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return out
    }

    private fun isAncestor(parent: View, child: View): Boolean {
        var p = child.parent
        // Walks up the parents until it leaves the View hierarchy; the parent of a window's root
        // is not a View.
        while (p is View) { if (p === parent) return true; p = p.parent }
        return false
    }

    private fun draws(x: View): Boolean {
        val bg = x.background
        // A background counts when it is visible and not fully transparent. For a ColorDrawable,
        // ushr 24 takes the alpha byte; for example, 0x00FFFFFF gives 0 and does not draw.
        if (bg != null && bg.isVisible && bg.alpha != 0 && !(bg is ColorDrawable && bg.color ushr 24 == 0)) return true
        if (x is ImageView && x.drawable != null) return true
        // A TextView with empty text draws nothing, so it does not cover what lies beneath.
        return x is TextView && x.text.isNotEmpty()
    }
}
