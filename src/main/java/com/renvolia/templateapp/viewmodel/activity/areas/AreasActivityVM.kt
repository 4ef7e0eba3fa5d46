/*
 * View model for the areas screen that connects the wearable child view model and the current area
 * configuration to an attached AreasView. init stores the on-boarding flag, passes the view to the
 * wearable model, copies the area configuration from TemplateAppCore, then binds this model to the
 * view. The navigation listener routes clicks to the view's back handling and keeps the Disposable
 * it is given so it can be released later.
 */
package com.renvolia.templateapp.viewmodel.activity.areas

import androidx.lifecycle.ViewModel
import com.renvolia.framework.mvvvm.view.NavigationClickListener
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import disposable.Disposable
import app.station.WearableVM.StationChanger as StationChangeView
import app.station.WearableVM
import app.viewmodel.ViewHolderViewModel

class AreasActivityVM : ViewHolderViewModel<AreasActivityVM.AreasView>() {

    // wear viewmodel
    private val wearableVMLazy: Lazy<WearableVM> =
        ChildAIMViewModelLazy(this, WearableVM::class)
    val wearableVM: WearableVM
        get() = wearableVMLazy.value

    // on boarding
    var onBoarding = false

    // config
    var areaConfig: Startup.AreaConfig? = null

    // strings and style
    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    private var disposer: Disposable? = null
    var navigationClickListener: NavigationClickListener? = object : NavigationClickListener {
        override fun acquire(disposable: Disposable) {
            disposer = disposable
        }

        override fun onNavigationClick() {
            getView()?.onBackPressed()
        }
    }

    fun init(onBoarding: Boolean) {
        this.onBoarding = onBoarding
        wearableVM.init(getView())
        areaConfig = TemplateAppCore.areaConfig
        getView()?.bindData(this)
    }

    override fun onCleared() {
        super.onCleared()
        navigationClickListener = null
    }

    /**
     * Disposes the Disposable handed to the navigation listener when the view goes away, then
     * drops it so a second clear does nothing.
     */
    override fun onViewCleared() {
        super.onViewCleared()
        disposer?.dispose()
        disposer = null
    }

    interface AreasView : ViewHolderViewModel.ViewBinder,
        StationChangeView {

        fun onBackPressed()
        override fun bindData(viewModel: ViewModel)
        override fun changeStation(station: Startup.Station)
    }
}
