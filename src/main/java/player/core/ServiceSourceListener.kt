/*
 * Notified when the current media service or source changes; either one may be null.
 */
package player.core

interface ServiceSourceListener {

    fun onServiceChanged(service: MediaService?)

    fun onSourceChanged(source: MediaSource?)

}
