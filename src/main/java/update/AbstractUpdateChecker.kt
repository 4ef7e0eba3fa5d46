/*
 * Abstract base for update checkers that adds a config property typed to an UpdaterConfig
 * subclass, leaving starting and clearing down to subclasses.
 */
package update

import android.content.Context
import app.config3.AppConfigReader

/**
 * Base class for the update checkers.
 */
abstract class AbstractUpdateChecker<updaterConfig : UpdaterConfig> : UpdateChecker {

    abstract var config: updaterConfig

    abstract override fun beginCheckingForUpdates(context: Context, deviceId: String?, appConfigReader: AppConfigReader?,
                                                  onUpdateAvailable: Function0<Unit>)

    abstract override fun clearDown()
}
