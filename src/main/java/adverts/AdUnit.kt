/*
 * One ad unit: its advert type, identifier and list of adverts.
 */
package adverts

import com.renvolia.framework.adverts.aim.AdProviderAIM

class AdUnit {
    var type: AdProviderAIM.AIMAdvertType? = null
    var id: String? = null
    var adverts: List<Advert>? = null
}
