package com.renvolia.framework.player.exo.common

import android.content.Context
import androidx.startup.Initializer

// defining Initializer provider for storing ApplicationContext
class ExoInitializer : Initializer<PlayerContext> {
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    override fun create(context: Context): PlayerContext {
        // Storing the application context rather than the caller's keeps the held reference valid
        // for the whole process.
        PlayerContext.init(context.applicationContext)
        return PlayerContext
    }
}
