// Stand-in for the Didomi SDK's initialise parameters (io.didomi.sdk), not served.
package io.didomi.sdk

data class DidomiInitializeParameters(
    val apiKey: String,
    val localConfigurationPath: String? = null,
    val remoteConfigurationUrl: String? = null,
    val providerId: String? = null,
    val disableDidomiRemoteConfig: Boolean = false,
    val languageCode: String? = null,
    val noticeId: String? = null,
    val tvNoticeId: String? = null,
    val androidTvEnabled: Boolean = false
)
