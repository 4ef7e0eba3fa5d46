/*
 * Each call builds an Api31CallStateListener for the CallStateMonitor on API 31 or later,
 * otherwise null.
 */
package com.obleno.core.network

import android.os.Build
import networkmonitor.Api31CallStateListener
import telephony.CallStateMonitor

internal class Api31ProviderLambda(private val provider: CallStateMonitor) : Function0<Any?> {
   override fun invoke(): Any? {
      return if (Build.VERSION.SDK_INT >= 31) Api31CallStateListener(provider) else null
   }
}
