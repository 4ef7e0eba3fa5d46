/*
 * Implementations must be Serializable, and extras is a HashMap, itself Serializable, whose values
 * are Serializable or null.
 */
package com.renvolia.framework.base.download

import java.io.Serializable
import java.util.HashMap

/**
 * What is stored about a downloaded item; it is written to disk with the download metadata.
 */
interface AIMDownloadMetaDataType : Serializable {
    /**
     * id is the only property here that cannot be null.
     */
    val id: String
    val title: String?
    val description: String?
    val thumbnailUri: String?
    val extras: HashMap<String, Serializable?>?
    val uriForContent: String?
    val downloadFileUrl: String?
}
