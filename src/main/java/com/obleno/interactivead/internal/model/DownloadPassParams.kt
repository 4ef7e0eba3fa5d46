package com.obleno.interactivead.internal.model

/** Parameters of the pass download action, with an image to download when no pass app takes it. */
data class DownloadPassParams(
    val passFileUrl: String?,
    val passMimeType: String?,
    val fallbackImageUrl: String?
)
