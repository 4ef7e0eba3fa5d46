/*
 * Concrete FetchResult that holds a fetched ad and no errors.
 */
package ad.result

import com.ad.core.adFetcher.model.Ad

class AdSuccessResult(ad:Ad) : FetchResult(ad, null) {
}
