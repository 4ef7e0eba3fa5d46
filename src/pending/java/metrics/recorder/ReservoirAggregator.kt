/*
 * Turns recorded counter and gauge values into MetricModel entries and hands them to a Reservoir.
 * A shared enabled flag, which can be switched at runtime, causes values to be dropped while it is
 * off.
 */
package metrics.recorder

import com.rudderstack.android.ruddermetricsreporterandroid.metrics.MetricModel
import com.rudderstack.android.ruddermetricsreporterandroid.metrics.MetricType
import metrics.AggregatorHandle
import metrics.LongCounter
import metrics.LongGauge
import reporting.Reservoir
import java.util.concurrent.atomic.AtomicBoolean

internal class ReservoirAggregator(private val reservoir: Reservoir, isEnabled: Boolean = true): AggregatorHandle {

    /**
     * Atomic, so enable can be called from one thread while metrics are recorded on others,
     * without locking.
     */
    private val enabled = AtomicBoolean(isEnabled)

    override fun enable(enabled: Boolean) {
        this.enabled.set(enabled)
    }

    override fun recordMetric(metric: LongCounter, value: Long) {
        // While disabled, values are discarded, not kept for later. The delegated overload checks
        // the flag again, so a toggle between the two checks also drops the value.
        if(!enabled.get()) return

        // Delegates with no attributes, so both overloads build the same MetricModel.
        recordMetric(metric, value, emptyMap())
    }

    override fun recordMetric(metric: LongCounter, value: Long, attributes: Map<String, String>) {
        if(!enabled.get()) return

        reservoir.insertOrIncrement(
            MetricModel(
                metric.name,
                MetricType.COUNTER,
                value,
                attributes
            )
        )
    }

    override fun recordMetric(metric: LongGauge, value: Long) {
        if(!enabled.get()) return

        recordMetric(metric, value, emptyMap())
    }

    override fun recordMetric(metric: LongGauge, value: Long, attributes: Map<String, String>) {
        if(!enabled.get()) return

        // Gauges go through the same insertOrIncrement call as counters and differ only in
        // MetricType.GAUGE.
        reservoir.insertOrIncrement(
            MetricModel(
                metric.name,
                MetricType.GAUGE,
                value,
                attributes
            )
        )
    }

}
