/*
 * Declares mutable ad type, content player and break position values.
 */
package app.sdk.core

import com.ad.core.adFetcher.model.Ad
import com.ad.core.macro.BreakPosition
import com.obleno.common.AdPlayer

interface IntegratorContext {
  var adType: Ad.AdType
  var contentPlayer: AdPlayer
  var breakPosition: BreakPosition
}
