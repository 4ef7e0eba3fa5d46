/*
 * Named long-valued Gauge built with an AggregatorHandle and a Reservoir; AggregatorHandle has
 * recordMetric overloads that take a LongGauge.
 */
package metrics

import sampling.Reservoir

class LongGauge(override val name: String,
                aggregatorHandle: AggregatorHandle,
                reservoir: Reservoir): Gauge<Long> {
    override fun set(value: Long) {
        TODO("Not yet implemented")
    }
    override fun set(value: Long, attributes: Map<String, String>) {
        TODO("Not yet implemented")
    }
}
