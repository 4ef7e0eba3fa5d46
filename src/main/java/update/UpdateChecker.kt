package update

import android.content.Context
import app.config3.AppConfigReader
import kotlin.Function0 as Provider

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
     *            Provider that gets called when an update is discovered.
     */
    fun beginCheckingForUpdates(context: Context, deviceId: String?, appConfigReader: AppConfigReader?,
                                onUpdateAvailable: Provider<Unit>)

    /**
     * Clear down and end checking for updates.
     */
    fun clearDown()
}
