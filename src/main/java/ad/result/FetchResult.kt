/*
 * Base result of a fetch, holding a mutable ad and a mutable error list.
 */
package ad.result

import com.ad.core.adFetcher.model.Ad

abstract class FetchResult(
        var ad:Ad?,
        var errors:List<String>?
)
