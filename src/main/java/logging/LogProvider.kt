package logging

/**
 * Provides the interface by which a stream of log information may be logged.
 *
 */
interface LogProvider {

    /**
     * Logs a verbose string
     *
     */
    fun v(tag: String, message: String)

    /**
     * Logs a verbose string with an exception/throwable
     *
     */
    fun v(tag: String, throwable: Throwable, message: String)

    /**
     * Logs a debug string
     *
     */
    fun d(tag: String, message: String)

    /**
     * Logs a debug string with an exception/throwable
     *
     */
    fun d(tag: String, throwable: Throwable, message: String)

    /**
     * Logs an info string
     *
     */
    fun i(tag: String, message: String)

    /**
     * Logs an info string with an exception/throwable
     *
     */
    fun i(tag: String, throwable: Throwable, message: String)

    /**
     * Logs a warning string
     *
     */
    fun w(tag: String, message: String)

    /**
     * Logs a warning string with an exception/throwable
     *
     */
    fun w(tag: String, throwable: Throwable, message: String)

    /**
     * Logs an error string
     *
     */
    fun e(tag: String, message: String)

    /**
     * Logs an error string with an exception/throwable
     *
     */
    fun e(tag: String, throwable: Throwable, message: String)

}
