/*
 * Groups a syncer, an error client and a metrics client under one shutdown call.
 */
package reporting

import com.rudderstack.android.ruddermetricsreporterandroid.error.ErrorClient

interface Reporter {


    val syncer : Syncer
    val errorClient : ErrorClient
    val metrics : MetricsClient


    fun shutdown()

}
