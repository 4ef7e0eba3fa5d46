/*
 * Bundles what is needed to ask one provider for an advert: the provider, the advert type,
 * optional sizes, free-form metadata and an optional pre-roll predicate.
 */
package advert

import player.core.MediaService

/**
 * toString prints only type, sizes and metadata, leaving out the provider and the pre-roll
 * predicate.
 */
class AdvertConfig(val advertProvider: AdvertProvider,
                   val advertType: AdvertType,
                   val advertSizes: List<AdvertSize> = emptyList(),
                   val metadata: HashMap<String, Any?> = HashMap(),
                   val shouldRequestPreRollForService: ((MediaService) -> Boolean)? = null) {

    ////////////////////////////////////////////////////////////////
    //region overrides
    ////////////////////////////////////////////////////////////////
    override fun toString(): String = "AIMAdViewConfig(advertType=$advertType, advertSizes=$advertSizes, metadata=$metadata)"
    //endregion

}
