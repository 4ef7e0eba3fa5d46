/*
 * Declares the two callbacks a manager reports through: one for each event, and one for each event
 * that failed, with its error.
 */
package com.ad.core.adBaseManager

/**
 * Told of each event of an ad manager, and of each event that failed with its error.
 */
interface AdBaseManagerListener {
    fun onEventReceived(adBaseManager: AdBaseManager, event: AdEvent)
    fun onEventErrorReceived(adBaseManager: AdBaseManager, event: AdEvent, error: Error)
}
