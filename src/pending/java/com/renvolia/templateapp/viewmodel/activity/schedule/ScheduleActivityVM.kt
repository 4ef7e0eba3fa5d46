package com.renvolia.templateapp.viewmodel.activity.schedule

import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.utils.MinimalPageIndexer
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.utils.PageNavigator
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM
import pz.ScheduleToolbarVM
import app.station.WearableVM.StationChanger as StationChangeView
import app.theme.PrimaryColor
import app.viewmodel.ViewHolderViewModel
import app.station.WearableVM

/**
 * View model for the schedule screen; same setup order as the on-demand screen but with
 * MinimalPageIndexer.
 */
class ScheduleActivityVM : ViewHolderViewModel<ScheduleActivityVM.ScheduleActivityView>() {

    /**
     * Base view of the view model
     */
    interface ScheduleActivityView : ViewHolderViewModel.ViewBinder, StationChangeView {
        fun initMediaRouter()
        fun onBackPressed()
    }

    lateinit var primaryColor: PrimaryColor

    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    val phoneAndTabletPlayBarVM by ChildAIMViewModelLazy(this, PhoneAndTabletPlayBarVM::class)

    val scheduleToolbarVM by ChildAIMViewModelLazy(this, ScheduleToolbarVM::class)

    val wearableVM by ChildAIMViewModelLazy(this, WearableVM::class)

    private fun initPlayBar(playBarHostView: PhoneAndTabletPlayBarVM.PlayBarHost) {
        phoneAndTabletPlayBarVM.init(playBarHostView)
    }

    var toolbarVMCallback: ScheduleToolbarVM.ScheduleToolbarCallback =
        object : ScheduleToolbarVM.ScheduleToolbarCallback {
            override fun initMediaRouter() {
                this@ScheduleActivityVM.view?.initMediaRouter()
            }

            override fun onBackPressed() {
                this@ScheduleActivityVM.view?.onBackPressed()
            }
        }

    private fun initToolbar() {
        scheduleToolbarVM.setView(toolbarVMCallback)
        scheduleToolbarVM.init()
    }

    fun init(pageNavigator: PageNavigator,
             page: PageIndexer.Page,
             playBarHostView: PhoneAndTabletPlayBarVM.PlayBarHost) {

        // first() throws NoSuchElementException if the current station has no SCHEDULE feature, so
        // init must only run for stations that have one.
        val feature = TemplateAppCore.getCurrentCyreZoByType(Startup.FeatureType.SCHEDULE).first()
        wearableVM.init(view)
        // MinimalPageIndexer is shared object state, set here and reset in onCleared.
        MinimalPageIndexer.init(pageNavigator, page, feature)

        initPlayBar(playBarHostView)

        initToolbar()

        // Bound after the child view models are initialised so the layout reads ready state.
        view?.bindData(this)
    }

    override fun onCleared() {
        super.onCleared()
        MinimalPageIndexer.cleanUp()
    }


}
