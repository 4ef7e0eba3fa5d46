/*
 * Long-valued counter that passes itself, each added value and any attributes to the aggregator
 * handle it was built with.
 */
package metrics

class LongCounter(override val name: String,
                  private val aggregatorHandle: AggregatorHandle): Instrument<Long> {
    override fun add(value: Long) {
        aggregatorHandle.recordMetric(this, value)
    }
    override fun add(value: Long, attributes: Map<String, String>) {
        aggregatorHandle.recordMetric(this, value, attributes)
    }
}
