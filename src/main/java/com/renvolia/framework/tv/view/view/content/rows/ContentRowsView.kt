/*
 * Shows content rows in a vertical list and slides an optional header away when focus leaves the
 * first row. setContentRowsAdapter installs the adapter and registers this view as a global focus
 * listener. onAttachedToWindow finds the header in the parent by an id taken from XML, measures it
 * and passes its height to the layout manager as extra layout space. Each focus change is mapped
 * to a row and its adapter position: position 0 calls showHeader and any other position calls
 * hideHeader, while headerShown stops an animation from restarting. cleanUp undoes the adapter and
 * the listener.
 */
package com.renvolia.framework.tv.view.view.content.rows

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.renvolia.framework.mvvvm.view.AdapterRecyclerView
import com.renvolia.framework.tv.AttrStyleables
import com.renvolia.framework.tv.IdRes
import com.renvolia.framework.tv.view.view.content.row.ContentRowView
import focus.FocusAware
import app.focus.FocusHost
import logging.Logger
import app.image3.getViewsByTag
import app.image3.getViewsByType
import java.lang.ref.WeakReference

open class ContentRowsView : AdapterRecyclerView, ViewTreeObserver.OnGlobalFocusChangeListener {

    // PRIVATE
    private var contentRowsAdapter: AdapterRecyclerView.BindingAdapter<*>? = null
    /**
     * Stays empty until onAttachedToWindow finds a header that implements FocusHost; being weak,
     * it does not keep the header alive.
     */
    private var headerRef = WeakReference<View?>(null)
    /**
     * Starts true, to match the header at rest with translationY 0; it changes only when a header
     * exists.
     */
    private var headerShown : Boolean = true

    /**
     * -1 means no header attribute was given; the lookup runs only for values above 0.
     */
    private var headerViewId = -1

