package com.renvolia.framework.utils.player.sleeptimer

import com.renvolia.framework.base.player.PlayerController
import sleeptimer.BaseSleepTimerConfig

/**
 * Sleep timer configuration
 */
class SleepTimerConfig(override var player: PlayerController?) : BaseSleepTimerConfig(player) {

    companion object {

        /**
         * The default configuration
         */
        val defaultConfig: SleepTimerConfig = SleepTimerConfig(null)

    }

}
