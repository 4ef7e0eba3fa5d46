/*
 * Base RecyclerView adapter for rows whose view holders each carry their own nested RecyclerView.
 * Binding a row looks up the last highlighted position RowAdapter stored for that row's item id
 * and hands it to the nested layout manager as its target position. Heading visibility is held in
 * LiveData seeded from showHeadingsByDefault.
 */
package com.renvolia.framework.tv.view.adpater.content.rows

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.rows.RowItem
import app.ui.row.RowAdapter
import app.viewmodel.LifecycleListener
import com.renvolia.framework.mvvvm.view.AdapterRecyclerView
import com.renvolia.framework.tv.view.view.content.row.AIMTVContentRowBaseLinearLayoutManager

abstract class AIMTVContentRowsAdapter<VH : AIMTVContentRowsAdapter.RowViewHolder<out LifecycleListener>, T>(
    rows: List<RowItem<out T>> = emptyList(),
    open val showHeadingsByDefault: Boolean = false
) :
    AdapterRecyclerView.BindingAdapter<VH>() {

    abstract class RowViewHolder<T : LifecycleListener>(
        view: View,
        var recyclerView: RecyclerView?
    ) : AdapterRecyclerView.MvvmViewHolder<T>(view)

    open var rows: List<RowItem<out T>> = rows

    /**
     * Being lazy, the LiveData reads showHeadingsByDefault on first use rather than during
     * construction.
     */
    private val shouldShowHeadingsLazy = lazy { MutableLiveData(showHeadingsByDefault) }
    val shouldShowHeadings by shouldShowHeadingsLazy

    fun shouldShowHeadings(value: Boolean) {
        shouldShowHeadings.value = value
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Uses the holder's current adapter position, not the position argument, to get the item
        // id; the stored position is applied only when the nested layout manager is an
        // AIMTVContentRowBaseLinearLayoutManager.
        val adapterPosition = holder.adapterPosition
        val id = getItemId(adapterPosition)
        val currentHighlightedPosition =
            RowAdapter.getLastHighlightedPosition(holder.itemView.context, id)

        (holder.recyclerView?.layoutManager as? AIMTVContentRowBaseLinearLayoutManager)?.targetPosition =
            currentHighlightedPosition
    }
}
