/*
 * Turns a TritonBearer into a Bundle, so TritonConfig can carry its own bundling step.
 */
package app.player4

import android.os.Bundle

interface TritonBundleTransformer {
    fun transformBearer(bearer: TritonBearer): Bundle
}
