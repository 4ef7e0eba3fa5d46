/*
 * Declares scheduled or one-off flushing of metrics; the callback receives the metric list, an
 * optional error and a boolean flag.
 */
package reporting

import com.rudderstack.android.ruddermetricsreporterandroid.error.ErrorModel
import com.rudderstack.android.ruddermetricsreporterandroid.metrics.MetricModel

interface Syncer {
    fun startScheduledSyncs(initialDelay : Long, repeat : Boolean, syncIntervalMs : Long)
    fun stopScheduling()
    fun flushAllMetrics()
    fun setCallback(callback: (List<MetricModel<out Number>>, ErrorModel?, Boolean) -> Unit)
}
