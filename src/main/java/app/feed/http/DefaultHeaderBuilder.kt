/*
 * Collects request headers in one reused map: addHeader and removeHeader edit it, optionally
 * dropping non-ASCII characters, and build writes User-Agent, Authorization and Content-Type from
 * the properties into it. Because the map persists, headers from earlier builds stay, even after
 * their property is cleared.
 */
package app.feed.http

import feed2.HeaderBuilder
import okhttp3.Credentials

/**
 * Default header builder
 * @param userAgent custom user agent
 * @param basicAuthUsername basic auth username
 * @param basicAuthPassword basic auth password
 * @param contentType content type
 * @param base64AccessCredentials basic auth credentials already base64 encoded, sent as they are
 */
class DefaultHeaderBuilder(
    userAgent: String? = System.getProperty("http.agent"),
    basicAuthUsername: String? = null,
    basicAuthPassword: String? = null,
    contentType: String? = null,
    var base64AccessCredentials: String? = null
) : HeaderBuilder(
    userAgent,
    basicAuthUsername,
    basicAuthPassword,
    contentType
) {

    private val headers: HashMap<String, String> = HashMap()

    override var userAgent: String? = userAgent
    override var basicAuthUsername: String? = basicAuthUsername
    override var basicAuthPassword: String? = basicAuthPassword
    override var contentType: String? = contentType

    override fun addHeader(key: String, value: String, stripNonAscii: Boolean) {
        // Stripping removes every character outside 0x00-0x7F, so a key "Café" becomes "Caf".
        headers[if (stripNonAscii) Regex("[^\\x00-\\x7F]").replace(key, "") else key] =
            (if (stripNonAscii) Regex("[^\\x00-\\x7F]").replace(value, "") else value)
    }

    override fun build(): HashMap<String, String> {
        userAgent?.let { headers["User-Agent"] = it }
        basicAuthPassword?.let { pwd ->
            basicAuthUsername?.let { un ->
                headers["Authorization"] = Credentials.basic(
                    un, pwd
                )
            }
        }
        contentType?.let { headers["Content-Type"] = it }
        // Runs after the username and password step, so precomputed credentials win over them when
        // both are set.
        base64AccessCredentials?.let { headers["Authorization"] = "Basic $it" }
        // Returns the live map, not a copy; changes by the caller show up in later builds.
        return headers
    }

    override fun removeHeader(key: String, stripNonAscii: Boolean) {
        headers.remove(if (stripNonAscii) Regex("[^\\x00-\\x7F]").replace(key, "") else key)
    }
}
