package com.obleno.interactivead.internal.model

/** Parameters of the image download action: where the image is and how the download is titled. */
data class DownloadImageParams(
    val imageUrl: String?,
    val imageTitle: String? = null,
    val imageDescription: String? = null
)
