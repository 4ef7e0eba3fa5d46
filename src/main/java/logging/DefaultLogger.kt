/*
 * Gives Java and Kotlin callers tag-plus-message logging at three levels. Each level forwards to
 * the static Logger's plain or throwable overload, depending on whether a throwable was passed.
 */
package logging

/**
 * Tag-based logger for the SDK parts: messages are handed to the static [Logger], so they reach
 * the app's logger once one is installed, and logcat before that.
 */
object DefaultLogger {

    @JvmStatic
    @JvmOverloads
    fun d(tag: String, message: String, throwable: Throwable? = null) {
        // Logger takes the throwable before the message, the reverse of this method's order.
        if (throwable == null) Logger.d(tag, message) else Logger.d(tag, throwable, message)
    }

    @JvmStatic
    @JvmOverloads
    fun i(tag: String, message: String, throwable: Throwable? = null) {
        if (throwable == null) Logger.i(tag, message) else Logger.i(tag, throwable, message)
    }

    @JvmStatic
    @JvmOverloads
    fun e(tag: String, message: String, throwable: Throwable? = null) {
        if (throwable == null) Logger.e(tag, message) else Logger.e(tag, throwable, message)
    }
}
