/*
 * Builds the sleep timer screen state from the shared SleepTimer object. init marks the sleep
 * timer page on the indexer and fills the six duration labels from localized strings. It then sets
 * one boolean LiveData per preset, true when the timer's current duration equals that preset. Only
 * after that does it ask the view to bind. strings must be assigned before init runs.
 */
package com.renvolia.templateapp.viewmodel.fragment.sleeptimer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.sleeptimer.SleepTimerViewModel
import app.theme.PrimaryColor
import app.viewmodel.ViewHolderViewModel
import com.renvolia.framework.utils.player.sleeptimer.SleepTimer
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.utils.PageIndexer
import java.util.concurrent.TimeUnit

class SleepTimerFragmentVM : ViewHolderViewModel<SleepTimerFragmentVM.SleepTimerView>() {

    var fifteenMinutes: String? = null
    var thirtyMinutes: String? = null
    var fortyFiveMinutes: String? = null
    var oneHour: String? = null
    var twoHours: String? = null
    var threeHours: String? = null


    lateinit var primaryColor: PrimaryColor
    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style
    val sleepTimerVM by ChildAIMViewModelLazy(this, SleepTimerViewModel::class)

    var sleepTimer15Min: MutableLiveData<Boolean> = MutableLiveData()
    var sleepTimer30Min: MutableLiveData<Boolean> = MutableLiveData()
    var sleepTimer45Min: MutableLiveData<Boolean> = MutableLiveData()
    var sleepTimer1Hour: MutableLiveData<Boolean> = MutableLiveData()
    var sleepTimer2Hours: MutableLiveData<Boolean> = MutableLiveData()
    var sleepTimer3Hours: MutableLiveData<Boolean> = MutableLiveData()
    var defaultButtonColor = "#444444"


    /**
     * Throws if no sleep timer feature exists, because first() fails on an empty result. Also
     * throws if strings was not assigned beforehand.
     */
    fun init(indexer: PageIndexer?) {
        val feature = TemplateAppCore.getCurrentCyreZoByType(Startup.FeatureType.SLEEP_TIMER).first()
        indexer?.setPageAndNotifyListeners(PageIndexer.Page.SLEEP_TIMER, feature)

        // Labels are plain number prefixes joined to localized unit words. The single hour uses
        // the singular unit string and two and three hours use the plural one.
        fifteenMinutes = "15 ${strings.sleep_timer_minutes}"
        thirtyMinutes = "30 ${strings.sleep_timer_minutes}"
         fortyFiveMinutes = "45 ${strings.sleep_timer_minutes}"
         oneHour = "1 ${strings.sleep_timer_hour}"
         twoHours = "2 ${strings.sleep_timer_hours}"
         threeHours = "3 ${strings.sleep_timer_hours}"
        val sleepTimer = SleepTimer
        // This line is the first access to sleepTimerVM, so the lazy delegate creates it here,
        // before it is passed the timer.
        sleepTimerVM.init(sleepTimer)
        // duration is compared in milliseconds. For example, 15 minutes converts to 900000, so
        // this flag is true only on an exact match. A duration matching no preset leaves all six
        // flags false.
        sleepTimer15Min.setValue(sleepTimer.duration == TimeUnit.MILLISECONDS.convert(15, TimeUnit.MINUTES))
        sleepTimer30Min.setValue(sleepTimer.duration == TimeUnit.MILLISECONDS.convert(30, TimeUnit.MINUTES))
        sleepTimer45Min.setValue(sleepTimer.duration == TimeUnit.MILLISECONDS.convert(45, TimeUnit.MINUTES))

        sleepTimer1Hour.setValue(sleepTimer.duration == TimeUnit.MILLISECONDS.convert(1, TimeUnit.HOURS))
        sleepTimer2Hours.setValue(sleepTimer.duration == TimeUnit.MILLISECONDS.convert(2, TimeUnit.HOURS))
        sleepTimer3Hours.setValue(sleepTimer.duration == TimeUnit.MILLISECONDS.convert(3, TimeUnit.HOURS))

        // Binding comes last so the view reads finished labels and flags.
        view?.bindData(this@SleepTimerFragmentVM)
    }


    public override fun onCleared() {
        super.onCleared()
    }

    interface SleepTimerView : ViewHolderViewModel.ViewBinder {
        override fun bindData(viewModel: ViewModel)
    }
}
