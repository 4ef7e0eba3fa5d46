/*
 * Holds a shared PlatformVersion and compares the current Kotlin version against a given minimum.
 */
package platform

import app.markers.primary.VersionImplementations

val IMPLEMENTATIONS: PlatformVersion = VersionImplementations()


fun apiVersionIsAtLeast(major: Int, minor: Int, patch: Int): Boolean {
    return KotlinVersion.CURRENT.isAtLeast(major, minor, patch)
}
