/*
 * Holds an advert id with its last and earlier load times.
 */
package adverts

class AdvertMetadata {
    var id: String? = null
    var lastLoaded: Long? = null
    var previousLoadTimes: ArrayList<Long>? = null
}
