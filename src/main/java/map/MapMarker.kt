/*
 * Position and label data for one map marker, where snippet is optional.
 */
package map

interface MapMarker {

    val latitude: Double
    val longitude: Double
    val title: String
    val snippet: String?

}
