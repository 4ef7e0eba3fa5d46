/*
 * Base adapter for one row that remembers the last highlighted item position. The position is kept
 * in memory and in SharedPreferences keyed by the row ID. onItemHighlighted records the position
 * and widens the RecyclerView's right padding so the last items can scroll toward the middle of
 * the screen.
 */
package app.ui.row

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.rows.RowItem
import com.renvolia.framework.mvvvm.view.AdapterRecyclerView

abstract class RowAdapter<VH : AdapterRecyclerView.MvvmViewHolder<*>>(open val row: RowItem<*>) : AdapterRecyclerView.BindingAdapter<VH>() {
    private var recyclerView : RecyclerView? = null
    private var highlightedPosition : Int? = null

    companion object {
        /**
         * The preferences file is named after the class and the key is the row ID as text; if
         * nothing is stored, the result is 0.
         */
        fun getLastHighlightedPosition(context: Context, rowID: Long) : Int {
            val prefs = context.getSharedPreferences(RowAdapter::class.java.simpleName, Context.MODE_PRIVATE)
            return prefs.getInt(rowID.toString(), 0)
        }

        /**
         * Removes the stored positions of every row, not just one.
         */
        fun clearLastHighlightedPosition(context: Context) {
            val prefs = context.getSharedPreferences(RowAdapter::class.java.simpleName, Context.MODE_PRIVATE)
            with (prefs.edit()) {
                clear()
                apply()
            }
        }

        fun setLastHighlightedPosition(context: Context, position: Int, rowID: Long) {
            val prefs = context.getSharedPreferences(RowAdapter::class.java.simpleName, Context.MODE_PRIVATE)
            with (prefs.edit()) {
                putInt(rowID.toString(), position)
                apply()
            }
        }
    }

    fun getLastHighlightedPosition(context: Context) : Int {
        // Caches the first read, so clearing the preferences later does not reset an adapter that
        // already read its position.
        return highlightedPosition ?: getLastHighlightedPosition(context,row.ID).also { highlightedPosition = it }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    open fun onItemHighlighted(root: View, item: View, position: Int) {
        highlightedPosition = position
        setLastHighlightedPosition(root.context, position, row.ID)
        // Right padding is half the screen width minus half of root's measured width; for example,
        // 1080 and 300 give 390. This is skipped before the adapter is attached.
        recyclerView?.let { rv ->
            rv.setPadding(
                rv.paddingLeft, rv.paddingTop,
                (rv.context.resources.displayMetrics.widthPixels / 2) - (root.measuredWidth / 2),
                rv.paddingBottom
            )
        }
    }

}
