package auth

import com.google.gson.annotations.SerializedName as JsonKey
import com.google.gson.annotations.Expose as Sensitive

/**
 * Token holder filled by AuthFeed from the response body. Any token missing from the body stays
 * null.
 */
class AuthTokens {
    @Sensitive
    @JsonKey("id_token")
    private var idToken: String? = null

    @Sensitive
    @JsonKey("access_token")
    var accessToken: String? = null

    @Sensitive
    @JsonKey("refresh_token")
    var refreshToken: String? = null
}
