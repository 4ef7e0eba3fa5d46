package com.renvolia.templateapp.viewmodel.fragment.schedule

import app.theme.PrimaryColor
import app.theme.ThemeModule
import app.viewmodel.ViewHolderViewModel
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.view.view.StationDisposableRegistrar
import disposable.Disposable

/**
 * Backs the schedule page: the day tabs and their pager, seven days from today or fourteen days
 * around it depending on how many days the schedule feed holds.
 */
class ScheduleFragmentVM : ViewHolderViewModel<ScheduleFragmentVM.View>() {

    interface View : ViewHolderViewModel.ViewBinder

    @JvmField var style: Styles.Style? = null
    @JvmField var strings: Languages.Language.Strings? = null
    @JvmField var primaryColor: PrimaryColor? = null

    /** The schedule feature of the current station, null when it has none */
    var feature: Startup.Station.Feature? = null

    var isFourteenDaySchedule: Boolean? = null

    private var pageIndexer: PageIndexer? = null
    private var disposer: Disposable? = null

    /* Keeps the pager's teardown so it runs when the view goes */
    var callback: StationDisposableRegistrar = object : StationDisposableRegistrar {
        override fun acquire(disposable: Disposable) {
            disposer = disposable
        }
    }

    fun init(indexer: PageIndexer?) {
        style = ThemeModule.provideStationStyle()
        strings = ThemeModule.provideAppStrings()
        primaryColor = ThemeModule.providePrimaryColor()
        feature = TemplateAppCore.getCurrentCyreZoByType(Startup.FeatureType.SCHEDULE).firstOrNull()
        isFourteenDaySchedule = ScheduleFeedRepo.isFourteenDaySchedule()

        pageIndexer = indexer
        indexer?.setPageAndNotifyListeners(PageIndexer.Page.SCHEDULE, feature)

        view?.bindData(this)
    }

    override fun onViewCleared() {
        super.onViewCleared()
        disposer?.dispose()
        disposer = null
    }
}
