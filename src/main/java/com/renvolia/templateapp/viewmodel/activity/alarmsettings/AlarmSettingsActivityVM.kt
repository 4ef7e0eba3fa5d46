/*
 * View model for the alarm settings screen that wires a page title child view model and a wearable
 * child view model to the attached AlarmSettingsView. init sets up the toolbar first, then hands
 * the current view to the wearable model, and finally asks the view to bind this model. When no
 * view is attached, the toolbar callbacks and the final bind do nothing.
 */
package com.renvolia.templateapp.viewmodel.activity.alarmsettings

import androidx.lifecycle.ViewModel
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import pagetitle.PageTitleViewModel
import app.station.WearableVM.StationChanger as StationChangeView
import app.station.WearableVM
import app.viewmodel.ViewHolderViewModel

class AlarmSettingsActivityVM : ViewHolderViewModel<AlarmSettingsActivityVM.AlarmSettingsView>() {

    // toolbar viewmodel
    private val toolbarVMLazy: Lazy<PageTitleViewModel> =
        ChildAIMViewModelLazy(this, PageTitleViewModel::class)
    val alarmSettingsToolbarVM: PageTitleViewModel
        get() = toolbarVMLazy.value

    // wear viewmodel
    private val wearableVMLazy: Lazy<WearableVM> =
        ChildAIMViewModelLazy(this, WearableVM::class)
    val wearableVM: WearableVM
        get() = wearableVMLazy.value

    // strings and style
    lateinit var strings: Languages.Language.Strings
    /**
     * Both lateinit fields must be assigned before any read, or Kotlin throws.
     */
    lateinit var style: Styles.Style

    // toolbar view
    var toolbarVMCallback: PageTitleViewModel.PageTitleView? = object : PageTitleViewModel.PageTitleView {

        override fun onBackPressed() {
            getView()?.onBackPressed()
        }

        override fun initMediaRouter() {
            getView()?.initMediaRouter()
        }

        override fun bindData(viewModel: PageTitleViewModel) {
            super.bindData(viewModel)
        }
    }

    private fun initToolbar() {
        val toolbarVM = alarmSettingsToolbarVM
        toolbarVM.setView(toolbarVMCallback)
        toolbarVM.init()
    }

    fun init() {
        initToolbar()
        wearableVM.init(getView())
        getView()?.bindData(this)
    }

    interface AlarmSettingsView : ViewHolderViewModel.ViewBinder, StationChangeView {
        fun onBackPressed()
        fun initMediaRouter()

        override fun bindData(viewModel: ViewModel)

        override fun changeStation(station: Startup.Station)
    }
}
