package com.obleno.core.network

import networkmonitor.CallbackFactory
import networkmonitor.TelephonyCallbackAdapter

/**
 * Builds a new adapter around the factory on every call, with no API level check.
 */
internal class CallbackProviderLambda(private val factory: CallbackFactory) : Function0<Any> {
   override fun invoke(): Any {
      return TelephonyCallbackAdapter(factory)
   }
}
