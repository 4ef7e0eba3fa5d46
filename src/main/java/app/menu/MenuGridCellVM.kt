/*
 * View model for one menu cell. init stores the item and turns the style's colour strings into
 * colour values. It also decides whether the row icon shows and registers the cell as a
 * page-change listener on the router. isSelected is true when the router's current feature equals
 * this item's feature; it is seeded in init and recomputed on each page change. A tap forwards the
 * item to the view, and onCleared unregisters the listener.
 */
package app.menu

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.home.feature.MenuItem
import app.viewmodel.ViewHolderViewModel
import com.renvolia.framework.utils.extensions.toColor
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.utils.PageRouter

class MenuGridCellVM : ViewHolderViewModel<MenuGridCellVM.MenuItemView>(), PageIndexer.PageChangeListener {

    interface MenuItemView : ViewHolderViewModel.ViewBinder {
        fun onMenuItemSelected(menuItem: MenuItem)
        /**
         * Both bindData overloads default to doing nothing, so implementers override only what
         * they need.
         */
        override fun bindData(vm: ViewModel) {}
        fun bindData(vm: MenuGridCellVM) {}
    }

    var style: Styles.Style? = null
    var menuItem: MenuItem? = null
    var displayRowIcon : Boolean = true
    var maskMenuItem = true
    var menuIconColor: Int? = null
    var selectedColor: Int? = null
    var unselectedColor: Int? = null
    var selectedColorSolid: Int? = null
    private var pageIndexer: PageRouter? = null
    var isSelected = MutableLiveData<Boolean>()

    private fun updateSelection(feature: Startup.Station.Feature?) {
        // Two null features compare equal, so a cell without a menu item reads as selected when
        // the feature is null.
        isSelected.value = feature == this.menuItem?.feature
    }

    fun init(style: Styles.Style, menuItem: MenuItem, layout: Startup.LayoutType, maskMenuItem: Boolean, pageIndexer: PageRouter?) {
        this.style = style
        this.menuItem = menuItem
        this.maskMenuItem = maskMenuItem
        this.menuIconColor = style.menuIconColor?.toColor()
        this.pageIndexer = pageIndexer
        this.selectedColor = style.menuGridSelectedColor?.toColor()
        this.selectedColorSolid = style.menuGridSelectedColorSolid?.toColor()
        this.unselectedColor = style.menuGridUnselectedColor?.toColor()
        // Only LIST_NO_ICONS hides the row icon; every other layout shows it.
        this.displayRowIcon = layout != Startup.LayoutType.LIST_NO_ICONS
        this.pageIndexer?.addPageChangeListener(this)
        // With no current feature, isSelected stays unset rather than false.
        this.pageIndexer?.currentFeature?.let {
            updateSelection(it)
        }
    }

    fun menuItemSelected() {
        // Does nothing if there is no menu item or no view attached.
        menuItem?.let { menuItem -> view?.onMenuItemSelected(menuItem) }
    }

    override fun onCleared() {
        super.onCleared()
        // Unregisters so the router stops calling back into a cleared model.
        pageIndexer?.removePageChangeListener(this)
    }

    override fun onPageChanged(page: PageIndexer.Page, feature: Startup.Station.Feature?, feed: Startup.Station.Feed?) {
        updateSelection(feature)
    }

}
