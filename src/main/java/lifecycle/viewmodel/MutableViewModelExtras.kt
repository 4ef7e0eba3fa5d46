/*
 * Writable extras that start as a copy of another set's entries, then read or replace values in
 * the shared backing map.
 */
package lifecycle.viewmodel

@Suppress("UNCHECKED_CAST")
class MutableViewModelExtras(
    initialExtras: ViewModelExtras = ViewModelExtras.EmptyViewModelExtras
) : ViewModelExtras() {

    init {
        map.putAll(initialExtras.map)
    }

    override fun <T> get(key: ExtrasKey<T>): T? {
        return map[key as ExtrasKey<*>] as T?
    }

    operator fun <T> set(key: ExtrasKey<T>, t: T) {
        map[key] = t
    }
}
