package com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.web

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.theme.PrimaryColor
import app.viewmodel.ViewHolderViewModel
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.model.login.DelegatingLoginRepo

/**
 * View-holder model for a web link item; contentLocked tracks whether the feature locks this link
 * for the current login state.
 */
class WebItemVM : ViewHolderViewModel<WebItemVM.WebItemView>() {

    lateinit var strings: Languages.Language.Strings

    lateinit var style: Styles.Style

    var theme: Startup.LayoutType? = null
    var link: Startup.Station.Link? = null
    private var feature: Startup.Station.Feature? = null

    private var observedLocked: MutableLiveData<Boolean>? = null

    var contentLocked = MutableLiveData<Boolean>()

    lateinit var primaryColor: PrimaryColor

    fun init(theme: Startup.LayoutType, link: Startup.Station.Link, feature: Startup.Station.Feature) {
        // Re-assigns the current style and strings; throws if either was never set
        style = style
        strings = strings
        this.theme = theme
        this.link = link
        this.feature = feature
        // Set from the current login state first, then kept in step with login changes until
        // onCleared.
        contentLocked.value = feature.shouldLockForLoginState(DelegatingLoginRepo.isLoggedIn())
        observedLocked = DelegatingLoginRepo.loggedInObs.apply {
            observeForever(lockObserver)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Null when init never ran, so there is nothing to detach.
        observedLocked?.removeObserver(lockObserver)
    }

    /**
     * With no feature set, the last locked value is kept instead of being cleared.
     */
    private val lockObserver = Observer<Boolean> { isLoggedIn ->
        this.contentLocked.value = this.feature?.shouldLockForLoginState(isLoggedIn) ?: contentLocked.value
    }

    fun onItemSelected() {
        // A locked link starts login instead of opening; otherwise this does nothing until init
        // has supplied a link or while no view is bound.
        if (feature?.shouldLockForLoginState(DelegatingLoginRepo.isLoggedIn()) == true)
            DelegatingLoginRepo.startLoginProcess(false)
        else
            link?.let { view?.onItemSelected(it) }
    }

    interface WebItemView : ViewHolderViewModel.ViewBinder {

        fun onItemSelected(link: Startup.Station.Link)

        override fun bindData(owner: ViewModel)

        fun bindData(vm: WebItemVM) {
        }

    }

}
