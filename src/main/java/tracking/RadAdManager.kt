/*
 * Keeps the timed RadEvent entries of one session. As playback positions come in, it stores each
 * newly passed event once for every tracking URL through WorkScheduler. registerEventsFromJson
 * parses a RadModel. From remoteAudioData it takes trackingUrls and the raw events list and keeps
 * the remaining keys as topParameters. It then hands the events, this manager and the callback to
 * a TrackingEventsParser through TimeoutSettings.getSession. checkEvent is then called with
 * positions in seconds. lastEventIndex and lastEventTime carry state from one call to the next.
 */
package tracking

import app.rad.RadModel
import com.obleno.common.log.LogType
import com.obleno.core.podcast.internal.model.RadModelAdapter
import com.obleno.core.tracking.TrackingEventsParser
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.Ref
import logging.SdkLogger
import upload.RadEvent
import upload.TimeoutSettings
import upload.WorkScheduler
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * checkInterval is in milliseconds, because it is compared with the gap between two positions
 * converted to ms.
 */
class RadAdManager(val checkInterval: Long) {
    /**
     * checkEvent treats every index up to the last event before the position as passed, so this
     * list is expected in ascending eventTime order.
     */
    internal val events: ArrayList<RadEvent> = arrayListOf()
    internal val eventsList: List<RadEvent>
        get() = events
    var trackingUrls: List<String> = emptyList()
    internal var topParameters: Map<String, Any> = emptyMap()


    fun cleanup() {

    }

    /**
     * Index of the last event already handled; -1 means none has been handled yet.
     */
    private var lastEventIndex = -1L
    private var lastEventTime = 0.0
    var sessionId: String = ""

    fun checkEvent(seconds: Double) {
        val ms = seconds * 1000.0
        var newIndex = -1L
        // Example: checkInterval 1000, last position 9.5 s, new position 10.2 s. The gap is 700
        // ms, under the 1250 ms limit, so events are stored. A jump to 30 s, or any move backward,
        // takes the else branch instead.
        if (ms > lastEventTime && ms - lastEventTime < checkInterval * 1.25) {
            // Playback advanced within the expected interval: every event passed since the
            // last check is marked as triggered and stored for each tracking URL.
            newIndex = events.indexOf(events.findLast { it.eventTime < seconds }).toLong()
            if (newIndex > lastEventIndex) {
                // Example: lastEventIndex 1 and newIndex 3 store events 2 and 3. Each is stamped
                // with the current time in UTC ISO form before it is stored.
                for (i in lastEventIndex + 1..newIndex) {
                    events[i.toInt()].apply {
                        triggerTimeStamp = Date()
                        val tz = TimeZone.getTimeZone("UTC")
                        val df =
                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'") // Quoted "Z" to indicate UTC, no timezone offset
                        df.timeZone = tz
                        triggerTimestampIso = triggerTimeStamp?.let { df.format(it) }
                    }

                    trackingUrls.forEach { trackingUrl ->
                        SdkLogger.log(LogType.d, "AdPodcastRadManager", "RadPersistentStore save event $sessionId $trackingUrl ${events[i.toInt()]}")
                        WorkScheduler.storeEvent(trackingUrl, sessionId, events[i.toInt()])
                    }
                }
                lastEventIndex = newIndex
            }
        } else {
            // Position moved outside the expected interval: only update the last index,
            // without storing any events.
            newIndex = events.indexOf(events.findLast { it.eventTime < seconds }).toLong()
            // After a backward jump the index goes down, so the earlier events are stored again
            // when playback passes them. After a forward jump the skipped events are never stored.
            lastEventIndex = newIndex
        }
        // The position is saved in milliseconds on every call, jumps included, so the next gap is
        // measured from here.
        lastEventTime = ms
    }

    fun registerEventsFromJson(uri: String, jsonString: String, block: (Boolean) -> Unit) {
        // A new Moshi instance with RadModelAdapter is built on every call.
        val moshi = Moshi.Builder().add(RadModelAdapter()).build()

        val jsonAdapter: JsonAdapter<RadModel> = moshi.adapter(RadModel::class.java)

        try {
            val radModel = jsonAdapter.fromJson(jsonString)
            radModel?.let { model ->
                val eventsUnwrapped = Ref.ObjectRef<List<*>>().apply { element = emptyList<Any>() }
                val parameters = mutableMapOf<String, Any>()

                // A trackingUrls value that is not a List leaves the earlier URLs in place. An
                // events value that is not a List leaves the events empty.
                model.remoteAudioData.forEach {
                    when (it.key) {
                        "trackingUrls" -> (it.value as? List<String>)?.let { urls -> trackingUrls = urls }
                        "events" -> if (it.value is List<*>) eventsUnwrapped.element = it.value as List<*>
                        else -> parameters[it.key] = it.value

                    }
                }

                topParameters = parameters
                // getSession gets the URI without its query string. Example: feed/ad?id=3 gives
                // feed/ad.
                val base = uri.split("?")[0]
                TimeoutSettings.getSession(base, TrackingEventsParser(this, eventsUnwrapped, block))
            } ?: run {
                SdkLogger.log(LogType.e, "AdPodcastRadManager", "json parse error")
                block.invoke(false)
            }
        } catch (e: JsonEncodingException) {
            SdkLogger.log(LogType.e, "AdPodcastRadManager", "json parse error $e")
            block.invoke(false)
        } catch (e: Exception) {
            SdkLogger.log(LogType.e, "AdPodcastRadManager",  "unknown parse error $e")
            block.invoke(false)
        }
    }


}
