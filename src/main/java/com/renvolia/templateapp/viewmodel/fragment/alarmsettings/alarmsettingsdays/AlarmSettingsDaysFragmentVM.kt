/*
 * Prepares the alarm days settings screen. When init runs, it reports the ALARM_DAYS page to an
 * optional PageIndexer, sets up the child AlarmEditViewModel for the given alarm, and then asks
 * the attached view to bind, and the view reads state back from this ViewModel. primaryColor,
 * strings and style are lateinit and must be assigned before they are read. strings is read inside
 * init when the station has no ALARM feature.
 */
package com.renvolia.templateapp.viewmodel.fragment.alarmsettings.alarmsettingsdays

import androidx.lifecycle.ViewModel
import alarm.AbstractAlarmStore
import alarm.Alarm
import app.alarm.ui.AlarmEditViewModel
import app.theme.PrimaryColor
import app.viewmodel.ViewHolderViewModel
import com.renvolia.framework.analytics.Analytics
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.utils.PageIndexer

class AlarmSettingsDaysFragmentVM : ViewHolderViewModel<AlarmSettingsDaysFragmentVM.AlarmSettingsDaysView>() {

    interface AlarmSettingsDaysView : ViewHolderViewModel.ViewBinder {
        override fun bindData(viewModel: ViewModel)
    }

    lateinit var primaryColor: PrimaryColor
    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    /**
     * The child view model is tied to this ViewModel as owner, and alarmVM reads its value on each
     * access.
     */
    private val alarmVMLazy = ChildAIMViewModelLazy(this, AlarmEditViewModel::class)
    val alarmVM get() = alarmVMLazy.value

    fun init(
        alarmProviderType: AbstractAlarmStore<*, *>,
        alarm: Alarm,
        indexer: PageIndexer?
    ) {
        // With a null indexer no page is reported. Otherwise the first ALARM feature from
        // getCurrentCyreZoByType is sent, or a new Feature of type ALARM titled from strings when
        // that list is empty.
        indexer?.setPageAndNotifyListeners(
            PageIndexer.Page.ALARM_DAYS,
            TemplateAppCore.getCurrentCyreZoByType(Startup.FeatureType.ALARM)
                .firstOrNull() ?: Startup.Station.Feature().apply {
                    // Stand-in alarm feature when the station has none configured
                    type = Startup.FeatureType.ALARM
                    title = strings.alarm_page_title
                })

        alarmProviderType?.let {
            // The true flag and the Analytics object go straight to AlarmEditViewModel.init, and
            // their handling is defined there.
            alarmVM.init(it,
                alarm,
                true,
                Analytics)
        }

        // Binding comes last so the view sees the child view model already initialised.
        view?.bindData(this)
    }
}
