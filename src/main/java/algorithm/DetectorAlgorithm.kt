/*
 * Declares the lifecycle calls and a weakly held listener; an engine must cope with the listener,
 * or the object it refers to, being null.
 */
package algorithm

import callbacks.DetectorCallbacks
import java.lang.ref.WeakReference

/**
 * A detection method's engine (shake, speech, tap-tap): it is started, paused, resumed and
 * stopped by its detector, and reports back to the detector through [listener], held weakly.
 */
interface DetectorAlgorithm {
    var listener: WeakReference<DetectorCallbacks>?

    fun start()
    fun stop()
    fun pause()
    fun resume()
}
