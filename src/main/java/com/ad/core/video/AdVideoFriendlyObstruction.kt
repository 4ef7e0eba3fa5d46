/*
 * Pairs a view with a mutable purpose and optional detail text.
 */
package com.ad.core.video

import android.view.View

data class AdVideoFriendlyObstruction(
    val view: View,
    var purpose: AdVideoFriendlyObstructionPurpose,
    var detailedReason: String? = null
)
