/*
 * Enumerates the two lifetimes of downloaded ad assets.
 */
package com.ad.core.cache

/**
 * How long downloaded ad assets are kept: only for the current session (Temporary) or across
 * sessions (Persistent).
 */
enum class CachePolicy {
    Temporary,
    Persistent,
}
