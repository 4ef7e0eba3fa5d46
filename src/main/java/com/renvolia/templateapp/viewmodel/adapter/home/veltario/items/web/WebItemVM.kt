package com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.web

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.theme.PrimaryColor
import app.viewmodel.ViewHolderViewModel
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles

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
    }

    override fun onCleared() {
        super.onCleared()
        // Safe-call because observedLocked is null unless something assigned it, in which case
        // there is nothing to detach.
        observedLocked?.removeObserver(lockObserver)
    }

    /**
     * With no feature set, the last locked value is kept instead of being cleared.
     */
    private val lockObserver = Observer<Boolean> { isLoggedIn ->
        this.contentLocked.value = this.feature?.shouldLockForLoginState(isLoggedIn) ?: contentLocked.value
    }

    fun onItemSelected() {
        // Does nothing until init has supplied a link or while no view is bound.
        link?.let { view?.onItemSelected(it) }
    }

    interface WebItemView : ViewHolderViewModel.ViewBinder {

        fun onItemSelected(link: Startup.Station.Link)

        override fun bindData(owner: ViewModel)

        fun bindData(vm: WebItemVM) {
        }

    }

}
