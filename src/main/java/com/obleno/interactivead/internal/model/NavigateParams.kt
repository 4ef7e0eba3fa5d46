package com.obleno.interactivead.internal.model

/**
 * Parameters of the navigate action: a search query or coordinates with a label, the navigation app
 * to prefer, and a URI to open when no app takes the intent.
 */
data class NavigateParams(
    val query: String?,
    val latitude: Double?,
    val longitude: Double?,
    val label: String?,
    val navigationApp: String?,
    val fallbackUri: String?
)