    // 'CONSTRUCTION' / INITIALISATION \ CLEAN UP
    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // A TypedArray must be recycled once it is read, so it is released right after
        // readAttributes.
        context.obtainStyledAttributes(attrs, AttrStyleables.AIMTVContentRows, 0, 0).also {
            readAttributes(it, context)
            it.recycle()
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    private fun hideHeader() {
        Logger.d(this, "hideHeaderIfPresent")

        // This early return stops repeated focus moves between later rows from restarting the
        // slide.
        if (!headerShown) {
            Logger.d(this, "header is already hidden")
            return
        }

        // With no header, nothing animates and headerShown stays true.
        headerRef.get()?.let {
            // Move the header and this view up together by the header's height
            val rowViewAnimator = ObjectAnimator.ofFloat(it, "translationY", -1f * it.height)
            val contentRowsViewAnimator = ObjectAnimator.ofFloat(
                this,
                "translationY", -1f * it.height
            )
            val animator = AnimatorSet()
            // For a 120 px header, both views reach translationY -120 in 175 ms, so the list moves
            // up into the header's space.
            animator.setDuration(175)

            animator.playTogether(rowViewAnimator, contentRowsViewAnimator)
            animator.start()

            headerShown = false
        }
    }

    /**
     * For each row, takes the first view that carries the focused view's focusable tag and returns
     * the first index where that view is the focused one. It returns -1 when there is no such row,
     * including when a row's first tag match is a different view.
     */
    private fun indexOfRow(focusable : View, rows : List<ContentRowView>) : Int {
        var index = -1

        for (i in 0 until rows.count()) {
            val row = rows[i]

            val findFocus = row.getViewsByTag(
                focusable.getTag(IdRes.focusable_tag_key),
                IdRes.focusable_tag_key
            ).firstOrNull()

            val inRow = focusable == findFocus

            if (inRow) {
                index = i
                break
            }
        }

        return index
    }

    private fun readAttributes(a: TypedArray, context: Context) {
        headerViewId = a.getResourceId(AttrStyleables.AIMTVContentRows_crHeaderView, -1)
    }

    private fun showHeader() {
        Logger.d(this, "showHeaderIfPresent")

        if (headerShown) {
            Logger.d(this, "header is already shown")
            return
        }

        // Moves both views back to translationY 0, the reverse of hideHeader; with no header the
        // flag is left unchanged.
        headerRef.get()?.let {
            val translateUpRowViewAnimator = ObjectAnimator.ofFloat(it, "translationY", 0f)
            val translateUpContentRowsViewAnimator =
                ObjectAnimator.ofFloat(this, "translationY", 0f)
            val translateUpAnimator = AnimatorSet()
            translateUpAnimator.setDuration(175)

            translateUpAnimator.playTogether(
                translateUpRowViewAnimator,
                translateUpContentRowsViewAnimator
            )
            translateUpAnimator.start()

            headerShown = true
        }
    }

    // Ensure you call cleanUp when you are finished with the view
    fun cleanUp() {
        // The safe calls let this run before any adapter is set; removing the listener undoes the
        // registration made in setContentRowsAdapter.
        contentRowsAdapter?.cleanUp()
        contentRowsAdapter = null
        adapter = null
        viewTreeObserver.removeOnGlobalFocusChangeListener(this)
    }

    /**
     * This hook can be overridden; the default returns a vertical, non-reversed
     * AIMTVContentRowsLinearLayoutManager and returns null only when context is null.
     */
    protected open fun getContentRowLayoutManager(): AIMTVContentRowsBaseLinearLayoutManager? {
        context?.let {
            return AIMTVContentRowsLinearLayoutManager(it, VERTICAL, false)
        }
        return null
    }

    override fun init() {
        layoutManager = getContentRowLayoutManager()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (headerViewId > 0) {
            parent?.let {
                if (it is ViewGroup) {
                    // findViewById searches the parent and its descendants; a view found there
                    // that is not a FocusHost is logged and not used.
                    headerRef = WeakReference(it.findViewById<View>(headerViewId)?.let { view ->
                        if (view !is FocusHost) {
                            Logger.w(
                                this,
                                "${Logger.getLogFriendlyName(view)} must implement ${FocusHost::class.java.simpleName} to be assigned to this ${ContentRowsView::class.java.simpleName} view"
                            )
                            null
                        } else {
                            view
                        }
                    })
                    // UNSPECIFIED gives the header's natural height before layout; with no header
                    // the height is 0.
                    val headerHeight = headerRef.get()?.let { headerView ->
                        headerView.measure(
                            MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED
                        )
                        headerView.measuredHeight
                    } ?: 0
                    (layoutManager as AIMTVContentRowsBaseLinearLayoutManager).crHeaderHeight = headerHeight
                }
            }
        }
    }

    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        // The view is used only if it is FocusAware and is the first match that getViewsByTag
        // finds from this view for its own focusable tag.
        if (newFocus is FocusAware) {
            if (getViewsByTag(newFocus.getTag(IdRes.focusable_tag_key), IdRes.focusable_tag_key)
                    .firstOrNull() == newFocus
            ) {
                val contentRowViews = getViewsByType<ContentRowView>(ContentRowView::class.java)

                val rowIndex = indexOfRow(newFocus, contentRowViews)
                // indexOfRow returns -1 when no row contains the focused view, in which case
                // there is no row to react to.
                val hoveredContentRowView = contentRowViews.getOrNull(rowIndex) ?: return

                findContainingViewHolder(hoveredContentRowView)?.let {
                    // The first row (position 0) shows the header; any later position, such as 3,
                    // hides it.
                    if (it.adapterPosition == 0) {
                        showHeader()
                    } else {
                        hideHeader()
                    }
                }
            }
        }
    }

    open fun setContentRowsAdapter(adapter: AdapterRecyclerView.BindingAdapter<*>?) {
        // Calling cleanUp first releases any previous adapter and removes the listener, so it is
        // never registered twice.
        cleanUp()
        contentRowsAdapter = adapter

        setAdapter(adapter)
        viewTreeObserver.addOnGlobalFocusChangeListener(this)
    }
}
