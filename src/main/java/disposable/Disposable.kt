/*
 * A one-method contract; each implementation decides what dispose releases.
 */
package disposable

/**
 * Something that holds listeners, observers or other resources and releases them in [dispose].
 */
interface Disposable {
    fun dispose()
}
