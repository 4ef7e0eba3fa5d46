/*
 * Receives values recorded by long counters and long gauges, each with or without attributes, and
 * can be switched on or off through enable.
 */
package metrics

interface AggregatorHandle {

    fun enable(enabled: Boolean)

    fun recordMetric(metric: LongCounter, value: Long)
    fun recordMetric(metric: LongCounter, value: Long, attributes: Map<String, String>)

    fun recordMetric(metric: LongGauge, value: Long)
    fun recordMetric(metric: LongGauge, value: Long, attributes: Map<String, String>)

}
