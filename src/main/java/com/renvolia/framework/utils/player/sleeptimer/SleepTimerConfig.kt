/*
 * Extends the base sleep timer configuration with an optional player; the shared default passes
 * none, so a timer using it stops at expiry without pausing anything.
 */
package com.renvolia.framework.utils.player.sleeptimer

import com.renvolia.framework.base.player.PlayerController
import app.sleeptimer2.SleepTimerConfig as BaseSleepTimerConfig

/**
 * Sleep timer configuration
 */
class SleepTimerConfig(player: PlayerController?) : BaseSleepTimerConfig(player) {

    companion object {

        /**
         * The default configuration
         */
        val defaultConfig: SleepTimerConfig = SleepTimerConfig(null)

    }

}
