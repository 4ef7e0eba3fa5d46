/*
 * Menu drawer list that picks a staggered two-column grid or a plain vertical list from
 * TemplateAppCore.currentStationMenuLayout, and holds one MenuAdapter that is cleaned up before
 * each replacement.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.renvolia.framework.mvvvm.view.AdapterRecyclerView
import com.renvolia.templateapp.DimenRes
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup
import menu.MenuAdapter

class DrawerRecyclerView : AdapterRecyclerView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    private var menuAdapter: MenuAdapter? = null

    override fun init() {
        super.init()

        // The setting is read only here in init, so a later change does not relayout an existing
        // drawer; any value other than GRID gives the linear list.
        if (TemplateAppCore.currentStationMenuLayout == Startup.LayoutType.GRID) {
            setLayoutManager(
                StaggeredGridLayoutManager(
                    2, StaggeredGridLayoutManager.VERTICAL
                )
            )
            // getDimension returns pixels as a Float and toInt truncates, e.g. 12.75 becomes 12;
            // the decoration gets the default spacing and the fade overlay height.
            addItemDecoration(
                GridSpacingDecoration(
                    resources.getDimension(DimenRes.default_spacing).toInt(),
                    resources.getDimension(DimenRes.drawer_fade_overlay_height).toInt()
                )
            )
        } else {
            setLayoutManager(LinearLayoutManager(context))
        }
    }

    fun cleanUp() {
        menuAdapter?.cleanUp()
        menuAdapter = null
        setAdapter(null)
    }

    /**
     * This method sets up the adapter
     * @param theAdapter A MenuAdapter
     */

    fun setDrawerAdapter(theAdapter: MenuAdapter?) {
        // Passing null clears the drawer: cleanUp releases the old adapter and the list is left
        // with none.
        cleanUp()
        menuAdapter = theAdapter
        setAdapter(menuAdapter)
    }
}
