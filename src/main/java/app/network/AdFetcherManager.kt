/*
 * Declares the ad network contract: asynchronous calls that answer through callbacks, plus
 * cancelAll.
 */
package app.network

import app.core.misc.HttpResult
import com.ad.core.macro.MacroContext

/**
 * Fetches the documents of an ad request and fires its error and tracking URLs.
 */
internal interface AdFetcherManager {
    /**
     * On success the handler gets a string paired with a map from header names to value lists.
     */
    fun fetch(urlString: String, timeout: Double?, completionHandler: (HttpResult<Pair<String, Map<String, List<String>>>, Error>) -> Unit)
    fun eventFetch(urlString: String, context: MacroContext?, completionHandler: ((Boolean, String) -> Unit)?)
    fun cancelAll()
}
