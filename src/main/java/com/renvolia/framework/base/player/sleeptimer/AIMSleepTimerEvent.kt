/*
 * Carries one sleep timer event, defaulting to UNKNOWN, with optional Bundle data.
 */
package com.renvolia.framework.base.player.sleeptimer

import android.os.Bundle

class AIMSleepTimerEvent(val event: Event = Event.UNKNOWN, val data: Bundle? = null) {
    enum class Event constructor(val type: Int) {
        UNKNOWN(-1),
        STARTED(0),
        PROGRESS(1),
        STOPPED(2)
    }

    companion object {

        /**
         * Key for reading progress from the data Bundle.
         */
        const val KEY_PROGRESS = "progress"
    }
}
