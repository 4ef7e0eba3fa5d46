/*
 * Exposes a meter and a syncer, declares an enable switch, and builds named long counters through
 * the meter.
 */
package reporting

import metrics.LongCounter
import metrics.MetricFactory

interface MetricsClient {

    val syncer : Syncer

    fun enable(enabled : Boolean)
    fun shutdown()

    fun getMeter() : MetricFactory
    fun getLongCounter(name : String) : LongCounter {
        return getMeter().longCounter(name)
    }


}
