/*
 * Keeps the application context of a second process and passes the given context to CommonContext;
 * initialize clears earlier state first, and cleanup sets both to null.
 */
package com.ad.core

import android.content.Context
import com.obleno.common.CommonContext

object AdSDKSecondProcess {
  @JvmField
  internal var appContext : Context? = null

  fun cleanup(){
    appContext = null
    CommonContext.setSecondaryContext(null)
  }

  val applicationContext: Context?
    get() { return appContext}

  fun initialize(context: Context){
    cleanup()
    appContext = context.applicationContext
    CommonContext.setSecondaryContext(context)
  }
}
