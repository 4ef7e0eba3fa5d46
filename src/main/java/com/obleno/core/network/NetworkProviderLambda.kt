package com.obleno.core.network

import connectivity3.DefaultNetworkCallback
import connectivity3.NetworkMonitor

/**
 * Always returns a fresh DefaultNetworkCallback; never null.
 */
internal class NetworkProviderLambda(private val provider: NetworkMonitor) : Function0<Any> {
   override fun invoke(): Any {
      return DefaultNetworkCallback(provider)
   }
}
