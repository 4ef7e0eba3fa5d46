/*
 * Builds the SDK version string with the device API level after the colon, for example
 * "7.9.2:android33".
 */
package ad.request

import android.os.Build

internal class SdkInfo {
    // major.minor.hotfix:indication-of-platform-or-os
    fun getSdkVersion(): String {
        return "7.9.2:android${Build.VERSION.SDK_INT}"
    }
}
