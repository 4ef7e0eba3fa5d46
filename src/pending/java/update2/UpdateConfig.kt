package update2

import aim.tester.AimTestable
import app.lifecycle2.AppLifecycleManager
import update.UpdaterConfig

class UpdateConfig(
    var lifecycleManager: AppLifecycleManager?,
    var aimDebug: AimTestable?
) : UpdaterConfig() {
    companion object {
        /**
         * Both fields null; UpdateChecker starts with this instance as its config.
         */
        var defaultConfig = UpdateConfig(null, null)
    }
}
