/*
 * Turns the rad background machinery on or off through the disabled flag, which starts as true.
 * Setting it to false configures WorkScheduler, TimeoutSettings, BackgroundJobManager and
 * PollingHandler from zcConfig.podcast.rad using the application context. Setting it to true
 * removes the polling callback and cleans up the job manager and scheduler. Assigning the current
 * value does nothing.
 */
package rad.control

import app.sdk.core.AppContextHolder
import app.zc.ZcConfigHolder
import java.util.concurrent.TimeUnit
import logging.SdkLogger
import upload.BackgroundJobManager
import upload.PollingHandler
import upload.TimeoutSettings
import upload.WorkScheduler

object RadController {
    var disabled: Boolean = true
        set(value) {
            if (value == field) return
            if (!value) {
                AppContextHolder.applicationContext?.let {
                    // The repeat interval is clamped to one to thirty days in seconds, 86400 to
                    // 2592000; a value of 0 becomes 86400.
                    WorkScheduler.setup(
                        context = it,
                        expireEventsTime = ZcConfigHolder.zcConfig.podcast.rad.repeatInterval.toLong()
                            .coerceIn(TimeUnit.DAYS.toSeconds(1), TimeUnit.DAYS.toSeconds(30))
                    )
                    TimeoutSettings.sessionExpirationTimeInterval = TimeUnit.DAYS.toSeconds(1)
                    BackgroundJobManager.setup(it, ZcConfigHolder.zcConfig.podcast.rad.jobSettings)
                    // The retry interval is clamped to 100 to 86400 seconds and the polling
                    // interval to 10 to 900, so a polling value of 5 becomes 10.
                    PollingHandler.setup(
                        retryIntervalSec = ZcConfigHolder.zcConfig.podcast.rad.retryInterval.toLong()
                            .coerceIn(100, TimeUnit.DAYS.toSeconds(1)),
                        pollingIntervalSec = ZcConfigHolder.zcConfig.podcast.rad.pollingInterval.coerceIn(10, 900)
                    )
                } ?: SdkLogger.logCritical(
                    "OblenoSDK context was not set and you try to set rad enabled property " +
                            "rad not initialized when setting rad value"
                )
            } else {
                PollingHandler.handler.removeCallbacks(PollingHandler.pollingRunnable)
                BackgroundJobManager.cleanup()
                AppContextHolder.applicationContext?.let {
                    WorkScheduler.cleanup(it)
                } ?: SdkLogger.logCritical(
                    "OblenoSDK context was not set and you try to set rad enabled property " +
                            "rad not initialized when setting rad value"
                )
            }
            // Stored even when the context was missing and no setup or cleanup ran.
            field = value
        }
}
