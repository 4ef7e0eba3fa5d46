/*
 * Holds the session expiry interval in seconds, one day by default and replaced by setup, and
 * starts session id lookups on the IO dispatcher, with the request time captured in seconds before
 * launch.
 */
package upload

import com.obleno.common.Utils
import com.obleno.core.rad.RadSessionIdFetcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal object TimeoutSettings {
	internal var sessionExpirationTimeInterval: Long = 24 * 60 * 60
	fun getSession(
		 podcastId: String,
		 result: (String) -> Unit
	) {
		val currentTime: Long = Utils.getCurrentTimeMillis() / 1000
		CoroutineScope(Dispatchers.IO).launch {
			 RadSessionIdFetcher(podcastId, result, currentTime)()
		}
	}

	fun setup(sessionExpirationTimeInterval: Long) {
		TimeoutSettings.sessionExpirationTimeInterval = sessionExpirationTimeInterval
	}

}
