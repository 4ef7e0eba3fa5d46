/*
 * Mutable data class holding the installation and player identifiers passed when the SDK is
 * initialized.
 */
package sdk.entry

data class OblenoSDKConfig(var installationId: String, var playerId: String)
