/*
 * Holds the metadata for one download behind AIMDownloadMetaDataType, with title and description
 * defaulting to empty and thumbnail and extras to null.
 */
package com.renvolia.framework.download.metadata

import com.renvolia.framework.base.download.AIMDownloadMetaDataType

import java.io.Serializable
import java.util.HashMap

/**
 * @property title [String]
 * @property description [String]
 * @property thumbnailUri [String]
 * @property extras [HashMap]
 */
class DownloadMetadata(
    override val id: String,
    override val title: String? = "",
    override val description: String? = "",
    override val thumbnailUri: String? = null,
    override val extras: HashMap<String, Serializable?>? = null,
    override val uriForContent: String?,
    private val downloadedFileUrl: String?
) : AIMDownloadMetaDataType {
    /**
     * Exposes the private constructor value unchanged.
     */
    override val downloadFileUrl: String?
        get() = downloadedFileUrl

    /**
     * The text leaves out the id and the downloaded file URL.
     */
    override fun toString(): String =
        "DownloadMetadata(title=$title, description=$description, thumbnailUri=$thumbnailUri, extras=$extras, uriForContent=$uriForContent)"
}
