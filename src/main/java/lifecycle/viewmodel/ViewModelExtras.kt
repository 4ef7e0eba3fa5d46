/*
 * Typed extras held in an internal map keyed by ExtrasKey; the empty object returns null for every
 * key.
 */
package lifecycle.viewmodel

abstract class ViewModelExtras {
    internal val map: MutableMap<ExtrasKey<*>, Any?> =
        mutableMapOf()

    abstract operator fun <T> get(key: ExtrasKey<T>): T?

    interface ExtrasKey<T>

    object EmptyViewModelExtras : ViewModelExtras() {
        override fun <T> get(key: ExtrasKey<T>): T? = null
    }
}
