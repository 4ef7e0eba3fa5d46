/*
 * Creates LongCounter metrics by name, leaving the choice of aggregator handle to the
 * implementation.
 */
package metrics

interface MetricFactory {
    fun longCounter(name: String): LongCounter
}
