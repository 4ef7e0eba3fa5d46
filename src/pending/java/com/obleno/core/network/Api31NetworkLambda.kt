package com.obleno.core.network

import android.os.Build
import networkmonitor.Api31NetworkCallback
import networkmonitor.OmsdkErrorType

/**
 * Null below API 31, so the Api31 callback is only built where the platform supports it.
 */
internal class Api31NetworkLambda(private val provider: OmsdkErrorType) : Function0<Any?> {
   override fun invoke(): Any? {
      return if (Build.VERSION.SDK_INT >= 31) Api31NetworkCallback(provider) else null
   }
}
