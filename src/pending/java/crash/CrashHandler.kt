/*
 * Installs a process-wide uncaught exception handler that saves a crash report for SDK-related
 * exceptions and then passes the exception to whichever handler was installed before. enable is
 * the entry point: when auto-logging is on, it first uploads up to five stored valid reports, then
 * installs the handler once. The upload callback clears reports when the server reply signals
 * success.
 */
package crash

import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData
import instrumentation.CrashDispatcher
import instrumentation.ExceptionReports
import org.json.JSONArray
import org.json.JSONException
import sdkcore.AppEventsConfig
import sdkinternal.DataProcessing
import kotlin.math.min

class CrashHandler private constructor(private val previousHandler: Thread.UncaughtExceptionHandler?) :
    Thread.UncaughtExceptionHandler {
    /**
     * The previous handler runs after the report is saved and for every exception, so the earlier
     * crash behaviour continues.
     */
    override fun uncaughtException(t: Thread, e: Throwable) {
        if (ExceptionReports.isSDKRelatedException(e)) {
            CrashDispatcher.execute(e)
            InstrumentData.Builder.build(e, InstrumentData.Type.CrashReport).save()
        }
        previousHandler?.uncaughtException(t, e)
    }

    companion object {
        private val tag = CrashHandler::class.java.canonicalName
        private var instance: CrashHandler? = null

        private fun sendPendingReports() {
            // When data processing is restricted, nothing is loaded or sent and the report files
            // are left untouched.
            if (DataProcessing.isDataProcessingRestricted()) return

            val reportFiles = ExceptionReports.listExceptionReportFiles()
            val reports = reportFiles.mapTo(mutableListOf()) { InstrumentData.Builder.load(it) }
            val validReports = reports
                .filter { it.isValid() }
                .sortedWith { o1, o2 -> o1.compareTo(o2) }

            // At most five reports are sent per call
            val reportsToSend = JSONArray()
            // With eight valid reports, indices 0 to 4 are sent, in the order set by compareTo.
            for (i in 0 until min(validReports.size, 5)) {
                reportsToSend.put(validReports[i])
            }

            ExceptionReports.sendReports("crash_reports", reportsToSend) { response ->
                onReportsSent(
                    validReports,
                    response
                )
            }
        }

        /**
         * Clears all valid reports once the server confirms success.
         */
        private fun onReportsSent(validReports: List<InstrumentData>, response: GraphResponse) {
            try {
                // A reply without a JSON body yields null, which is not equal to true, so nothing
                // is cleared.
                if (response.error == null && response.jsonObject?.getBoolean("success") == true) {
                    for (report in validReports) {
                        report.clear()
                    }
                }
            } catch (e: JSONException) {
            }
        }

        @JvmStatic
        @Synchronized
        fun enable() {
            if (AppEventsConfig.autoLogAppEventsEnabled) {
                sendPendingReports()
            }
            // Reports are attempted on every enable call, but the handler is installed only on the
            // first call.
            if (null != instance) return

            val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
            instance = CrashHandler(previousHandler)
            Thread.setDefaultUncaughtExceptionHandler(instance)
        }
    }
}
