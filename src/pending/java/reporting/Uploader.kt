/*
 * Sends a metric list and an optional error, and reports a boolean outcome through the callback.
 */
package reporting

import com.rudderstack.android.ruddermetricsreporterandroid.error.ErrorModel
import com.rudderstack.android.ruddermetricsreporterandroid.metrics.MetricModel

interface Uploader {
    // Upload your data!
    fun upload(metrics : List<MetricModel<out Number>>, error : ErrorModel?, callback: (Boolean) -> Unit)
}
