/*
 * Hooks through which a manager's adapter can add URLs for impressions, no-ad responses, tracking
 * events, video and companion clicks and errors. Each method returns an empty list by default, so
 * an implementer overrides only the hooks it needs.
 */
package com.ad.core.adBaseManager

import com.ad.core.adFetcher.model.Tracking
import com.obleno.common.macro.VASTErrorCode

interface AdBaseManagerAdapter {


  fun urlsForImpression(adBaseManager: AdBaseManager, adData: AdData): List<String> {
    return emptyList()
  }


  fun urlsForNoAd(adBaseManager: AdBaseManager, noAdUrlString: String): List<String> {
    return emptyList()
  }


  fun urlsForTracking(event: Tracking.EventType, adBaseManager: AdBaseManager, adData: AdData): List<String> {
    return emptyList()
  }

  fun urlsForVideoClickTracking(adBaseManager: AdBaseManager, adData: AdData): List<String> {
    return emptyList()
  }

  fun urlsForCompanionClickTracking(adBaseManager: AdBaseManager, adData: AdData): List<String> {
    return emptyList()
  }




  /**
   * errorCode is never null here, because the reporting code replaces a missing code with
   * GENERAL_LINEAR_ERROR.
   */
  fun urlsForError(errorCode: VASTErrorCode, adBaseManager: AdBaseManager, adData: AdData): List<String> {
    return emptyList()
  }
}
