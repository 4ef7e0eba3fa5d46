/*
 * Plays the current station when an alarm fires, once the app has started up, and handles cancel
 * and snooze for that alarm. handleAlarm and the snooze ticker both end in playStation, which
 * checks the shared canceled and snoozing flags. Because of those checks, a cancel or a snooze in
 * progress blocks any playback that arrives later. The service stops itself on cancel, on a failed
 * startup, or after playing when the alarm has no snooze minutes.
 */
package com.renvolia.templateapp.service

import app.alarm.AlarmService as AlarmHandlerService
import com.renvolia.framework.alarm.Alarm
import com.renvolia.framework.alarm.AlarmItem
import com.renvolia.framework.core.Core
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.App
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.model.startup.StartupHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch
import logging.Logger
import player.core.MediaService
import java.util.concurrent.TimeUnit

class AlarmService : AlarmHandlerService() {

    /**
     * Set only by onCancel and never cleared in this class, so once cancelled this instance never
     * plays again.
     */
    var canceled = false
    /**
     * True from onSnooze until the snooze tick fires; while it is true, playStation does nothing.
     */
    var snoozing = false

    /**
     * Alarms missing from Alarm.alarms are ignored. Otherwise playback waits for the startup
     * callback, and any status other than the two initialised ones stops the service.
     */
    override fun handleAlarm(alarmId: Int?) {
        Logger.d(this, "handleAlarm: $alarmId")
        val item: AlarmItem? = Alarm.alarms[alarmId]
        item?.let { alarm ->
            App.instance?.startup(object : StartupHelper.StartupCallback {
                override fun onCompleteWithStatus(status: StartupHelper.StartupCallback.Status) {
                    when (status) {
                        StartupHelper.StartupCallback.Status.ALREADY_INITIALISED -> {
                            Logger.i(
                                this,
                                "The app was already initialised starting alarm service"
                            )

                            // With no current station nothing plays, and the service is not
                            // stopped here.
                            TemplateAppCore.currentStation?.let {
                                playStation(alarm.snoozeMin, it)
                            }
                        }
                        StartupHelper.StartupCallback.Status.STATUS_INITIALISED -> {
                            Logger.i(
                                this,
                                "App initialisation successful starting alarm service"
                            )

                            TemplateAppCore.currentStation?.let {
                                playStation(alarm.snoozeMin, it)
                            }
                        }
                        else -> {
                            Logger.w(this, "There was a problem initialising the app")
                            stopSelf()
                        }
                    }
                }
            }, Core, Player)
        }
    }

    /**
     * Cancels the alarm: stops playback and the service
     */
    override fun onCancel(alarmId: Int?) {
        canceled = true
        Player.stop()
        stopSelf()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onSnooze(alarmId: Int?) {
        val item: AlarmItem? = Alarm.alarms[alarmId]
        item?.let { alarm ->
            val snoozeDurationMins: Int = alarm.alarmSnoozeMin
            Player.stop()
            snoozing = true

            // With initialDelayMillis = 0 the first tick arrives at once. The loop takes it and
            // then receive() waits one full period, so for alarmSnoozeMin = 5 playback resumes
            // after 300000 ms.
            val ticker =
                ticker(delayMillis = TimeUnit.MINUTES.toMillis(snoozeDurationMins.toLong()), initialDelayMillis = 0)
            CoroutineScope(Dispatchers.Main).launch {
                for (event in ticker) {
                    ticker.receive()
                    // Cancelling after that wait ends the for loop, so each snooze resumes
                    // playback once.
                    ticker.cancel()
                    snoozing = false
                    TemplateAppCore.currentStation?.let {
                        playStation(alarm.snoozeMin, it)
                    }
                }
            }
        }
    }

    private fun playStation(repeatCount: Int, station: MediaService) {
        if (!snoozing && !canceled) {
            station.play()

            // Stop the service when no snooze minutes are set
            if (repeatCount <= 0) stopSelf()
        }
    }

}
