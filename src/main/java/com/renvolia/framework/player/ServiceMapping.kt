/*
 * Turns an advert's media into a non-skippable content service with a single offline source that
 * cannot be seeked.
 */
package com.renvolia.framework.player

import advert.AdvertMedia
import com.renvolia.framework.base.player.SourceType

fun AdvertMedia.toService(
    id: String?,
    imageUrl: String?,
    title: String?,
    description: String?,
    duration: Long,
    contentSourceType: SourceType
): ContentService {
    val service = ContentService(
        theId = id,
        theImageUrl = imageUrl,
        theTitle = title,
        theDescription = description,
        theDuration = duration,
        serviceCanBeSkipped = false,
        contentSourceType = contentSourceType
    )

    // The low- and high-quality streams share one URL and MIME type; a null media URI gives a null
    // URL.
    val adSrc = DefaultService.OfflineSource(
        theLqStream = DefaultService.OfflineSource.OfflineMediaStream(
            theMediaUrl = mediaUri?.toString(),
            theMimeType = mimeType
        ),
        theHqStream = DefaultService.OfflineSource.OfflineMediaStream(
            theMediaUrl = mediaUri?.toString(),
            theMimeType = mimeType
        )
    )

    // Disables seeking before the source is attached to the service.
    adSrc.setCanSeek(false)
    service.addSource(adSrc)

    return service
}
