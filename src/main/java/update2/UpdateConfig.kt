/*
 * Update settings that hold an optional lifecycle manager and dialog provider; defaultConfig
 * starts with both set to null and can be replaced.
 */
package update2

import aim.tester.TesterAware as AimTestable
import app.lifecycle2.AppLifecycleManager
import update.UpdaterConfig

class UpdateConfig(
    var trackActivityLifecycle: AppLifecycleManager?,
    var defaultDialogProvider: AimTestable?
) : UpdaterConfig() {
    companion object {
        var defaultConfig = UpdateConfig(null, null)
    }
}
