package com.obleno.interactivead.internal.model

/** Parameters of the browse action: the page (or coupon) to open. */
data class BrowseParams(
    val url: String?
)
