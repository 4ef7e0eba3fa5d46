/*
 * Wraps a station for one drawer row and acts as the view of a child StationItemVM. Selecting the
 * row passes the station to this row's view, unless the station is locked and no one is logged in,
 * in which case the login flow starts instead.
 */
package com.renvolia.templateapp.viewmodel.adapter.drawer.lorratec

import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.model.login.DelegatingLoginRepo
import com.renvolia.templateapp.viewmodel.adapter.stations.StationItemVM
import app.viewmodel.ViewHolderViewModel

class LorraTecItemVM : ViewHolderViewModel<LorraTecItemVM.LorraTecItemView>(), StationItemVM.StationItemView {

    interface LorraTecItemView : ViewHolderViewModel.ViewBinder {
        fun bindData(vm: LorraTecItemVM) {}
        fun onStationSelected(station: Startup.Station)
    }

    private var station: Startup.Station? = null

    val stationItemVM: StationItemVM by ChildAIMViewModelLazy(this, StationItemVM::class)

    fun init(item: Startup.Station) {
        station = item
        // The child's view is set before its init runs, so it is already in place during
        // initialization.
        stationItemVM.view = this
        stationItemVM.init(item)
    }

    override fun onCleared() {
        super.onCleared()
    }

    fun selectStation() {
        station?.let { st ->
            // Locked stations require a login before they can be selected.
            if (st.loginStationVisibility == Startup.LoginFeatureVisibility.LOCKED && !DelegatingLoginRepo.isLoggedIn()) {
                // The station is not passed to the view in this branch, so the row has to be
                // selected again after logging in.
                DelegatingLoginRepo.startLoginProcess(false)
            } else {
                view?.onStationSelected(st)
            }
        }
    }
}
