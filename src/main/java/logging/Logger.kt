package logging

/**
 * Provides the interface by which a stream of log information may be logged.
 *
 */
interface Logger {

    // ---------------
    // Additional Log Providers
    // ---------------

    /**
     * Adds an additional log provider.
     *
     */
    fun addAditionalProvider(provider: LogProvider)

    /**
     * Removes an additional log provider.
     *
     */
    fun removeAdditionalProvider(provider: LogProvider)

    // ---------------
    // Verbose
    // ---------------

    /**
     * Logs a verbose string
     *
     */
    fun v(tag: String, vararg message: String)

    /**
     * Logs a verbose string with an exception/throwable
     *
     */
    fun v(tag: String, throwable: Throwable, vararg message: String)

    // ---------------
    // Debug
    // ---------------

    /**
     * Logs a debug string
     *
     */
    fun d(tag: String, vararg message: String)

    /**
     * Logs a debug string with an exception/throwable
     *
     */
    fun d(tag: String, throwable: Throwable, vararg message: String)

    // ---------------
    // Info
    // ---------------

    /**
     * Logs an info string
     *
     */
    fun i(tag: String, vararg message: String)

    /**
     * Logs an info string with an exception/throwable
     *
     */
    fun i(tag: String, throwable: Throwable, vararg message: String)

    // ---------------
    // Warn
    // ---------------

    /**
     * Logs a warning string
     *
     */
    fun w(tag: String, vararg message: String)

    /**
     * Logs a warning string with an exception/throwable
     *
     */
    fun w(tag: String, throwable: Throwable, vararg message: String)

    // ---------------
    // Error
    // ---------------

    /**
     * Logs an error string
     *
     */
    fun e(tag: String, vararg message: String)

    /**
     * Logs an error string with an exception/throwable
     *
     */
    fun e(tag: String, throwable: Throwable, vararg message: String)


    // ---------------
    // Static logging
    // ---------------

    /**
     * Logs on behalf of a source object: the source's friendly name is the tag and the message is
     * handed to the installed [logger]. While no logger is installed, messages go to logcat.
     */
    companion object {

        /**
         * The logger every message is forwarded to; the app installs its own at start.
         */
        @JvmStatic
        var logger: Logger? = null

        /**
         * A short name for the source of a message: a String is taken as the tag itself, a class
         * gives its simple name and any other object the simple name of its class.
         */
        @JvmStatic
        fun getLogFriendlyName(source: Any?): String = when (source) {
            null -> "null"
            is String -> source
            is Class<*> -> friendlyClassName(source)
            else -> friendlyClassName(source.javaClass)
        }

        // Anonymous and lambda classes have no simple name, so the last part of the binary name
        // is used for them, e.g. "StartupHelper$init$1".
        private fun friendlyClassName(c: Class<*>): String =
            c.simpleName.ifEmpty { c.name.substringAfterLast('.') }

        @JvmStatic
        fun v(source: Any, vararg message: String) {
            val tag = getLogFriendlyName(source)
            logger?.v(tag, *message) ?: android.util.Log.v(tag, join(message))
        }

        @JvmStatic
        fun v(source: Any, throwable: Throwable, vararg message: String) {
            val tag = getLogFriendlyName(source)
            logger?.v(tag, throwable, *message) ?: android.util.Log.v(tag, join(message), throwable)
        }

        @JvmStatic
        fun d(source: Any, vararg message: String) {
            val tag = getLogFriendlyName(source)
            logger?.d(tag, *message) ?: android.util.Log.d(tag, join(message))
        }

        @JvmStatic
        fun d(source: Any, throwable: Throwable, vararg message: String) {
            val tag = getLogFriendlyName(source)
            logger?.d(tag, throwable, *message) ?: android.util.Log.d(tag, join(message), throwable)
        }

        @JvmStatic
        fun i(source: Any, vararg message: String) {
            val tag = getLogFriendlyName(source)
            logger?.i(tag, *message) ?: android.util.Log.i(tag, join(message))
        }

        @JvmStatic
        fun i(source: Any, throwable: Throwable, vararg message: String) {
            val tag = getLogFriendlyName(source)
            logger?.i(tag, throwable, *message) ?: android.util.Log.i(tag, join(message), throwable)
        }

        @JvmStatic
        fun w(source: Any, vararg message: String) {
            val tag = getLogFriendlyName(source)
            logger?.w(tag, *message) ?: android.util.Log.w(tag, join(message))
        }

        @JvmStatic
        fun w(source: Any, throwable: Throwable, vararg message: String) {
            val tag = getLogFriendlyName(source)
            logger?.w(tag, throwable, *message) ?: android.util.Log.w(tag, join(message), throwable)
        }

        @JvmStatic
        fun e(source: Any, vararg message: String) {
            val tag = getLogFriendlyName(source)
            logger?.e(tag, *message) ?: android.util.Log.e(tag, join(message))
        }

        @JvmStatic
        fun e(source: Any, throwable: Throwable, vararg message: String) {
            val tag = getLogFriendlyName(source)
            logger?.e(tag, throwable, *message) ?: android.util.Log.e(tag, join(message), throwable)
        }

        private fun join(message: Array<out String>) = message.joinToString(": ")
    }
}
