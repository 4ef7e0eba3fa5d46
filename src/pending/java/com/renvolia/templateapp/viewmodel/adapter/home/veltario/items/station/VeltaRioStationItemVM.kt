package com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.station

import androidx.lifecycle.ViewModel
import app.viewmodel.ViewHolderViewModel
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.model.login.DelegatingLoginRepo
import com.renvolia.templateapp.viewmodel.adapter.stations.StationItemVM

/**
 * Acts as its own child's view, so the StationItemVM reports back through this class.
 */
class VeltaRioStationItemVM : ViewHolderViewModel<VeltaRioStationItemVM.StationItemView>(), StationItemVM.StationItemView {

    interface StationItemView : ViewHolderViewModel.ViewBinder {
        override fun bindData(vm: ViewModel) {}
        fun bindData(vm: VeltaRioStationItemVM) {}

        fun onStationSelected(station: Startup.Station)
    }

    private val stationItemVMLazy: Lazy<StationItemVM> = ChildAIMViewModelLazy<StationItemVM>(this, StationItemVM::class)
    val stationItemVM: StationItemVM by stationItemVMLazy

    var theme: Startup.LayoutType? = null
    var station: Startup.Station? = null

    fun init(theme: Startup.LayoutType, station: Startup.Station) {
        this.theme = theme
        this.station = station

        // The view is attached before init, so any callback raised during init already has a
        // receiver.
        stationItemVM.view = this
        stationItemVM.init(station)
    }

    /**
     * Does nothing until a station has been set.
     */
    fun selectStation() {
        val station = this.station ?: return
        // Locked stations need a logged-in user before they can be selected
        if (station.loginStationVisibility == Startup.LoginFeatureVisibility.LOCKED
                && !DelegatingLoginRepo.isLoggedIn()) {
            // The tap is not replayed after login; the user has to select the station again.
            DelegatingLoginRepo.startLoginProcess(false)
        } else {
            view?.onStationSelected(station)
        }
    }

    /**
     * Both view interfaces declare bindData, so the StationItemVM one is named explicitly.
     */
    override fun bindData(vm: StationItemVM) {
        super<StationItemVM.StationItemView>.bindData(vm)
    }

}
