/*
 * Decides whether skipping forward or backward is allowed.
 */
package player.core

interface SkipPolicy {

    /**
     * By default this defers to the current service's canSkipService, and allows skipping when
     * there is no current service. The default ignores serviceList and complete.
     */
    fun shouldSkipForward(currentService: MediaService?,
                          serviceList: List<MediaService>?,
                          complete: Boolean): Boolean {
        return currentService?.canSkipService() ?: true
    }

    fun shouldSkipBackward(currentService: MediaService?,
                           serviceList: List<MediaService>?): Boolean {
        return currentService?.canSkipService() ?: true
    }

}
