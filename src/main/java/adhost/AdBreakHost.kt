/*
 * Only a callback contract: whoever holds a host decides when, and in what order, each of its four
 * methods runs.
 */
package adhost

/**
 * The podcast player that hosts the ad breaks of AdDownloadSetup: told when a break starts and ends,
 * asked whether an extended (inserted) ad is playing, and asked to update its state after the
 * break manager moved the player.
 */
interface AdBreakHost {
    fun isPlayingExtendedAd(): Boolean
    fun onAdBreakStarted()
    fun onAdBreakEnded()
    fun update()
}
