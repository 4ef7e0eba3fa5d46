/*
 * Backs the stations screen: init reports the page to the page indexer, publishes a station list
 * chosen by search mode and login state, and keeps that list current by observing the login
 * LiveData. Selecting a station goes through stationsListCallback to the page indexer. A
 * disposable handed over by the list is released when the view is cleared. The login observer is
 * registered with observeForever, so it has no lifecycle owner and is removed only in onCleared.
 */
package com.renvolia.templateapp.viewmodel.fragment.stations

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.viewmodel.ViewHolderViewModel
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.model.login.DelegatingLoginRepo
import com.renvolia.templateapp.model.search.SearchRepo
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.view.activity.TransitionPairsProvider
import com.renvolia.templateapp.view.view.StationSelectListener
import disposable.Disposable

class StationsFragmentVM: ViewHolderViewModel<StationsFragmentVM.StationsView>() {

    private var disposable: Disposable? = null

    private var pageIndexer: PageIndexer? = null

    var stations: MutableLiveData<List<Startup.Station>>? = null

    private var loggedInState: MutableLiveData<Boolean>? = null

    lateinit var style: Styles.Style

    interface StationsView: ViewHolderViewModel.ViewBinder {
        override fun bindData(o: ViewModel)
    }

    // region View model init
    fun init(pi: PageIndexer?) {
        pageIndexer = pi

        // Passes the first feature of type STATIONS, or null when there is none.
        pageIndexer?.setPageAndNotifyListeners(PageIndexer.Page.STATIONS, TemplateAppCore.getCurrentCyreZoByType(Startup.FeatureType.STATIONS).firstOrNull())

        stations = MutableLiveData(getFilteredStations())

        // Kept in a field so onCleared can remove this exact observer instance from the login
        // LiveData.
        loggedInObserver = Observer { onLoggedInChanged(it) }
        loggedInState = DelegatingLoginRepo.loggedInObs.also {
            it.observeForever(loggedInObserver)
        }

        getView()?.bindData(this)
    }
    // endregion

    override fun onCleared() {
        super.onCleared()
        pageIndexer = null
        loggedInState?.removeObserver(loggedInObserver)
        // The callback is kept across view rebinds and only released when the view model is cleared.
        stationsListCallback = null
    }

    // region View model final teardown
    override fun onViewCleared() {
        super.onViewCleared()
        // Releases whatever the list handed over through acquire.
        disposable?.dispose()
    }
    // endregion

    private fun getFilteredStations(): List<Startup.Station>? {
        // When SearchRepo.seeAllFeature is STATIONS the list comes from the search repo, otherwise
        // from the core's other stations; both branches filter by the current login state.
        return if (SearchRepo.seeAllFeature == SearchRepo.SearchFeature.STATIONS) {
            SearchRepo.getStationsListFilteredByState(DelegatingLoginRepo.isLoggedIn())
        } else TemplateAppCore.getOtherStationsFilteredByState(DelegatingLoginRepo.isLoggedIn())
    }

    private lateinit var loggedInObserver: Observer<Boolean>

    private fun onLoggedInChanged(loggedIn: Boolean) {
        // Ignores the passed flag and recomputes through getFilteredStations, which reads the
        // login state from DelegatingLoginRepo again.
        stations?.value = getFilteredStations()
    }

    // region Listener for stations list
    var stationsListCallback: StationSelectListener? = object: StationSelectListener {
        override fun acquire(disposer: Disposable) {
            this@StationsFragmentVM.disposable = disposer
        }

        override fun onStationSelected(s: Startup.Station, providePairs: TransitionPairsProvider?) {
            pageIndexer?.showPageFor(PageIndexer.Page.STATION_CHANGE, null, null, s.stationId, providePairs)
        }
    }
    // endregion
}
