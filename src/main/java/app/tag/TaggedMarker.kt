/*
 * Marker interface between ExtendedMarker and its Chained and Optional subtypes.
 */
package app.tag

interface TaggedMarker : ExtendedMarker
