/*
 * Each call builds a new CapabilitiesCallback for the NetworkMonitor, or returns null below API
 * level 31 (S).
 */
package com.obleno.core.network

import android.os.Build
import connectivity3.CapabilitiesCallback
import connectivity3.NetworkMonitor

internal class Api31NetworkLambda(private val provider: NetworkMonitor) : Function0<Any?> {
   override fun invoke(): Any? {
      return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) CapabilitiesCallback(provider) else null
   }
}
