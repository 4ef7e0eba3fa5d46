/*
 * Looks up an app drawable by a name each subclass supplies. The lookup runs against the current
 * context on every read, and a missing context or resource yields null.
 */
package imaging

import app.core.AppContextHolder

/**
 * An image the app ships as a drawable, found by the name its subclass builds in [fileName].
 */
abstract class ImageSource {

    abstract val fileName: String

    /**
     * The drawable named [fileName] in the app's package, or null when the app has no drawable by
     * that name (or no context yet).
     */
    val resourceId: Int?
        get() {
            val context = AppContextHolder.context.get() ?: return null
            val id = context.resources.getIdentifier(fileName, "drawable", context.packageName)
            // getIdentifier returns 0 when no such resource exists; that 0 is mapped to null, so
            // callers never receive an invalid id.
            return if (id != 0) id else null
        }

}
