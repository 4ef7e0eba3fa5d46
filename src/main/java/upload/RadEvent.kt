/*
 * Event timing and parameters, plus mutable trigger time, session id and tracking URL with
 * defaults.
 */
package upload

import java.util.Date

internal data class RadEvent(val eventTime: Double, val szEventTime: String = "", val topParams: Map<String, Any>?, val params: Map<String, Any>?, var triggerTimeStamp: Date? = null, var triggerTimestampIso: String? = null, var sessionId: String = "", var trackingUrl: String = "")
