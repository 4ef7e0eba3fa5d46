/*
 * Creates long counters that each report into the single aggregator handle given at construction.
 */
package metrics.recorder

import metrics.AggregatorHandle
import metrics.LongCounter
import metrics.MetricFactory

class AggregatingMetricFactory(private val aggregatorHandler: AggregatorHandle): MetricFactory {

    override fun longCounter(name: String): LongCounter {
        return LongCounter(name, aggregatorHandler)
    }

}
