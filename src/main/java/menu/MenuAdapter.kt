/*
 * RecyclerView adapter that shows menu items as grid cells or list rows, depending on the layout
 * fixed at construction. onCreateViewHolder inflates the binding for that layout and attaches
 * lifecycleOwner. onBindViewHolder builds a fresh MenuGridCellVM, registers this adapter as its
 * view and hands it to the holder. Taps come back through onMenuItemSelected and are forwarded to
 * callback. After cleanUp, taps are dropped and any new holder gets a null lifecycle owner.
 */
package menu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.activity.ActivityUtils
import app.databinding.MenuGridCellBinding
import app.databinding.MenuListRowBinding
import com.bumptech.glide.Glide
import com.renvolia.framework.mvvvm.view.AdapterRecyclerView
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.utils.PageRouter
import app.home.feature.MenuItem
import app.menu.MenuGridCellVM

class MenuAdapter(
    var context: Context?,
    var lifecycleOwner: LifecycleOwner?,
    var navItems: MutableList<MenuItem>,
    val style: Styles.Style,
    val layout: Startup.LayoutType,
    val pageIndexer: PageRouter?,
    var callback: MenuItemListener?
) : RecyclerView.Adapter<MenuAdapter.MenuViewHolder>(), MenuGridCellVM.MenuItemView {

    /**
     * A position outside navItems throws IndexOutOfBoundsException.
     */
    private fun getItemAt(position: Int) = navItems[position]

    /**
     * Common base, so one adapter type can bind either layout's holder.
     */
    abstract class MenuViewHolder(view: View) :
        AdapterRecyclerView.MvvmViewHolder<MenuGridCellVM>(view)

    class ListViewHolder(val binding: MenuListRowBinding) : MenuViewHolder(binding.root) {

        /**
         * Glide is skipped when the context's activity is destroyed, because Glide refuses loads
         * for a destroyed activity. The view model is then told its view was cleared, and after
         * that that it is cleared.
         */
        override fun cleanUp() {
            val context = binding.root.context

            if (!ActivityUtils.isDestroyedActivity(context))
                Glide.with(context).clear(binding.imgVwIcon) //clear down any memory used

            binding.viewModel?.onViewCleared()
            binding.viewModel?.onCleared()
        }

        override fun setViewModel(vm: MenuGridCellVM) {
            super.setViewModel(vm)
            // Setting the binding's model lets the row layout's data-binding expressions read the
            // new cell state.
            binding.viewModel = vm
        }
    }

    class GridViewHolder(val binding: MenuGridCellBinding) : MenuViewHolder(binding.root) {

        /**
         * Same teardown as ListViewHolder, applied to the grid binding's icon.
         */
        override fun cleanUp() {
            val context = binding.root.context

            if (!ActivityUtils.isDestroyedActivity(context))
                Glide.with(context).clear(binding.imgVwIcon) //clear down any memory used

            binding.viewModel?.onViewCleared()
            binding.viewModel?.onCleared()
        }

        override fun setViewModel(vm: MenuGridCellVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }

    /**
     * Drops the references that could keep an activity alive. Items and layout stay in place.
     */
    fun cleanUp() {
        context = null
        lifecycleOwner = null
        callback = null
    }

    override fun getItemCount() = navItems.size

    /**
     * Linear search by title. Null titles never match, and with duplicates the first wins: with
     * two items titled News, the earlier one is returned.
     */
    fun getMenuItemForFeature(feature: Startup.Station.Feature): MenuItem? {
        for (menuItem in navItems) {
            if (menuItem.title != null && menuItem.title == feature.title) return menuItem
        }
        return null
    }

    override fun onMenuItemSelected(menuItem: MenuItem) {
        callback?.onMenuItemSelected(menuItem)
    }

    /**
     * indexOf matches by equals, so only the first equal item is replaced. An item that is not in
     * the list is ignored, and only the replaced position is rebound.
     */
    fun updateMenuItem(menuItem: MenuItem, newMenuItem: MenuItem) {
        val position = navItems.indexOf(menuItem)
        if (position < 0) return

        navItems[position] = newMenuItem
        notifyItemChanged(position)
    }

    override fun onBindViewHolder(viewHolder: MenuViewHolder, position: Int) {
        val menuItem: MenuItem = getItemAt(position)
        // A new model per bind means a recycled holder never keeps the previous item's state. The
        // style is read from currentStationStyle on each bind, so a style change appears when rows
        // rebind.
        val vm: MenuGridCellVM = MenuGridCellVM()
        vm.setView(this)
        vm.init(
            style = TemplateAppCore.currentStationStyle,
            menuItem = menuItem,
            layout = layout,
            maskMenuItem = TemplateAppCore.maskMenuIcons(),
            pageIndexer = pageIndexer
        )
        viewHolder.setViewModel(vm)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder: MenuViewHolder
        // The choice rests only on layout: GRID gives grid cells, and any other type gives list
        // rows, so all rows in one adapter share a holder type.
        holder = if (layout === Startup.LayoutType.GRID) {
            val binding: MenuGridCellBinding =
                DataBindingUtil.inflate(inflater, LayoutIds.menu_grid_cell, parent, false)
            // The owner lets LiveData-backed binding expressions update. It is null if cleanUp
            // already ran.
            binding.lifecycleOwner = lifecycleOwner
            GridViewHolder(binding)
        } else {
            val binding: MenuListRowBinding =
                DataBindingUtil.inflate(inflater, LayoutIds.menu_list_row, parent, false)
            binding.lifecycleOwner = lifecycleOwner
            ListViewHolder(binding)
        }

        return holder
    }
}
