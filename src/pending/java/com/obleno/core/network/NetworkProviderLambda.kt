package com.obleno.core.network

import networkmonitor.BindingComponent
import networkmonitor.OmsdkErrorType

/**
 * Always returns a fresh BindingComponent; never null.
 */
internal class NetworkProviderLambda(private val provider: OmsdkErrorType) : Function0<Any> {
   override fun invoke(): Any {
      return BindingComponent(provider)
   }
}
