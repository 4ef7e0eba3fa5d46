/*
 * Marker interface under Marker, which NestedMarker builds on; declares no members.
 */
package app.tag

interface DerivedMarker : Marker
