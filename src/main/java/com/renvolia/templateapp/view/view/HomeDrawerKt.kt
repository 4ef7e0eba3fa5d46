/*
 * Sets up the home drawer: its navigation view, optional full-screen mode, a lazily inflated
 * station list and a toolbar toggle. initialise inflates the station-list stub only when a view
 * model, a lifecycle owner and a true show flag are all present. The stub's inflate listener then
 * binds the inflated layout to the drawer view model and attaches a station adapter. setToolBar
 * adds an ActionBarDrawerToggle as a drawer listener and tints its arrow with the app's primary
 * color.
 */
@file:JvmName("HomeDrawerKt")

package com.renvolia.templateapp.view.view

import android.graphics.Color
import android.view.View
import android.view.ViewStub
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.image3.getActivity
import app.databinding.LorraTecBinding
import app.lorratec.LorraTecAdapter
import com.google.android.material.navigation.NavigationView
import com.renvolia.framework.utils.extensions.toColor
import com.renvolia.templateapp.AppResources
import com.renvolia.templateapp.ViewIds
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.viewmodel.view.DrawerVM

private fun bindLorraTec(
    homeDrawer: HomeDrawerLayout,
    lifecycleOwner: LifecycleOwner,
    vm: DrawerVM,
    adapterLifecycleOwner: LifecycleOwner,
    stationListener: StationListener?,
    viewStub: ViewStub,
    view: View
) {

    val binding = DataBindingUtil.bind<LorraTecBinding>(view)

    if (binding != null) {
        val recyclerView = binding.recyclerLorraTec
        homeDrawer.setLorraTecRecyclerView(recyclerView)
        binding.lifecycleOwner = lifecycleOwner
        binding.viewModel = vm.lorraTecVM
        // Null stations leave scrolling as it is.
        vm.lorraTecVM.stations?.let { stations ->
            if (stations.size < 4)
                binding.recyclerLorraTec.setScrollingEnabled(false)
        }
        val adapter = LorraTecAdapter(view.context,
            adapterLifecycleOwner,
            vm.lorraTecVM.stations ?: emptyList(),
            stationListener)
        binding.recyclerLorraTec.setLorraTecAdapter(adapter)
    }
}

fun HomeDrawerLayout.initialise(
    drawerVM: DrawerVM?,
    lifecycleOwner: LifecycleOwner?,
    lorraTecListener: StationListener?,
    showLorraTec: Boolean?,
    fullScreen: Boolean?
) {

    this.setNavigationView(findViewById<NavigationView>(ViewIds.side_nav_view))
    if (fullScreen == true) this.setFullScreen()

    if (drawerVM != null && showLorraTec == true && lifecycleOwner != null) {
        findViewById<View>(ViewIds.lytLorraTecWrapper)?.let { view ->
            if (view is ViewStub) {
                // The listener must be set before inflate() so that binding runs on the inflated
                // view.
                view.setOnInflateListener { viewStub, inflated ->
                    bindLorraTec(this, lifecycleOwner, drawerVM, lifecycleOwner, lorraTecListener, viewStub, inflated)
                }
                view.inflate()
            }
        }
    }
}


fun HomeDrawerLayout.setToolBar(toolbar: Toolbar, showDrawerIndicator: Boolean?) {
    val toggle = ActionBarDrawerToggle(
        getActivity(),
        this,
        toolbar,
        AppResources.navigation_drawer_open,
        AppResources.navigation_drawer_close
    )
    addDrawerListener(toggle)

    // A null flag shows the drawer indicator by default.
    toggle.isDrawerIndicatorEnabled = showDrawerIndicator ?: true
    // syncState matches the indicator to the drawer's current open or closed state.
    toggle.syncState()
    // Falls back to black when no primary color is set.
    toggle.drawerArrowDrawable.color = TemplateAppCore.primaryColor?.toColor() ?: Color.BLACK
}
