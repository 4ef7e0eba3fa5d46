package com.obleno.core.rad

import upload.WorkScheduler

internal class RadEventCleanup {
    suspend operator fun invoke() {
        //delete events older than timeout
        WorkScheduler.unlockEvents()//reset lock
        WorkScheduler.deleteExpiredEvents()
    }
}
