/*
 * Keeps the in-memory queue of pending uploads and the settings the uploads share. addSession
 * groups a batch of stored events into session maps, serializes them with Moshi and appends an
 * UploadSession with zero retries. updateRunner runs UploadRunner, which scans that queue and
 * reposts itself on handler. setup should run first: without appContext, isOnline returns false
 * and the runner only reschedules itself. cleanup removes the queued runner callback and cancels
 * each session's job, but leaves the sessions in the list.
 */
package upload

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import app.sdk.core.AppContextHolder
import com.ad.core.podcast.internal.model.RadAudioSessionModel
import com.obleno.common.Utils
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import model.EventModel
import java.util.concurrent.CopyOnWriteArrayList

object BackgroundJobManager {
	var appContext: Context? = null
	val uploadSessions = CopyOnWriteArrayList<UploadSession>()
	private val redirectCount = 3
	/**
	 * Base in seconds of the retry backoff: a session with retryCount n becomes due 10^n s after
	 * its last try, so n = 2 gives 100 s.
	 */
	internal val retryTimePeriodBase = 10
	internal val retryCount = 3
	internal var httpHeaders: Map<String, Any> = mapOf("X-RAD-Version" to "3.4")
	internal val handler = Handler(Looper.getMainLooper())
	/**
	 * Tells an upload whether to follow one more redirect: at most redirectCount of them.
	 */
	internal val apiCallback: (Int) -> Boolean = { redirects -> redirects < redirectCount }
	private val uploadRunner = UploadRunner()

	/**
	 * True only when the active network has cellular, Wi-Fi or Ethernet transport; a null context,
	 * service or capabilities gives false.
	 */
	internal fun isOnline(context: Context?): Boolean {
		context?.let {
			val connectivityManager =
				context.getSystemService(ConnectivityManager::class.java)
			connectivityManager?.let {
				val capabilities =
					connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
				capabilities?.let {
					return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
							|| capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
							|| capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
				}
			}
		}
		return false
	}

	fun addSession(trackingUrl: String, listEvents: List<EventModel>) {
		var finalModel = RadAudioSessionModel(mutableListOf())
		listEvents.forEach { event ->
			val eventParam = event.topLevelParamsToMap()
			// Matches an existing map only when its sessionId, and every other non-null key except
			// events, equal this event's top-level params, so two events of one session with
			// different params form separate entries.
			val result = finalModel.audioSessions.find { audio ->
				var sessionId = ""
				val sessionParams = mutableMapOf<String, Any>()
				audio.forEach { key, value ->
					if (key == "sessionId") {
						sessionId = value.toString()
					} else if (key != "events") {
						value?.let {
							sessionParams[key] = value
						}
					}
				}
				return@find sessionId == event.sessionId && eventParam == sessionParams
			}
			// Appends to the matched map's events list; when there is no match, or that entry is
			// not a mutable list, a new map is started.
			if (result?.let { (it["events"] as? MutableList<Any>)?.add(event.toMap()) } == null) {
				val map = mutableMapOf<String, Any>()
				map["sessionId"] = event.sessionId
				eventParam.forEach { key, value ->
					map[key] = value
				}
				map["events"] = mutableListOf(event.toMap())
				finalModel.audioSessions.add(map)
			}
		}
		val moshi = Moshi.Builder().build()
		val adapter: JsonAdapter<RadAudioSessionModel> = moshi.adapter(RadAudioSessionModel::class.java)
		val json = adapter.toJson(finalModel)
		val ids = ArrayList<Int>()
		listEvents.forEach {
			ids.add(it.id)
		}
		val lastRetryTimeStamp = Utils.getCurrentTimeMillis() / 1000
		val session = UploadSession(
				trackingUrl,
				0,
				lastRetryTimeStamp,
				json,
				ids,
				null
		)
		uploadSessions.add(session)
	}

	fun cleanup() {
		handler.removeCallbacks(uploadRunner)
		uploadSessions.forEach {
			it.job?.cancel()
		}
	}

	fun logAnalytics(trackingUrl: String, i: Int, status: String) {
		var data = mutableMapOf<String, Any>()
		data["status"] = status
		data["url"] = trackingUrl
		data["count"] = i
		AppContextHolder.analytics?.log(AnalyticsEvent("rad-events-bundle-received-status","RAD", AnalyticsCollector.Level.INFO, data))
	}

	fun setup(context: Context, httpHeaders: Map<String, Any>) {
		// An empty map keeps the current headers; otherwise caller values are laid over the
		// default version header and replace it on a clash.
		if (httpHeaders.isNotEmpty()) {
			val headers = mutableMapOf<String, Any>("X-RAD-Version" to "3.4")
			headers.putAll(httpHeaders)
			BackgroundJobManager.httpHeaders = headers.toMap()
		}
		appContext = context.applicationContext
	}

	fun updateRunner() {
		uploadRunner.run()
	}

}
