/*
 * Schedules upload attempts with exponential backoff in seconds. A session with retryCount n is
 * due once 10^n s have passed since lastRetryTimestamp and it has no job; the runner then launches
 * RadSessionUploader on IO and stores the job. While sessions remain, it reposts itself after the
 * computed delay when online, or every 10 s when offline.
 */
package upload

import com.obleno.common.Utils
import com.obleno.common.log.LogType
import com.obleno.core.rad.RadSessionUploader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.SdkLogger
import kotlin.math.pow

class UploadRunner : Runnable {
	override fun run() {
		if (BackgroundJobManager.isOnline(BackgroundJobManager.appContext)) {
			var smallestExpiration = 10000L
			BackgroundJobManager.uploadSessions.forEach {
				val currentTime: Long = Utils.getCurrentTimeMillis() / 1000
				val expandableStartTimeIntervalBase: Long = BackgroundJobManager.retryTimePeriodBase.toDouble().pow(it.retryCount).toLong()
				val expandableEndTimeIntervalBase: Long = BackgroundJobManager.retryTimePeriodBase.toDouble().pow(it.retryCount + 1).toLong()
				// Example: retryCount 1 with the last try 30 s ago gives a delay of 100 - 30 = 70
				// s; a window that is already over gives 100 s.
				if (expandableEndTimeIntervalBase < smallestExpiration) {
					smallestExpiration =
							expandableEndTimeIntervalBase + it.lastRetryTimestamp - currentTime
					if (smallestExpiration <= 0) smallestExpiration = 100L
				}

				if (currentTime >= it.lastRetryTimestamp + expandableStartTimeIntervalBase && it.job == null) {
					it.job = CoroutineScope(Dispatchers.IO).launch {
						RadSessionUploader(it)()
					}
				}
			}
			if (BackgroundJobManager.uploadSessions.size > 0) {
				BackgroundJobManager.handler.postDelayed(this, smallestExpiration * 1000)
			}
		} else {
			SdkLogger.log(LogType.e, "UploadSession", "no internet connection")
			if (BackgroundJobManager.uploadSessions.size > 0) {
				BackgroundJobManager.handler.postDelayed(this, 10000)
			}
		}
	}
}
