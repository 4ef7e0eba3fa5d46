// Stand-in for the Sourcepoint CMP library's lazy consent lib factory, not served.
package com.sourcepoint.cmplibrary.creation.delegate

import android.app.Activity
import com.sourcepoint.cmplibrary.NoConsentLib
import com.sourcepoint.cmplibrary.SpClient
import com.sourcepoint.cmplibrary.SpConsentLib
import com.sourcepoint.cmplibrary.model.exposed.SpConfig

class ConsentLibDelegate {
    lateinit var activity: Activity
    lateinit var spClient: SpClient
    lateinit var spConfig: SpConfig
}

/**
 * Always yields the no-consent lib, never Sourcepoint's messaging one.
 */
fun spConsentLibLazy(block: ConsentLibDelegate.() -> Unit): Lazy<SpConsentLib> = lazy {
    val d = ConsentLibDelegate().apply(block)
    NoConsentLib(d.activity, d.spClient, d.spConfig)
}
