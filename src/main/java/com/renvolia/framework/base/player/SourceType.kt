/*
 * Of the three kinds, only IP_OD marks an item that may also be downloaded.
 */
package com.renvolia.framework.base.player

/**
 * The kind of source a service plays from: a live internet stream, an on-demand internet item
 * (which may also be downloaded), or not known.
 */
enum class SourceType {
    IP,
    IP_OD,
    UNKNOWN
}
