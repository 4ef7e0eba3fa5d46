/*
 * Reads a token response from the provider's input stream as JSON with Gson and returns the parsed
 * AuthTokens on the feed result passed in.
 */
package auth

import com.google.gson.Gson
import com.renvolia.framework.feed.Feed
import feed2.FeedConfig
import feed2.FeedResult
import feed2.ProviderResult
import java.io.BufferedReader
import java.io.InputStreamReader

class AuthFeed(
    feedConfig: FeedConfig,
) : Feed<AuthTokens>(feedConfig) {
    private var tokens: AuthTokens? = null

    override fun onParseData(
        providerResult: ProviderResult,
        handlerResult: FeedResult<AuthTokens>
    ): FeedResult<AuthTokens> {
        val reader = BufferedReader(InputStreamReader(providerResult.inputStream))
        // Gson fills the fields by their serialized names, id_token, access_token and
        // refresh_token; the object is also kept in tokens.
        tokens = Gson().fromJson(reader, AuthTokens::class.java)
        handlerResult.data = tokens
        return handlerResult
    }

}
