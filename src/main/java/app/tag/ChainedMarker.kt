/*
 * Marker interface extending TaggedMarker; it declares no members of its own.
 */
package app.tag

interface ChainedMarker : TaggedMarker
