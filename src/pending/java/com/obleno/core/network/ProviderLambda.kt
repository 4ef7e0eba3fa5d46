/*
 * Each call builds a new CallStateListener for the CallStateMonitor, on any API level.
 */
package com.obleno.core.network

import networkmonitor.CallStateListener
import telephony.CallStateMonitor

internal class ProviderLambda(private val provider: CallStateMonitor) : Function0<Any> {
   override fun invoke(): Any {
      return CallStateListener(provider)
   }
}
