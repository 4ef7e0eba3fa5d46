/*
 * A station list row that wraps a child StationItemVM and serves as that child's view binder. init
 * stores the station, binds the child to this object and initializes it. Until init runs,
 * selectStation does nothing. selectStation either starts login for a locked station when logged
 * out, or hands the station to this row's own view.
 */
package com.renvolia.templateapp.viewmodel.adapter.stations

import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.model.login.DelegatingLoginRepo
import app.viewmodel.ViewHolderViewModel

class StationListItemVM : ViewHolderViewModel<StationListItemVM.StationListItemView>(),
    StationItemVM.StationItemView {

    /**
     * View interface
     */
    interface StationListItemView : ViewHolderViewModel.ViewBinder {
        fun bindData(vm: StationListItemVM) {}

        fun onStationSelected(station: Startup.Station)
    }

    private var station: Startup.Station? = null
    val stationItemVM: StationItemVM by ChildAIMViewModelLazy(this, StationItemVM::class)

    fun init(item: Startup.Station) {
        station = item

        // This class implements StationItemView through its no-op bindData defaults, so the child
        // gets a binder without any extra UI.
        stationItemVM.setView(this)
        stationItemVM.init(item)
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Example: a LOCKED station while logged out calls startLoginProcess(false) and the view is
     * not notified. After login, the same tap reaches onStationSelected.
     */
    fun selectStation() {
        station?.let { station ->
            val locked = station.loginStationVisibility == Startup.LoginFeatureVisibility.LOCKED

            if (locked && !DelegatingLoginRepo.isLoggedIn()) {
                DelegatingLoginRepo.startLoginProcess(false)
            } else {
                view?.onStationSelected(station)
            }
        }
    }
}
