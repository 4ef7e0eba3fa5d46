package com.ad.core.adManager

import com.ad.core.adBaseManager.AdBaseManager
import com.ad.core.adBaseManager.AdBaseManagerListener

/**
 * A listener passed only as AdBaseManagerListener goes to the default overload below and is
 * dropped, so implementers register listeners through the AdManagerListener overload.
 */
public interface AdManager : AdBaseManager {
    /**
     * Listener instance that is notified on various state transitions.
     */
    public fun setListener(listener: AdManagerListener)

    /**
     * Base manager listener; ignored by default.
     */
    public override fun setListener(listener: AdBaseManagerListener) {
        // default no-op implementation for non-ad manager listener
    }

    /**
     * Manager settings of playback and playout behaviour.
     */
    public var adManagerSettings: AdManagerSettings

    /**
     * Prepares the playback. The playback is started by calling [play] or [resume].
     */
    public fun prepare()

    /**
     * Starts the playback.
     *
     * [pause]
     */
    public fun play()

    /**
     * Pauses all components.
     */
    public fun pause()

    /**
     * Resumes all previously paused components.
     */
    public fun resume()

    /**
     * Skips the current ad.
     */
    public override fun skipAd()

    /**
     * Resets the manager.
     */
    public fun reset()
}
