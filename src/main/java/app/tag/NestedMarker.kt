/*
 * Marker interface deepening the DerivedMarker branch; it declares no members.
 */
package app.tag

interface NestedMarker : DerivedMarker
