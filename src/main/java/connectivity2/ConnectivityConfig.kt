package connectivity2

import com.renvolia.framework.base.analytics.AnalyticsService

/**
 * Base config class for [ConnectivityBinder].
 *
 * @property analytics
 *           [AnalyticsService]
 */
open class ConnectivityConfig(open var analytics: AnalyticsService? = null)
