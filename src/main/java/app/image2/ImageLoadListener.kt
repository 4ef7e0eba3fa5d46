/*
 * Callbacks that receive either a loaded drawable or a load failure.
 */
package app.image2

import android.graphics.drawable.Drawable

interface ImageLoadListener {

    fun onResourceReady(resource: Drawable): Boolean
    fun onException(e: Exception): Boolean

}
