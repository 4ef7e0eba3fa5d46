/*
 * Toolbar view model that holds the title and the visibility of the downloads button as LiveData,
 * and routes toolbar actions to the bound view's callbacks. Callers must set player before init.
 * Init sets the title, initializes the media router child with the player, and wires the live
 * indicator child to forward switch-to-live. It then binds the view. The navigation listener
 * stores the disposable it receives, and onViewCleared disposes it along with clearing the live
 * indicator's view. The downloads button starts login instead of opening downloads when the user
 * is logged out and download options are locked.
 */
package com.renvolia.templateapp.viewmodel.view.toolbar

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renvolia.framework.base.player.PlayerController
import com.renvolia.framework.mvvvm.view.NavigationClickListener
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.model.login.DelegatingLoginRepo
import com.renvolia.templateapp.viewmodel.view.LiveIndicatorVM
import disposable.Disposable
import mediarouter.MediaRouterViewModel
import app.theme.PrimaryColor
import app.viewmodel.ViewHolderViewModel

class ToolbarViewVM : ViewHolderViewModel<ToolbarViewVM.ToolbarViewCallbacks>() {

    interface ToolbarViewCallbacks : ViewHolderViewModel.ViewBinder {
        fun bindData(vm: ToolbarViewVM) {}
        fun initMediaRouter()
        fun onSwitchToLiveSelected() {}
        fun onSendRecordingSelected()
        fun onBackPressed()
        fun onDownloadsSelected()
        override fun bindData(vh: ViewModel) {}
    }

    /**
     * Must be assigned before init, which reads it; an unset lateinit property throws on access.
     */
    lateinit var player: PlayerController

    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style
    lateinit var primaryColor: PrimaryColor

    var title: MutableLiveData<String> = MutableLiveData()

    val showDownloadsActionButton: MutableLiveData<Boolean> = MutableLiveData()

    val mediaRouterViewModel by ChildAIMViewModelLazy(this, MediaRouterViewModel::class)
    val liveIndicatorViewModel by ChildAIMViewModelLazy(this, LiveIndicatorVM::class)

    /**
     * Set by the navigation listener's acquire, then disposed and cleared in onViewCleared, so a
     * later acquire starts from null.
     */
    private var disposable: Disposable? = null

    var navigationClickListener: NavigationClickListener? =
        object : NavigationClickListener {
            override fun acquire(disposer: Disposable) {
                disposable = disposer
            }

            override fun onNavigationClick() {
                getView()?.onBackPressed()
            }
        }

    private fun initLiveIndicator() {
        liveIndicatorViewModel.init()
        liveIndicatorViewModel.setView(object : LiveIndicatorVM.LiveIndicatorView {
            override fun switchToLiveSelected() {
                getView()?.onSwitchToLiveSelected()
            }

        })
    }

    private fun initMediaRouterViewModel(player: PlayerController) {
        mediaRouterViewModel.init(player)
        getView()?.initMediaRouter()
    }

    /**
     * A null title clears any earlier title. The view is bound last, so it sees the title and both
     * initialized child view models.
     */
    fun init(title: String? = null) {
        this.title.value = title
        initMediaRouterViewModel(player)
        initLiveIndicator()
        getView()?.bindData(this)
    }

    override fun onCleared() {
        super.onCleared()
        navigationClickListener = null
    }

    fun onDownloadsActionButtonClicked() {
        val loginRepo = DelegatingLoginRepo
        // Example: if the user is logged out and downloads are locked, login starts and downloads
        // stay closed; if the user is logged in, or downloads are unlocked, the downloads view
        // opens.
        if (!loginRepo.isLoggedIn() && TemplateAppCore.dowloadOptionsLocked()) {
            loginRepo.startLoginProcess(false)
        } else {
            getView()?.onDownloadsSelected()
        }
    }

    fun onSendRecordingActionButtonClicked() {
        getView()?.onSendRecordingSelected()
    }

    override fun onViewCleared() {
        super.onViewCleared()
        liveIndicatorViewModel.onViewCleared()
        disposable?.dispose()
        disposable = null
    }

    fun showDownloadsActionButton(canShow: Boolean) {
        showDownloadsActionButton.value = canShow
    }
    fun setTitle(title: String?) {
        this.title.value = title
    }
}
