package com.renvolia.templateapp.viewmodel.fragment.defaultstationselection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.metadata.MetaDataRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.model.home.veltario.VeltaRioRepo
import com.renvolia.templateapp.model.home.hero.HomeHeroRepo
import com.renvolia.templateapp.model.login.DelegatingLoginRepo
import com.renvolia.templateapp.model.search.SearchRepo
import com.renvolia.templateapp.view.activity.TransitionPairsProvider
import com.renvolia.templateapp.view.view.StationSelectListener
import disposable.Disposable
import preferences.UserPreferences
import app.viewmodel.ViewHolderViewModel

/**
 * Viewmodel for [DefaultStationSelectionFragment]
 */
class DefaultStationSelectionFragmentVM :
    ViewHolderViewModel<DefaultStationSelectionFragmentVM.DefaultStationSelectionView>() {


    private var fromOnboarding = false
    private var disposable: Disposable? = null

    var stations: MutableList<Startup.Station>? = null

    private var loggedInObservable: MutableLiveData<Boolean>? = null
    private lateinit var loggedInObserver: Observer<Boolean>

    lateinit var style: Styles.Style

    var loading: MutableLiveData<Boolean> = MutableLiveData()

    fun init(fromOnboarding: Boolean) {
        this.fromOnboarding = fromOnboarding
        // The list is built from the login state at init time and is rebuilt by the observer below
        // whenever that state changes.
        stations = TemplateAppCore.getStationsFilteredByState(DelegatingLoginRepo.isLoggedIn()).toMutableList()

        loggedInObserver = Observer { updateStationsForLoginState(it) }
        loggedInObservable = DelegatingLoginRepo.loggedInObs.also {
            // observeForever is not tied to a lifecycle, so this registration stays live until
            // onCleared removes it.
            it.observeForever(loggedInObserver)
        }

        view?.bindData(this)
    }

    override fun onCleared() {
        super.onCleared()
        // Safe-call guards the case where init never ran, which leaves the observable null and the
        // lateinit observer unset.
        loggedInObservable?.removeObserver(loggedInObserver)
        // The callback is kept across view rebinds and only released when the view model is cleared.
        stationsListCallback = null
    }

    override fun onViewCleared() {
        super.onViewCleared()
        disposable?.dispose()
    }

    /**
     * The implementation of the [StationSelectListener] for the stations list callback
     */
    var stationsListCallback: StationSelectListener? = object : StationSelectListener {
        override fun onStationSelected(station: Startup.Station, transitionPairsProvider: TransitionPairsProvider?) {
            // The default is saved before branching, so it is stored even when no switch follows.
            UserPreferences.setUsersDefaultStation(station.stationId)
            when {
                // selecting the currently selected station
                station.stationId == TemplateAppCore.currentStation?.stationId -> {
                    // if selected station is currently active go to the next page
                    if (fromOnboarding)
                        // The station is already active, so onboarding moves straight on without a
                        // switch or a loading state.
                        proceedToNextPage()
                    else
                        finish()
                }
                // selecting a different station while coming from onboarding flow
                fromOnboarding -> {
                    // A station without an id cannot be switched to, so onboarding still advances
                    // without switching.
                    station.stationId?.let { switchStationAndProceed(it) }
                            ?: proceedToNextPage()
                }
                // not coming from onboarding, finish
                else -> finish()
            }
        }

        override fun acquire(disposer: Disposable) {
            // Only the latest disposer is kept; a later acquire replaces it, and only that one is
            // disposed in onViewCleared.
            disposable = disposer
        }
    }

    private fun finish() {
        view?.finish()
    }

    private fun switchStationAndProceed(stationId: String) {
        // set loading state
        loading.value = true
        // Loading is signalled both through the LiveData and directly on the view, and neither is
        // reset here after the switch.
        view?.loading(true)
        TemplateAppCore.switchStationTo(stationId) {
            // preload content belt and search data after station switch has finished.
            VeltaRioRepo.init(stationId)
            SearchRepo.init(stationId)
            HomeHeroRepo.onSwitchStation()
            MetaDataRepo.onSwitchStation()

            // move to the next page
            view?.proceedToNextPage()
        }
    }

    private fun proceedToNextPage() {
        view?.proceedToNextPage()
    }

    /**
     * Refreshes the station list for the given login state
     */
    private fun updateStationsForLoginState(loggedIn: Boolean) {
        // Replaces the list reference instead of mutating it, so anyone holding the old list keeps
        // stale entries.
        this.stations = TemplateAppCore.getStationsFilteredByState(loggedIn).toMutableList()
        view?.bindData(this)
    }

    interface DefaultStationSelectionView : ViewHolderViewModel.ViewBinder {
        override fun bindData(viewModel: ViewModel)
        fun proceedToNextPage()
        fun loading(isLoading: Boolean)
        fun finish()
    }
}
