/*
 * An abstract focusable RecyclerView for one content row. It sends focus to a remembered item and
 * reports which item is highlighted. setContentRowAdapter releases the old adapter and listener,
 * installs the new adapter, and registers this view as a global focus listener.
 * onGlobalFocusChanged then records previousFocus and reports each FocusAware view that gains
 * focus inside an item to the RowAdapter. When the row itself gains focus, focusHighlightedItem
 * passes focus to the last highlighted item. If that item was already the one focused, it instead
 * follows this row's nextFocus id for the pressed direction.
 */
package com.renvolia.framework.tv.view.view.content.row

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnGlobalFocusChangeListener
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.image3.getActivity
import app.image3.getViewsByTag
import app.ui.row.RowAdapter
import com.renvolia.framework.mvvvm.view.AdapterRecyclerView
import com.renvolia.framework.mvvvm.view.AdapterRecyclerView.BindingAdapter
import com.renvolia.framework.tv.R
import com.renvolia.framework.tv.findFirstAMTVFocusableChild
import focus.FocusAware

abstract class ContentRowView : AdapterRecyclerView, OnGlobalFocusChangeListener {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    /**
     * The last FocusAware view inside this row to gain focus. It stays set while the row itself
     * holds focus, so focusHighlightedItem can compare against it.
     */
    protected var previousFocus: View? = null
    /**
     * The adapter owned by this row. cleanUp releases it.
     */
    private var contentRowAdapter: BindingAdapter<*>? = null

    protected open fun focusHighlightedItem(
        gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?
    ) {
        val adapter = adapter
        // Only a RowAdapter supplies a last highlighted position. With other adapters the row
        // keeps focus itself.
        if (gainFocus && adapter is RowAdapter<*>) {
            val pos = adapter.getLastHighlightedPosition(context)
            // trying to shift focus using dpad left/up/down when previous focus is the same, else default
            // action
            var vh = findViewHolderForAdapterPosition(pos) ?: findViewHolderForAdapterPosition(0)
            vh?.let { viewHolder ->
                viewHolder.itemView.findFirstAMTVFocusableChild().let { nextFocus ->
                    if (previousFocus == nextFocus && direction == View.FOCUS_LEFT && nextFocusLeftId != View.NO_ID) {
                        // Reached when the item to focus is the one focused last and this row has
                        // an explicit id for the pressed direction. The view is looked up in the
                        // activity, and nothing happens if it is not found.
                        getActivity()?.findViewById<View>(nextFocusLeftId)?.requestFocus()
                    } else if (previousFocus == nextFocus && direction == View.FOCUS_UP && nextFocusUpId != View.NO_ID) {
                        getActivity()?.findViewById<View>(nextFocusUpId)?.requestFocus()
                    } else if (previousFocus == nextFocus && direction == View.FOCUS_DOWN && nextFocusDownId != View.NO_ID) {
                        getActivity()?.findViewById<View>(nextFocusDownId)?.requestFocus()
                    } else {
                        // Every other case, FOCUS_RIGHT included, focuses the item's first
                        // focusable child. Nothing happens if the item has none.
                        nextFocus?.requestFocus(0)
                    }
                }
            }
        }
    }

    /**
     * root is the row's direct child that holds the focused view. The call does nothing for
     * adapters that are not a RowAdapter.
     */
    protected fun notifyItemHighlighted(
        root: View, item: View, position: Int
    ) {
        val adapter = adapter
        if (adapter is RowAdapter<*>) {
            adapter.onItemHighlighted(root, item, position)
        }
    }

    /**
     * setContentRowAdapter calls this first on every call, so the previous adapter gets its
     * cleanUp before being replaced.
     */
    open fun cleanUp() {
        viewTreeObserver.removeOnGlobalFocusChangeListener(this)
        contentRowAdapter?.cleanUp()
        contentRowAdapter = null
        setAdapter(null)
    }

    protected open fun getContentRowLayoutManager(): AIMTVContentRowBaseLinearLayoutManager? {
        context?.let {
            return AIMTVContentRowLinearLayoutManager(it, RecyclerView.HORIZONTAL, false)
        }
        return null
    }

    override fun init() {
        super.init()
        // The layout manager comes from the overridable getContentRowLayoutManager, which is
        // horizontal by default. A null return leaves the row without a layout manager.
        layoutManager = getContentRowLayoutManager()
        isFocusable = true
        // The row takes focus before its items do. That triggers onFocusChanged, which passes
        // focus on to the remembered item.
        descendantFocusability = FOCUS_BEFORE_DESCENDANTS
    }

    override fun onFocusChanged(
        gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?
    ) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        focusHighlightedItem(gainFocus, direction, previouslyFocusedRect)
    }

    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        // Only FocusAware views are matched. For example, a tagged FocusAware view inside item 3
        // is reported with position 3.
        if (newFocus is FocusAware) {
            for (c in children) {
                // Direct children are item views, so a match here means the item view itself has
                // focus.
                if (c == newFocus) {
                    findContainingViewHolder(c)?.let { vh ->
                        previousFocus = newFocus
                        notifyItemHighlighted(
                            c, newFocus, vh.adapterPosition
                        )
                    }
                    return
                }
                // This finds a view inside the child that carries the same focusable_tag_key
                // value. Every child must be a ViewGroup here, or the cast throws.
                val vFocus =
                    (c as ViewGroup).getViewsByTag(
                        newFocus.getTag(R.id.focusable_tag_key), R.id.focusable_tag_key
                    ).firstOrNull()
                if (vFocus == newFocus) {
                    findContainingViewHolder(c)?.let { vh ->
                        previousFocus = newFocus
                        notifyItemHighlighted(
                            c, newFocus, vh.adapterPosition
                        )
                    }
                    return
                }
            }
        }
        // Focus anywhere outside the row clears previousFocus. Focus on the row itself keeps it.
        if (newFocus != this) {
            previousFocus = null
        }
    }

    fun setContentRowAdapter(contentAdapter: BindingAdapter<*>?) {
        // Releasing the old adapter and unregistering the listener first means the listener added
        // below is registered only once.
        cleanUp()
        contentRowAdapter = contentAdapter
        setAdapter(contentRowAdapter)
        viewTreeObserver.addOnGlobalFocusChangeListener(this)
    }

}
