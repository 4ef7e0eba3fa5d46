/*
 * Sets an element only for an in-range index; any other index, including negative ones, is ignored
 * without error.
 */
package app.util3

internal fun <T> MutableList<T>.safeSetValue(index: Int, element: T) {
    when (index) {
        in 0..this.lastIndex -> this[index] = element
    }
}
