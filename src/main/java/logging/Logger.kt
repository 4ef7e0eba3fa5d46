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

}
