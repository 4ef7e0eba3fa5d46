package com.renvolia.framework.player.exo.common

import android.content.Context
import r1.a_2

// defining Initializer provider for storing ApplicationContext
class ExoInitializer : a_2<PlayerContext> {
    override fun dependencies(): List<Class<out a_2<*>>> {
        return emptyList()
    }

    override fun create(context: Context): PlayerContext {
        // Storing the application context rather than the caller's keeps the held reference valid
        // for the whole process.
        PlayerContext.init(context.applicationContext)
        return PlayerContext
    }
}
