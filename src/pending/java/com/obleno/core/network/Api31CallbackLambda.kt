/*
 * Each call builds a new Api31TelephonyCallback for the CallbackFactory, or returns null below API
 * level 31.
 */
package com.obleno.core.network

import android.os.Build
import networkmonitor.Api31TelephonyCallback
import networkmonitor.CallbackFactory

internal class Api31CallbackLambda(private val factory: CallbackFactory) : Function0<Any?> {
   override fun invoke(): Any? {
      return if (Build.VERSION.SDK_INT >= 31) Api31TelephonyCallback(factory) else null
   }
}
