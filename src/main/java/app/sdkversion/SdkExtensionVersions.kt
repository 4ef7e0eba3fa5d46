package app.sdkversion

import android.os.Build
import android.os.ext.SdkExtensions

object SdkExtensionVersions {
    /**
     * Returns the AdServices SDK extension version on API 33 and above, otherwise 0.
     */
    fun adServicesVersion(): Int {
        // SdkExtensions.AD_SERVICES exists only from API 33, hence the version check.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) AdServicesVersionHolder.extensionVersion else 0
    }

    /**
     * Returns the ExtServices SDK extension version on API 31 and 32, otherwise 0.
     */
    fun extServicesVersion(): Int {
        return when (Build.VERSION.SDK_INT) {
            Build.VERSION_CODES.S, Build.VERSION_CODES.S_V2 -> ExtServicesVersionHolder.extensionVersion
            else -> 0
        }
    }

    /**
     * The holders keep SdkExtensions calls out of the outer object. They are reached only after
     * the API check passes.
     */
    private object AdServicesVersionHolder {
        val extensionVersion: Int
            get() = SdkExtensions.getExtensionVersion(
                SdkExtensions.AD_SERVICES
            )
    }

    private object ExtServicesVersionHolder {
        /**
         * Reads the extension version for Build.VERSION_CODES.S.
         */
        val extensionVersion: Int
            get() = SdkExtensions.getExtensionVersion(
                Build.VERSION_CODES.S
            )
    }
}
