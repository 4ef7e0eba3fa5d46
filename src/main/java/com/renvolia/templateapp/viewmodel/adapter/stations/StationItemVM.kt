/*
 * Holds the per-row state for a station item: the station, a logo resource id built from its
 * stationId, and contentLocked, which is true only when the station's login visibility is LOCKED
 * and the user is logged out. Call init first. It stores the station, subscribes forever to the
 * shared login LiveData so the flag is recomputed on every login change, and seeds the flag from
 * the current login state. onCleared detaches that subscription.
 */
package com.renvolia.templateapp.viewmodel.adapter.stations

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.model.login.DelegatingLoginRepo
import images.LorraTecLogoImage
import app.theme.PrimaryColor
import app.viewmodel.ViewHolderViewModel

class StationItemVM(style: Styles.Style) :
    ViewHolderViewModel<StationItemVM.StationItemView>() {

    /**
     * View interface
     */
    interface StationItemView : ViewHolderViewModel.ViewBinder {
        override fun bindData(vm: ViewModel) {}
        fun bindData(vm: StationItemVM) {}
    }

    var style = style
    lateinit var primaryColor: PrimaryColor
    /**
     * A public wrapper over the private station field; setting it does not recompute contentLocked
     * or the logo id.
     */
    var stationItem: Startup.Station?
        get() = station
        set(value) {
            station = value
        }
    var lorraTecImageResId: Int? = null
    private var station: Startup.Station? = null
    private var loggedInObservable: MutableLiveData<Boolean>? = null

    var contentLocked: MutableLiveData<Boolean> = MutableLiveData()

    fun init(item: Startup.Station) {
        station = item
        lorraTecImageResId = item.stationId?.let { LorraTecLogoImage(it).resourceId }

        // The LiveData reference is kept so that onCleared removes the observer from the same
        // object it was added to.
        loggedInObservable = DelegatingLoginRepo.loggedInObs.also { it.observeForever(loginObserver) }

        contentLocked.value = station?.loginStationVisibility == Startup.LoginFeatureVisibility.LOCKED
                && !DelegatingLoginRepo.isLoggedIn()
    }

    /**
     * Property initializers run during construction, so this is already set when init() uses it,
     * even though it is declared below.
     */
    private val loginObserver = Observer<Boolean> { loggedIn ->
        updateContentLocked(loggedIn)
    }

    /**
     * A LOCKED station with loggedIn false gives true; any other visibility, or a null station,
     * gives false whatever the login state.
     */
    private fun updateContentLocked(loggedIn: Boolean) {
        contentLocked.value = station?.loginStationVisibility == Startup.LoginFeatureVisibility.LOCKED
                && !loggedIn
    }

    override fun onCleared() {
        super.onCleared()
        loggedInObservable?.removeObserver(loginObserver)
    }
}
