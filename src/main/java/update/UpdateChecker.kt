package update

import android.content.Context
import app.config3.AppConfigReader

/**
 * Checks for updates.
 */
interface UpdateChecker {

    /**
     * Start checking for updates.
     *
     * @param context
     *            Application context.
     * @param deviceId
     *            Unique ID for the device.
     * @param appConfigReader
     *            App config reader.
     * @param onUpdateAvailable
     *            Function that gets called when an update is discovered.
     */
    fun beginCheckingForUpdates(context: Context, deviceId: String?, appConfigReader: AppConfigReader?,
                                onUpdateAvailable: Function0<Unit>)

    /**
     * Clear down and end checking for updates.
     */
    fun clearDown()
}
