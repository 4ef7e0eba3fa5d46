/*
 * Marker interface with a nested child marker; neither declares any members.
 */
package app.tag

interface GroupMarker : Marker {

    interface GroupMarkerChild : Marker
}
