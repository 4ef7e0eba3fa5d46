package app.tag

/**
 * Root of the app.tag marker interfaces: it adds no members and only tags types as Marker
 * subtypes, like the interfaces built on it.
 */
interface Marker
