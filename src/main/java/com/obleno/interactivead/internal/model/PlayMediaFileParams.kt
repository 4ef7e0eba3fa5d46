package com.obleno.interactivead.internal.model

/**
 * Parameters of the play-media-file action: the media file, its duration in milliseconds, and the
 * interactive events of the played file as a JSON string.
 */
data class PlayMediaFileParams(
    val mediaFile: String?,
    val mediaFileDuration: Long,
    val interactiveInfo: String?
)
