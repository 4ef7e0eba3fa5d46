/*
 * Wraps the shared DefaultExceptionHandler object and forwards every context operation and
 * handleException to it. Code that adds this handler therefore behaves as if the default handler
 * were present.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.internal.ExceptionSuccessfullyProcessed

class DelegatingExceptionHandler : CoroutineExceptionHandler {

    private val delegate = DefaultExceptionHandler

    override val key: CoroutineContext.Key<*>
        get() = delegate.key

    /**
     * Any instance of this class or the default handler counts as equal, which matches hashCode
     * returning the delegate's hash.
     */
    override fun equals(other: Any?): Boolean {
        var isDelegatedExceptionHandler = other is DelegatingExceptionHandler
        val isDefaultExceptionHandler = other is DefaultExceptionHandler
        val equal = isDelegatedExceptionHandler || isDefaultExceptionHandler
        return equal
    }

    override fun <R> fold(
        initial: R,
        operation: (R, CoroutineContext.Element) -> R
    ): R {
        return delegate.fold(
            initial,
            operation
        )
    }

    /**
     * Lookups are answered from the delegate's elements.
     */
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        return delegate[key]
    }

    @Throws(ExceptionSuccessfullyProcessed::class)
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        delegate.handleException(
            context,
            exception
        )
    }

    override fun hashCode(): Int {
        return delegate.hashCode()
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return delegate.minusKey(key)
    }

    /**
     * The combined context is built from the delegate, so it holds the default handler and not
     * this wrapper.
     */
    override fun plus(context: CoroutineContext): CoroutineContext {
        return delegate.plus(context)
    }

}
