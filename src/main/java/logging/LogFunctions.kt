/*
 * Top-level helpers forwarding to the static Logger at five levels, in two styles. Receiver
 * extensions use the calling object as the source. Plain functions take an explicit source, an
 * optional throwable and any number of message parts.
 */
package logging

/**
 * Logging shorthands. Called with only a message they log on behalf of the receiver, e.g.
 * `d("init")` inside an object; called with a source first they log on behalf of that source.
 * Both forward to the static [Logger].
 */

fun Any.getLogFriendlyName(): String = Logger.getLogFriendlyName(this)

/**
 * The receiver, usually `this` in the calling class, is passed as the source object.
 */
fun Any.v(message: String) = Logger.v(this, message)

fun Any.d(message: String) = Logger.d(this, message)

fun Any.i(message: String) = Logger.i(this, message)

fun Any.w(message: String) = Logger.w(this, message)

fun Any.e(message: String) = Logger.e(this, message)

/**
 * The message parts are spread into Logger's vararg unchanged; with no parts an empty array is
 * passed.
 */
fun v(source: Any, vararg message: String) = Logger.v(source, *message)

/**
 * Kotlin picks this overload over the one above when the second argument is a Throwable, since
 * message parts must be Strings.
 */
fun v(source: Any, throwable: Throwable, vararg message: String) = Logger.v(source, throwable, *message)

fun d(source: Any, vararg message: String) = Logger.d(source, *message)

fun d(source: Any, throwable: Throwable, vararg message: String) = Logger.d(source, throwable, *message)

fun i(source: Any, vararg message: String) = Logger.i(source, *message)

fun i(source: Any, throwable: Throwable, vararg message: String) = Logger.i(source, throwable, *message)

fun w(source: Any, vararg message: String) = Logger.w(source, *message)

fun w(source: Any, throwable: Throwable, vararg message: String) = Logger.w(source, throwable, *message)

fun e(source: Any, vararg message: String) = Logger.e(source, *message)

fun e(source: Any, throwable: Throwable, vararg message: String) = Logger.e(source, throwable, *message)
