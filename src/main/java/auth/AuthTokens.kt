package auth

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose as Sensitive

/**
 * Token holder filled by AuthFeed from the response body. Any token missing from the body stays
 * null.
 */
class AuthTokens {
    @Sensitive
    @SerializedName("id_token")
    private var idToken: String? = null

    @Sensitive
    @SerializedName("access_token")
    var accessToken: String? = null

    @Sensitive
    @SerializedName("refresh_token")
    var refreshToken: String? = null
}
