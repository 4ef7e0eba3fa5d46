/*
 * Declares the callbacks a detector algorithm reports through. Each callback receives the
 * algorithm itself, so one listener can serve several algorithms.
 */
package callbacks

import algorithm.DetectorAlgorithm

/**
 * What a [DetectorAlgorithm] tells its detector: its lifecycle, a detection (with what was
 * detected, for example the recognised words, or null) and an error.
 */
interface DetectorCallbacks {
    fun onStart(detectorAlgorithm: DetectorAlgorithm)
    fun onStop(detectorAlgorithm: DetectorAlgorithm)
    fun onPause(detectorAlgorithm: DetectorAlgorithm)
    fun onResume(detectorAlgorithm: DetectorAlgorithm)
    fun onCleanup(detectorAlgorithm: DetectorAlgorithm)
    fun onDetected(detectorAlgorithm: DetectorAlgorithm, result: List<String>?)
    /**
     * error is typed Any, so a receiver must check what kind of value it got before using it.
     */
    fun onError(detectorAlgorithm: DetectorAlgorithm, error: Any)
}
