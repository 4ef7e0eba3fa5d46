/*
 * Marker interface extending TaggedMarker alongside ChainedMarker; declares no members.
 */
package app.tag

interface OptionalMarker : TaggedMarker
