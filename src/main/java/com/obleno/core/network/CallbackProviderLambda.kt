/*
 * Each call builds a new DataConnectionStateListener around the TelephonyMonitor, with no
 * API-level check.
 */
package com.obleno.core.network

import connectivity3.TelephonyMonitor
import connectivity3.DataConnectionStateListener

internal class CallbackProviderLambda(private val factory: TelephonyMonitor) : Function0<Any> {
   override fun invoke(): Any {
      return DataConnectionStateListener(factory)
   }
}
