/*
 * Holds the optional analytics service that the network monitor reports connection changes to; the
 * shared default has none, so nothing is sent.
 */
package com.renvolia.framework.utils.connectivity

import com.renvolia.framework.base.analytics.AnalyticsService
import connectivity2.ConnectivityConfig

class NetworkMonitorConfig(private var analytics3: AnalyticsService? = null) : ConnectivityConfig(analytics3) {

  companion object {
    val defaultConfig = NetworkMonitorConfig()
  }

  /**
   * Reads and writes analytics3, so a later assignment changes what this config returns.
   */
  override var analytics: AnalyticsService?
    get() = analytics3
    set(value) {
      analytics3 = value
    }

}
