package com.renvolia.templateapp.viewmodel.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.viewmodel.ViewHolderViewModel
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.model.login.DelegatingLoginRepo
import com.renvolia.templateapp.view.activity.TransitionPairsProvider
import com.renvolia.templateapp.view.view.StationListener

class LorraTecVM : ViewHolderViewModel<LorraTecVM.LorraTecView>(), StationListener {

    /* variables */
    var strings: Languages.Language.Strings? = null
    var style: Styles.Style? = null
    var otherStationsTitle: String? = null
    var stations: List<Startup.Station>? = null
    private var loggedInObserved: MutableLiveData<Boolean>? = null
    /**
     * Keeps the station list in step with login state, since filtering depends on whether the user
     * is logged in.
     */
    private val loggedInObserver = Observer<Boolean> { loggedIn ->
        stations = TemplateAppCore.getOtherStationsFilteredByState(loggedIn)
    }

    fun init(strings: Languages.Language.Strings,
             style: Styles.Style,
             feature: Startup.Station.Feature?,
             stations: List<Startup.Station>) {
        // Strings
        this.strings = strings

        // Style
        this.style = style

        // Feature and stations (other stations)
        otherStationsTitle = (feature?.title ?: strings.menu_other_stations)
        // Filters once synchronously so stations are set before the first login value is
        // delivered.
        this.stations = TemplateAppCore.getOtherStationsFilteredByState(DelegatingLoginRepo.isLoggedIn())
        // The observed LiveData is kept so onCleared can remove the forever observer from the same
        // instance it was added to.
        loggedInObserved = DelegatingLoginRepo.loggedInObs.apply { observeForever(loggedInObserver) }
    }

    override fun onCleared() {
        super.onCleared()
        // observeForever has no lifecycle owner, so without this removal the observer would
        // outlive the view model.
        loggedInObserved?.removeObserver(loggedInObserver)
    }

    /* station listener */
    override fun onStationSelected(stationItem: Startup.Station, transitionPairsProvider: TransitionPairsProvider) {
        // Does nothing when no view is bound, so selections made after unbinding are dropped.
        view?.onStationSelected(stationItem, transitionPairsProvider)
    }

    /* Interface that the View must implement - @see: ViewHolderViewModel.ViewBinder */
    interface LorraTecView : ViewHolderViewModel.ViewBinder {
        override fun bindData(vm: ViewModel) {}
        fun onStationSelected(station: Startup.Station, transitionPairsProvider: TransitionPairsProvider?)
        fun bindData(vm: LorraTecVM) {
        }
    }

}
