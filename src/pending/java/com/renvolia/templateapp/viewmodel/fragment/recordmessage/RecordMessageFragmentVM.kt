package com.renvolia.templateapp.viewmodel.fragment.recordmessage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.context2.ActivityLifecycleTracker
import app.log.AppLogger
import app.microphone.MicrophoneRecordingRequest
import app.permission.AIMPermissionsRationalText as PermissionRationalText
import app.recording.RecordingItem
import app.recording.RecordingState
import app.share2.ShareSender
import app.theme.PrimaryColor
import app.viewmodel.ViewHolderViewModel
import com.renvolia.framework.analytics.Analytics
import com.renvolia.framework.base.player.PlayerController
import com.renvolia.framework.record.microphone.Recorder
import com.renvolia.framework.record.microphone.viewmodel.microphonerecorder.AIMMicrophoneRecorderViewVM
import com.renvolia.templateapp.R
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.analytics.AnalyticsRepo
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.utils.PageIndexer
import kotlin.math.roundToLong
import kotlin.random.Random

class RecordMessageFragmentVM :
        ViewHolderViewModel<RecordMessageFragmentVM.View>(),
        AIMMicrophoneRecorderViewVM.RecorderView {

    interface View : ViewHolderViewModel.ViewBinder {
        fun emailStation(sender: ShareSender)
    }

    val microphoneRecorderVM by ChildAIMViewModelLazy(this, AIMMicrophoneRecorderViewVM::class)

    val floatZero = MutableLiveData(0.0f)

    lateinit var primaryColor: PrimaryColor

    /**
     * Mirrors the child recorder's availability into the shared RecordingState; it is registered
     * with observeForever, so it must be removed in onCleared.
     */
    private val recordingAvailableObserver = Observer<Boolean> {
        RecordingState.isRecordingAvailable().value = it
    }

    /**
     * Seeding from the clock keeps recording ids from repeating across launches.
     */
    private val random = Random(System.currentTimeMillis())

    var feature: Startup.Station.Feature? = null

    val isBannerAdDisplayed = TemplateAppCore.getCurrentStationAdvertByType(Startup.AdvertType.BANNER)
            .isNotEmpty() && TemplateAppCore.isBannerAdDisplayed()

    var playbackControlsColor = -1

    lateinit var style: Styles.Style
    lateinit var strings: Languages.Language.Strings

    lateinit var player: PlayerController

    private fun buildRecordingItem(): RecordingItem {
        val item = RecordingItem()
        item.theId = "microphone_recording_" + random.nextLong()
        // With no current station the title starts with "null".
        item.theTitle = TemplateAppCore.currentStation?.theTitle + " - Microphone recording"
        item.theDescription = "Your microphone recording"
        item.theImageErrorRes = R.drawable.launcher
        return item
    }

    override fun onCleared() {
        super.onCleared()

        // Resets the shared flag so other screens do not see a recording that belonged to this
        // screen.
        RecordingState.isRecordingAvailable().value = false
        microphoneRecorderVM.isRecordingAvailable
                .removeObserver(recordingAvailableObserver)
    }

    override fun bindData(viewModel: ViewModel) {
        view?.bindData(this)
    }

    fun init(indexer: PageIndexer?) {
        // Falls back to a bare RECORD_AUDIO feature so the indexer always gets a non-null feature.
        var rf = TemplateAppCore.getCurrentCyreZoByType(Startup.FeatureType.RECORD_AUDIO).firstOrNull()
        if (rf == null) {
            rf = Startup.Station.Feature()
            rf.type = Startup.FeatureType.RECORD_AUDIO
        }
        feature = rf

        indexer?.setPageAndNotifyListeners(PageIndexer.Page.RECORD_MESSAGE, rf)

        // `player` is lateinit and must be assigned before init, or this throws.
        microphoneRecorderVM.init(Recorder, player)
        microphoneRecorderVM.setView(this@RecordMessageFragmentVM)
        microphoneRecorderVM.isRecordingAvailable.observeForever(recordingAvailableObserver)

        view?.bindData(this@RecordMessageFragmentVM)
    }

    fun onSendRecordingSelected() {
        // Does nothing until a recording exists; the analytics event is only sent when an email
        // was requested.
        microphoneRecorderVM.getRecordingUri()?.let {
            view?.emailStation(
                ShareSender(
                    TemplateAppCore.currentStationRecordAudioEmails,
                    strings.record_page_title + " - " + TemplateAppCore.currentStation?.name,
                    files = arrayListOf(it)
                )
            )

            AnalyticsRepo.sendAnalyticEvent(
                Analytics.newEvent(
                    AnalyticsRepo.TemplateAppEventType.CONTACT_RECORDED_MESSAGE_SENT,
                    ActivityLifecycleTracker.currentFragment?.javaClass
                ).apply {
                    values[AnalyticsRepo.TemplateAppPlaceHolderType.STATION_NAME] =
                        TemplateAppCore.currentStation?.name ?: ""
                }
            )
        }
    }

    fun reRecord() {
        microphoneRecorderVM.deleteRecording()
        // Deleting alone does not reset the UI, so the state is moved back to INIT so that
        // recording can start again.
        microphoneRecorderVM.state.value = AIMMicrophoneRecorderViewVM.State.INIT
    }

    fun getCountDownTimeText(progress: Float): String {
        AppLogger.d("progress : $progress")
        // Each call builds a fresh request, which also creates a new recording item with a new
        // random id.
        val recordTime = recordMicrophoneRequest.durationMs / 1000f
        // Progress runs from 0 to 100 and maps to the seconds left. With 120 s, progress 25 gives
        // 120 - 1.2 * 25 = 90.
        return (recordTime - ((recordTime / 100) * progress)).roundToLong().toString()
    }

    /**
     * A new request is built on every call, so each one carries a freshly generated id, and the
     * 120000 ms duration also drives the countdown text.
     */
    override val recordMicrophoneRequest get() = MicrophoneRecordingRequest(
            "microphone_recording.3gp",
            audioEncoder = 3,
            content = buildRecordingItem(),
            permissionRationalText = PermissionRationalText(
                    strings.android_permissions_record_audio_request ?: "",
                    strings.android_permissions_retry ?: "",
                    strings.android_permissions_confirmation ?: ""
            ),
            durationMs = 120000L
    )

}
