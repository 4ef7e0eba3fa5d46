/*
 * Lets androidx.startup create the Player singleton at app start, initialising it with the
 * application context.
 */
package com.renvolia.framework.player

import android.content.Context
import androidx.startup.Initializer

class PlayerInitializer : Initializer<Player> {

    override fun dependencies() = emptyList<Class<out Initializer<*>>>()

    override fun create(context: Context) = Player.apply {
        init(context.applicationContext)
    }
}
