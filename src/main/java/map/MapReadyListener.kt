/*
 * Callback that a map component calls when its map is ready to use.
 */
package map

interface MapReadyListener {

    fun onMapReady()

}
