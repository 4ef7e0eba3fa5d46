/*
 * Gson model for a token response; any of the three fields absent from the JSON stays null.
 */
package auth

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose

class AuthTokens {
    @Expose
    @SerializedName("id_token")
    private var idToken: String? = null

    @Expose
    @SerializedName("access_token")
    var accessToken: String? = null

    @Expose
    @SerializedName("refresh_token")
    var refreshToken: String? = null
}
