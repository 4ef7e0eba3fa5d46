package app.log

import com.renvolia.framework.base.debug.log.LogLevel
import java.util.concurrent.CopyOnWriteArrayList
import logging.LogProvider

class LogConfig(
    var logLevelDefaultProvider   : LogLevel             = LogLevel.NONE,
    var enableCacheLog: Boolean = true,
    val additionalLogProviders : MutableList<LogProvider> = CopyOnWriteArrayList()
    ) {
    companion object {
        /**
         * Mutable and shared, so every LogConfig() built by default reads the same instance
         * through this field.
         */
        var defaultConfig = LogConfig()
    }
}
