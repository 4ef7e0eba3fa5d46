/*
 * A single method hands a disposable to the acquirer, which then ends its use.
 */
package disposable

/**
 * Takes ownership of the disposables handed to it (typically by views, which have no lifecycle
 * of their own) and disposes of them when its own lifecycle ends.
 */
interface DisposableAcquirer {
    fun acquire(disposable: Disposable)
}
