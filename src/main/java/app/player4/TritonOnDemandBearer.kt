/*
 * Bearer that defaults persistPlaybackPosition to true, starts with empty extras and has no
 * failure.
 */
package app.player4

import android.os.Bundle

class TritonOnDemandBearer(override val persistPlaybackPosition: Boolean = true, override val theSettings: Bundle) : TritonBearer(persistPlaybackPosition, theSettings) {
    override fun toString(): String {
        return ""
    }
}
