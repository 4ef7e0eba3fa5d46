/*
 * Startup initializer that passes the application context to AdsContextHolder and returns that
 * holder as its component, with no prerequisite initializers.
 */
package com.renvolia.framework.player.exo.adsloader.ima

import android.content.Context
import ads.player.AdsContextHolder
import androidx.startup.Initializer

// defining Initializer provider for the IMA ads loader
internal open class IMAInitializer : Initializer<AdsContextHolder> {
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    override fun create(context: Context): AdsContextHolder {
        AdsContextHolder.init(context.applicationContext)
        return AdsContextHolder
    }
}
