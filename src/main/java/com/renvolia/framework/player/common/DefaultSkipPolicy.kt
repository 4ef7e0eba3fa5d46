/*
 * SkipPolicy whose two methods pass straight to the interface's default implementations, so its
 * decisions match those defaults exactly, including for null services or lists.
 */
package com.renvolia.framework.player.common

import player.core.MediaService
import player.core.SkipPolicy

class DefaultSkipPolicy : SkipPolicy {
    override fun shouldSkipBackward(thisService: MediaService?, services: List<MediaService>?): Boolean {
        return super.shouldSkipBackward(thisService, services)
    }

    override fun shouldSkipForward(
        thisService: MediaService?,
        services: List<MediaService>?,
        manualSkip: Boolean
    ): Boolean {
        return super.shouldSkipForward(thisService, services, manualSkip)
    }
}
