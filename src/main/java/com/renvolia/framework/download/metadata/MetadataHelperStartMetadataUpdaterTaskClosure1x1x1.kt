package com.renvolia.framework.download.metadata

import android.net.Uri

import kotlinx.coroutines.CoroutineScope

/**
 * Runs one metadata request as a suspend function. Drawable requests add metadata and a thumbnail,
 * and Id requests remove them.
 */
internal class MetadataHelperStartMetadataUpdaterTaskClosure1x1x1(
    private val request: MetadataRequestBase,
    private val helper: MetadataHelper
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // Only the two request subclasses are handled. Any other MetadataRequestBase does nothing.
        when (request) {
            is DrawableMetadataRequest -> {

                // Create the thumbnail file, if we already have a drawable or if we can download one
                val thumbnailUri: Uri? =
                    if (helper.isDrawableReady(
                            request.drawableForContent,
                            request.downloadRequest.content.getDownloadImageUrl()
                        )
                    )
                        // The thumbnail is written only when a drawable or download image url is
                        // ready. Otherwise null is stored and assigned to downloadImageUri.
                        helper.writeThumbnailTo(
                            request,
                            helper.getMetadataStorageUri(request.context, request.downloadManagerConfig)
                        )
                    else null

                // Add metadata and thumbnail uri for the content to file
                if (helper.addMetadataTo(
                        request,
                        helper.getMetadataStorageUri(request.context, request.downloadManagerConfig),
                        thumbnailUri
                    )
                ) {

                    // Update the content with thumbnail uri
                    request.downloadRequest.content.setDownloadImageUri(thumbnailUri)

                    // Get the metadata so we can broadcast it with our update
                    val metadata = helper.getMetadataFor(request.downloadRequest.content)

                    // Broadcast item metadata update
                    helper.notifyMetadataUpdated(
                        request, metadata
                    )
                }
            }
            is IdMetadataRequest -> {

                // Get the metadata so we can broadcast it with our update
                val metadata = helper.getMetadataFor(request.downloadRequest.content)

                // Remove metadata and the thumbnail uri for the content from file
                if (helper.removeMetadataFor(
                        request,
                        helper.getMetadataStorageUri(request.context, request.downloadManagerConfig)
                    )
                ) {

                    // Broadcast item metadata update
                    helper.notifyMetadataUpdated(
                        request, metadata
                    )
                }
            }
        }
    }
}
