/*
 * Builds content rows with small in-test adapters and measures and lays out RecyclerViews without
 * a window. The first test checks that a row remembers the item last highlighted in it, keyed by
 * the row's ID, and starts at that item when the rows are built again. The second test attaches
 * ContentRowsView to an activity with an adapter whose one item is a plain focusable view, not a
 * row, and checks that it can take focus.
 */
package com.renvolia.framework.tv

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.rows.RowItem
import app.ui.row.RowAdapter
import app.viewmodel.ListenerViewModel
import com.renvolia.framework.mvvvm.view.AdapterRecyclerView
import com.renvolia.framework.tv.view.adpater.content.rows.AIMTVContentRowsAdapter
import com.renvolia.framework.tv.view.view.content.row.AIMTVContentRowBaseLinearLayoutManager
import com.renvolia.framework.tv.view.view.content.rows.ContentRowsView
import focus.FocusAware
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The TV content rows: each row lists its items, and a row comes back to the item last highlighted
 * in it when the rows are shown again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TVContentRowsTest {

    /**
     * The getter fetches the application each time it is read.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()

    /**
     * A row whose items live in a MutableLiveData; the adapters read them through value!!.
     */
    class Row(override val name: String, items: List<String>) : RowItem<String>() {
        override val rowItems = MutableLiveData(items)
    }

    class ItemVM : ListenerViewModel()

    class ItemHolder(view: TextView) : AdapterRecyclerView.MvvmViewHolder<ItemVM>(view)

    /** The items of one row. */
    class ItemsAdapter(override val row: Row) : RowAdapter<ItemHolder>(row) {
        /**
         * Throws if the row's LiveData has no value.
         */
        override fun getItemCount() = row.rowItems.value!!.size
        /**
         * Items are 200 px wide, so a 400 px row shows two of its eight items at a time.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ItemHolder(TextView(parent.context).apply { layoutParams = ViewGroup.LayoutParams(200, 100) })
        override fun onBindViewHolder(holder: ItemHolder, position: Int) {
            (holder.itemView as TextView).text = row.rowItems.value!![position]
        }
        override fun cleanUp() = Unit
    }

    /**
     * The same RecyclerView is given to the base holder for both of its view parameters.
     */
    class RowHolder(val list: RecyclerView) : AIMTVContentRowsAdapter.RowViewHolder<ItemVM>(list, list)

    /** The rows, one horizontal list each; a row's id is its RowItem's ID. */
    class RowsAdapter(rows: List<Row>) : AIMTVContentRowsAdapter<RowHolder, String>(rows) {
        /**
         * Stable IDs come from each RowItem's ID, the same key under which the highlighted
         * position is stored.
         */
        init { setHasStableIds(true) }
        override fun getItemId(position: Int) = rows[position].ID
        override fun getItemCount() = rows.size
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RowHolder(
            RecyclerView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(400, 100)
                // Each row scrolls horizontally through the AIM TV row layout manager.
                layoutManager = AIMTVContentRowBaseLinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
            })
        override fun onBindViewHolder(holder: RowHolder, position: Int) {
            // Each bind gives the row list a new ItemsAdapter, then the base adapter's bind runs.
            holder.list.adapter = ItemsAdapter(rows[position] as Row)
            super.onBindViewHolder(holder, position)
        }
        override fun cleanUp() = Unit
    }

    /**
     * Measuring and laying out at 400 by 400 creates the child views synchronously; with rows 100
     * px tall, both rows are laid out.
     */
    private fun show(rows: List<Row>): RecyclerView = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context)
        adapter = RowsAdapter(rows)
        measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        layout(0, 0, 400, 400)
    }

    /**
     * The cast fails if the row at that position has not been laid out.
     */
    private fun RecyclerView.row(index: Int) = (findViewHolderForAdapterPosition(index) as RowHolder).list

    private fun RecyclerView.firstShown() =
        (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

    @Test
    fun rowsListTheirItemsAndComeBackToTheLastHighlightedOne() {
        // Clears any stored positions, so the row starts from a known state.
        RowAdapter.clearLastHighlightedPosition(context)
        // Two rows of eight items each; row 1 is the podcasts row.
        val rows = listOf(Row("Stations", (1..8).map { "Station $it" }), Row("Podcasts", (1..8).map { "Podcast $it" }))

        val screen = show(rows)
        val podcasts = screen.row(1)
        assertEquals("Podcast 1", (podcasts.getChildAt(0) as TextView).text)
        assertEquals(0, podcasts.firstShown())

        // The user moves along the podcasts row to its sixth item.
        val item = podcasts.getChildAt(0)
        (podcasts.adapter as ItemsAdapter).onItemHighlighted(podcasts, item, 5)
        // The position is stored under the row's ID, not its adapter position.
        assertEquals(5, RowAdapter.getLastHighlightedPosition(context, rows[1].ID))

        // Shown again, the podcasts row starts at that item and the stations row where it was.
        val again = show(rows)
        // The podcasts row now starts at position 5; the stations row was never highlighted and
        // stays at 0.
        assertEquals(5, again.row(1).firstShown())
        assertEquals(0, again.row(0).firstShown())
    }

    /** A focusable item of the rows list that is not a row. */
    class LoneItem(context: Context) : TextView(context), FocusAware {
        init {
            setTag(IdRes.focusable_tag_key, "lone item")
            isFocusable = true
            layoutParams = ViewGroup.LayoutParams(400, 100)
        }
    }

    @Test
    fun anItemOutsideAnyRowTakesFocus() {
        // The activity is fully set up, so the view can be attached to a window and take focus.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val rows = ContentRowsView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            // A plain BindingAdapter with one item, not a content rows adapter.
            setContentRowsAdapter(object : AdapterRecyclerView.BindingAdapter<ItemHolder>() {
                override fun getItemCount() = 1
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemHolder(LoneItem(parent.context))
                override fun onBindViewHolder(holder: ItemHolder, position: Int) = Unit
                override fun cleanUp() = Unit
            })
        }
        activity.setContentView(rows)
        // Idling lets the attached RecyclerView lay out its single child before focus is
        // requested.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(rows.getChildAt(0).requestFocus())
    }
}
