/*
 * Open config holder carrying a nullable, mutable player controller for sleep timers.
 */
package app.sleeptimer2

import com.renvolia.framework.base.player.PlayerController

open class SleepTimerConfig(
    var player: PlayerController?
)
