/*
 * Drives the default station selection screen. init stores the onboarding flag and starts the
 * child wearable view model with the current view. It then copies the user-select default station
 * definition from TemplateAppCore and binds itself to the view. Loading state is exposed as
 * LiveData starting at false. Navigation clicks only ask the view to go back, and the disposable
 * passed through acquire is kept until the view is cleared.
 */
package com.renvolia.templateapp.viewmodel.activity.defaultstationselection

import androidx.lifecycle.MutableLiveData
import com.renvolia.framework.mvvvm.view.NavigationClickListener
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import disposable.Disposable
import app.station.WearableVM.StationChanger as StationChangeView
import app.viewmodel.ViewHolderViewModel
import app.station.WearableVM

class DefaultStationSelectionActivityVM :
    ViewHolderViewModel<DefaultStationSelectionActivityVM.DefaultStationSelectionActivityView>() {

    private var disposer: Disposable? = null

    var userSelectDefaultStationDefinition: Startup.UserSelectDefaultStationDefinition? = null

    interface DefaultStationSelectionActivityView : ViewHolderViewModel.ViewBinder, StationChangeView {
        fun onBackPressed()
    }

    var onBoarding = false
    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    /**
     * Created on first read of wearableVM, which init triggers before binding.
     */
    private val wearableVmLazy: Lazy<WearableVM> = ChildAIMViewModelLazy(this, WearableVM::class)
    val wearableVM: WearableVM
        get() = wearableVmLazy.value

    /**
     * setLoading writes value directly, so LiveData requires it to be called on the main thread.
     */
    var loading = MutableLiveData(false)

    fun init(onBoarding: Boolean) {
        this.onBoarding = onBoarding

        wearableVM.init(view)

        userSelectDefaultStationDefinition = TemplateAppCore.userSelectDefaultStationDefinition

        // Binding comes last so the view reads the definition and wearableVM already in place.
        view?.bindData(this)
    }

    override fun onViewCleared() {
        super.onViewCleared()

        // Nulled after disposal so a later view cycle cannot dispose the same disposable twice.
        disposer?.dispose()
        disposer = null
    }

    fun setLoading(isLoading: Boolean) {
        loading.value = isLoading
    }

    var navigationClickListener: NavigationClickListener? = object : NavigationClickListener {

        override fun acquire(disposer: Disposable) {
            this@DefaultStationSelectionActivityVM.disposer = disposer
        }

        override fun onNavigationClick() {
            view?.onBackPressed()
        }
    }
}
