/*
 * Drives an alarm settings screen. It turns an alarm's seven-slot repeat array into a readable
 * label and keeps that label current. It does this by listening to the alarm store until the
 * ViewModel is cleared. init sets the page indexer, starts the child alarm editor, loads localized
 * day names, computes the first label, registers as a listener and binds the view, in that order.
 * Later alarm updates recompute the label through repeatDays, which the view can observe.
 */
package com.renvolia.templateapp.viewmodel.fragment.alarmsettings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.alarm.ui.AlarmEditViewModel
import app.theme.PrimaryColor
import app.viewmodel.ViewHolderViewModel

import alarm.Alarm2
import alarm.AbstractAlarmStore
import alarm.AlarmListener

import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.utils.PageIndexer

class AlarmSettingsFragmentVM : ViewHolderViewModel<AlarmSettingsFragmentVM.AlarmSettingsView>(), AlarmListener {

    interface AlarmSettingsView : ViewHolderViewModel.ViewBinder {

        override fun bindData(viewModel: ViewModel)

        fun showAlarmDays()

    }

    lateinit var strings: Languages.Language.Strings

    lateinit var style: Styles.Style

    lateinit var primaryColor: PrimaryColor

    val alarmVM: AlarmEditViewModel by ChildAIMViewModelLazy(this, AlarmEditViewModel::class)

    private var alarmProvider: AbstractAlarmStore<*, *>? = null

    private val dayNames = arrayOfNulls<String>(7)

    /**
     * Holds either one of the preset labels or a joined list of day names.
     */
    var repeatDays = MutableLiveData<String>()

    /**
     * Named presets are checked first, so a weekday-only array gives the weekdays string, not a
     * list of names. Otherwise the selected names are joined with ", ". Only the final comma
     * character is cut. For example, Monday and Wednesday build "Mon, Wed, ", and the result keeps
     * the space that followed that comma.
     */
    private fun updateRepeatText(alarm: Alarm2, strings: Languages.Language.Strings) {
        alarm.repeatDays().apply {
            repeatDays.value = when {
                daysMatch(this, WEEKDAYS) -> strings.alarm_repeat_weekdays
                daysMatch(this, WEEKEND_DAYS) -> strings.alarm_repeat_weekends
                daysMatch(this, EVERY_DAY) -> strings.alarm_repeat_everyday
                daysMatch(this, NO_DAYS) -> strings.alarm_repeat_none
                else -> {
                    var daysStr = ""
                    // Names are used only when the array has seven entries. Any other length
                    // leaves daysStr empty, so the label falls back to the none string.
                    if (dayNames.size == this.size) {
                        this.indices.forEach {
                            if (this[it]) {
                                daysStr += "${dayNames[it]}, "
                            }
                        }
                    }
                    if (daysStr.isEmpty()) {
                        // A null none string gives an empty label.
                        daysStr = strings.alarm_repeat_none ?: ""
                    } else {
                        val lastComma = daysStr.lastIndexOf(", ")
                        if (lastComma > 0) {
                            daysStr = StringBuilder(daysStr).replace(lastComma, lastComma + 1, "").toString()
                        }
                    }
                    daysStr
                }
            }
        }
    }

    /**
     * Null arrays or arrays of different lengths never match. Otherwise each slot must be equal.
     */
    private fun daysMatch(days1: BooleanArray?, days2: BooleanArray?) : Boolean {
        if (days1 == null || days2 == null) return false
        if (days1.size != days2.size) return false
        days1.indices.forEach {
            if (days1[it] != days2[it]) {
                return false
            }
        }
        return true
    }

    /**
     * Index 0 is Sunday and index 6 is Saturday, the same order as the arrays in the companion
     * object.
     */
    private fun loadDayNames(strings: Languages.Language.Strings) {
        dayNames.indices.forEach {
            when (it + 1) { // 1,2,3...7
                1 -> dayNames[it] = strings.day_sun
                2 -> dayNames[it] = strings.day_mon
                3 -> dayNames[it] = strings.day_tue
                4 -> dayNames[it] = strings.day_wed
                5 -> dayNames[it] = strings.day_thu
                6 -> dayNames[it] = strings.day_fri
                7 -> dayNames[it] = strings.day_sat
            }
        }
    }

    /**
     * The strings property must be set before this call. It is read to build the fallback page
     * title, and reading it earlier throws.
     */
    fun init(alarmProvider: AbstractAlarmStore<*,*>, alarm: Alarm2, indexer: PageIndexer?) {
        indexer?.setPageAndNotifyListeners(PageIndexer.Page.ALARM,
                TemplateAppCore.getCurrentCyreZoByType(Startup.FeatureType.ALARM).firstOrNull()
                        ?: Startup.Station.Feature().apply {
                            type = Startup.FeatureType.ALARM
                            title = strings.alarm_page_title
                        })

        alarmProvider?.apply {
            alarmVM.init(alarmProvider, alarm, true)
        }
        // The store is kept so the listener can be removed in onCleared.
        this.alarmProvider = alarmProvider
        // Day names must be loaded before the first label is built, or the joined list would
        // contain nulls.
        loadDayNames(strings)
        updateRepeatText(alarm, strings)
        alarmProvider.addAlarmListener(this)
        getView()?.bindData(this)
    }

    override fun onAlarmCanceled(canceledAlarm: Alarm2) {

    }

    /**
     * Recomputes the label for every update the store reports, using the strings already set.
     */
    override fun onAlarmUpdated(alarm: Alarm2) {
        updateRepeatText(alarm, strings)
    }

    override fun onCleared() {
        super.onCleared()
        alarmProvider?.removeAlarmListener(this)
    }

    fun showAlarmDays() {
        getView()?.showAlarmDays()
    }

    companion object {
        /**
         * Slots run from Sunday to Saturday, so this array marks Monday through Friday.
         */
        private val WEEKDAYS = booleanArrayOf(false, true, true, true, true, true, false)
        private val WEEKEND_DAYS = booleanArrayOf(true, false, false, false, false, false, true)
        private val EVERY_DAY = booleanArrayOf(true, true, true, true, true, true, true)
        private val NO_DAYS = booleanArrayOf(false, false, false, false, false, false, false)
    }

}
