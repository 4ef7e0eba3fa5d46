package reporting

/**
 * Every method has an empty default body, so an implementation overrides only the levels it wants
 * and the rest are silently dropped.
 */
interface Logger {
    // Support 3 basic log levels, error, warn and info
    // Optional debug level

    fun d(msg : String) {}
    fun d(msg : String, throwable: Throwable) {}
    fun e(msg : String) {}
    fun e(msg : String, throwable: Throwable) {}
    fun w(msg : String) {}
    fun w(msg : String, throwable: Throwable) {}
    fun i(msg : String) {}
    fun i(msg : String, throwable: Throwable) {}

}
