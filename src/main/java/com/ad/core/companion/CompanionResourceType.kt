/*
 * Enumerates the resource kinds a companion can be shown from.
 */
package com.ad.core.companion

/**
 * The kind of resource a companion is shown from: a static resource is loaded as a URL, an
 * iframe resource inside an iframe, and an HTML resource as markup.
 */
enum class CompanionResourceType {
    STATIC,
    IFRAME,
    HTML,
}
