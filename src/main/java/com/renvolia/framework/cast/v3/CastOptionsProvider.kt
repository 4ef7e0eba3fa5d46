/*
 * Supplies the Cast framework's options: a fixed receiver application id and no extra session
 * providers. It logs each request for options.
 */
package com.renvolia.framework.cast.v3

import android.content.Context
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import logging.Logger

class CastOptionsProvider : OptionsProvider {

  override fun getCastOptions(context: Context): CastOptions {
    Logger.d(this, "getCastOptions")
    return CastOptions.Builder()
      .setReceiverApplicationId("CC1AD845").build()
  }

  /**
   * Returning null adds no providers beyond the framework's own.
   */
  override fun getAdditionalSessionProviders(appContext: Context): List<SessionProvider>? {
    return null
  }

}
