// Stand-in for the Didomi SDK's CurrentUserStatus (io.didomi.sdk.models), not served: a user who
// has given no consent (no vendor enabled, empty consent string).
package io.didomi.sdk.models

data class CurrentUserStatus(
    val vendors: Map<String, VendorStatus> = emptyMap(),
    val consentString: String = ""
) {
    data class VendorStatus(val id: String, val enabled: Boolean)
}
