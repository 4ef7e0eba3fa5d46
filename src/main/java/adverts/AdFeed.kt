/*
 * Root object for a parsed ad feed, holding its ad units.
 */
package adverts

class AdFeed {
    var adUnits: List<AdUnit>? = null
}
