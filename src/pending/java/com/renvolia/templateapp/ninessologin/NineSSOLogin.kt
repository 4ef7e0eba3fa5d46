package com.renvolia.templateapp.ninessologin

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import auth.AuthConfig
import auth.AuthFeed
import auth.NuidFeed
import com.renvolia.framework.base.feed.HttpMethod
import com.renvolia.framework.base.feed.LoadingStrategy
import com.renvolia.framework.gson.toJson
import com.renvolia.templateapp.ninessologin.view.activity.loginwebview.LoginWebViewActivity
import feed2.FeedConfig as FeedOptions
import app.feed.http.FeedConfig
import app.feed.http.DefaultHeaderBuilder
import app.feed.http.HttpFeedProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import logging.Logger
import app.login.UserIdProvider
import feed.PassthroughFeed
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.HashMap

object NineSSOLogin : UserIdProvider {

    private var config: AuthConfig? = null

    var isLoggedIn: MutableLiveData<Boolean> = MutableLiveData()
    internal var tokenFeed: AuthFeed? = null
    private var logoutFeed: PassthroughFeed? = null
    private var profileFeed: NuidFeed? = null


    fun init(config: AuthConfig) {
        Logger.d(this, "init")
        this.config = config
    }

    fun isLoggedInForCurrentSession(): Boolean {
        // Reflects only this process's state. It starts unset, reads as false, and is set by
        // storeTokens or logout.
        return isLoggedIn.value ?: false
    }

    fun hasExistingUser(): Boolean {
        // A stored refresh token is treated as proof of an earlier login, even though it may since
        // have expired on the server.
        return config?.appSettings?.contains("web_sso_refresh_token") ?: false
    }

    override val userID: String? get() {
        return config?.appSettings?.getString("web_sso_user_id", null)
    }

    fun startLoginProcess(context: Activity, savedInstanceState: Bundle? = null) {
        Logger.d(this, "startLoginProcess")
        // Start webview activity
        val intent = Intent(context, LoginWebViewActivity::class.java)
        // CLEAR_TASK only takes effect together with NEW_TASK, and the pair makes the login screen
        // the root of a fresh task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent, savedInstanceState)

        // Finish current activities to ensure no back history
        context.finishAffinity()
    }

    fun logout(c: (Boolean) -> Unit) {
        Logger.i(this, "logout")

        var localCallback: ((Boolean) -> Unit)? = c
        // Without config, nothing is cleared and the callback is never invoked.
        config?.let { config ->
            isLoggedIn.value = false

            // Send logout request to auth server, passing the stored access token as cookie
            val preferences = config.appSettings
            // A missing token sends an empty cookie value, and the server response then decides
            // the callback result.
            val existingSSOCode = preferences.getString("web_sso_access_token", "") ?: ""
            val logoutFeedConfig =
                FeedConfig(
                    feedName = "NINE_WEB_LOGOUT_FEED",
                    url = "${config.baseUrl}/api/logout?client_id=${config.clientId}",
                    headerBuilder = DefaultHeaderBuilder().apply {
                        // The logout endpoint identifies the session by the access token sent as
                        // the _nine_login cookie, not by a bearer header.
                        addHeader("Cookie", "_nine_login=$existingSSOCode")
                    },
                    cache = false,
                )
            logoutFeed = PassthroughFeed(
                FeedOptions(
                    loadingStrategy = LoadingStrategy.NETWORK_ONLY,
                    provider = HttpFeedProvider().also { it.config = logoutFeedConfig }
                )
            )
            // The coroutine scope is never cancelled here. The request outlives this call and is
            // stopped only through clearDown.
            CoroutineScope(Dispatchers.Main).launch {
                logoutFeed?.startFeedAsync(this)?.consumeEach { result ->
                    val successful = result.successful
                    val data = result.data
                    val exception = result.exception
                    if (successful == true && data != null) {
                        Logger.i(this@NineSSOLogin, "Nine logout feed successful")
                        // Trigger callback with flag indicating operation was successful so caller can perform other tasks after logout complete
                        localCallback?.invoke(true)
                        // Clearing the callback after first use guarantees the caller is told at
                        // most once, even if the feed emits more than one result.
                        localCallback = null
                    } else {
                        if (exception != null) {
                            Logger.e(
                                this@NineSSOLogin,
                                exception,
                                "Problem loading nine logout feed"
                            )
                        } else {
                            Logger.e(this@NineSSOLogin, "Problem loading nine logout feed")
                        }
                        // Trigger callback with flag indicating operation was not successful so caller can react accordingly
                        localCallback?.invoke(false)
                        localCallback = null
                    }
                }
            }

            // Clear existing user info from storage
            clearStoredTokens(config)
        }
    }

    private fun clearStoredTokens(config: AuthConfig) {
        // Remove user id, access and refresh tokens
        val prefs = config.appSettings
        // commit writes synchronously, so the tokens are gone before logout returns. storeTokens
        // uses apply instead.
        prefs.edit().also {
            it.remove("web_sso_user_id")
            it.remove("web_sso_access_token")
            it.remove("web_sso_refresh_token")
        }.commit()
    }

    fun loginComplete() {
        Logger.i(this, "loginComplete")
        config?.launchHomeBehaviourProvider?.invoke()
    }

    /**
     * Returns (codeVerifier, codeChallenge) for the PKCE login flow. The challenge is null if
     * hashing throws, and the caller has to handle that before building the login URL.
     */
    fun generateCodeChallengeAndVerifier(): Pair<String, String?> {
        val SEED_LENGTH = 32

        // Generate seed
        val seed = ByteArray(SEED_LENGTH)
        SecureRandom().nextBytes(seed)
        var result: String? = null
        // 32 random bytes encode to a 43-character URL-safe string with no padding or line breaks,
        // so the verifier can go into a form body unescaped.
        val codeVerifier = Base64.encodeToString(seed, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        try {
            val data = codeVerifier.toByteArray(StandardCharsets.US_ASCII)
            val digest = MessageDigest.getInstance("SHA-256")
            digest.update(data, 0, data.size)
            val codeChallenge = digest.digest()
            // The challenge is the URL-safe, unpadded Base64 of the SHA-256 of the verifier's
            // ASCII bytes. That matches the S256 method named in the login URL, so changing the
            // encoding flags breaks the server-side check.
            result = Base64.encodeToString(codeChallenge, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return Pair(codeVerifier, result)
    }

    fun generateWebLoginUrl(codeChallenge: String): String {
        // Every config value is read with a null-safe call, so calling this before init or after
        // clearDown produces a URL containing the text "null" rather than failing.
        return "${config?.baseUrl}/oidc/auth?client_id=${config?.clientId}&scope=openid+userinfo:all+offline_access&response_type=code&response_mode=custom&code_challenge=$codeChallenge&code_challenge_method=S256&redirect_uri=${config?.redirectUrl}"
    }

    fun launchExternal(url: String) {
        // The request code 2 is what the current activity sees in onActivityResult. Nothing is
        // launched if there is no current activity.
        config?.lifecyleManager?.currentActivity?.startActivityForResult(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(url)
            ), 2
        )
    }

    fun performAuthCodeExchange(authCode: String, verifier: String, c: (Boolean) -> Unit) {
        Logger.i(this, "performAuthCodeExchange")

        var localCallback: ((Boolean) -> Unit)? = c
        // Without config, no request is made and the callback is never invoked.
        config?.let { config ->
            // Build the JSON request body parameters
            val requestBodyMap: HashMap<String, String?> = HashMap()
            requestBodyMap["grant_type"] = "authorization_code"
            requestBodyMap["code"] = authCode
            requestBodyMap["client_id"] = config.clientId
            requestBodyMap["code_verifier"] = verifier
            requestBodyMap["redirect_uri"] = config.redirectUrl

            val tokenFeedConfig =
                FeedConfig(
                    feedName = "NINE_WEB_LOGIN_FEED",
                    url = "${config.baseUrl}/oidc/token",
                    method = HttpMethod.POST,
                    headerBuilder = DefaultHeaderBuilder().apply {
                        contentType = "application/json"
                        addHeader("Accept", "application/json")
                    },
                    cache = false,
                    postData = requestBodyMap.toJson(),
                )
            // tokenFeed is shared with refreshToken. Starting one replaces the reference to the
            // other, so clearDown can stop only the latest one.
            tokenFeed = AuthFeed(
                FeedOptions(
                    loadingStrategy = LoadingStrategy.NETWORK_ONLY,
                    provider = HttpFeedProvider().also { it.config = tokenFeedConfig }
                )
            )
            CoroutineScope(Dispatchers.Main).launch {
                tokenFeed?.startFeedAsync(this)?.consumeEach { result ->
                    val successful = result.successful
                    val data = result.data
                    val exception = result.exception
                    if (successful == true && data != null) {
                        Logger.i(this@NineSSOLogin, "Nine token feed successful")
                        // If the response has no access token or no refresh token, the callback is
                        // never invoked and the caller is left waiting.
                        data.accessToken?.let { accessToken ->
                            data.refreshToken?.let { refreshToken ->
                                // Store tokens in preferences
                                storeTokens(
                                    preferences = config.appSettings,
                                    accessToken = accessToken,
                                    refreshToken = refreshToken
                                )

                                // Load the user profile, then report success to the caller whatever its outcome
                                refreshProfile(accessToken) {
                                    localCallback?.invoke(true)
                                    localCallback = null
                                }
                            }
                        }
                    } else {
                        if (exception != null) {
                            Logger.e(this@NineSSOLogin, exception, "Problem loading nine token feed")
                        } else {
                            Logger.e(this@NineSSOLogin, "Problem loading nine token feed")
                        }
                        // User is no longer logged in so remove from pm
                        Logger.i(this@NineSSOLogin, "Refresh token has expired - logout local user")
                        localCallback?.invoke(false)
                        localCallback = null
                    }
                }
            }
        }
    }

    fun refreshToken(c: (Boolean) -> Unit) {
        Logger.i(this, "refreshToken")

        var localCallback: ((Boolean) -> Unit)? = c
        // Without config, no request is made and the callback is never invoked.
        config?.let { config ->
            // Build the JSON request body parameters
            val preferences = config.appSettings
            // With no stored refresh token, an empty string is sent and the request is expected to
            // fail, which reports false.
            val refreshToken = preferences.getString("web_sso_refresh_token", "") ?: ""
            val requestBodyMap: HashMap<String, String?> = HashMap()
            requestBodyMap["grant_type"] = "refresh_token"
            requestBodyMap["refresh_token"] = refreshToken
            requestBodyMap["client_id"] = config.clientId

            val refreshTokenFeedConfig =
                FeedConfig(
                    feedName = "NINE_WEB_LOGIN_REFRESH_TOKEN_FEED",
                    url = "${config.baseUrl}/oidc/token",
                    method = HttpMethod.POST,
                    headerBuilder = DefaultHeaderBuilder().apply {
                        contentType = "application/json"
                        addHeader("Accept", "application/json")
                    },
                    cache = false,
                    postData = requestBodyMap.toJson(),
                )
            tokenFeed = AuthFeed(
                FeedOptions(
                    loadingStrategy = LoadingStrategy.NETWORK_ONLY,
                    provider = HttpFeedProvider().also { it.config = refreshTokenFeedConfig }
                )
            )
            CoroutineScope(Dispatchers.Main).launch {
                tokenFeed?.startFeedAsync(this)?.consumeEach { result ->
                    val successful = result.successful
                    val data = result.data
                    val exception = result.exception
                    if (successful == true && data != null) {
                        Logger.i(this@NineSSOLogin, "Nine refresh token feed successful")

                        // Same rule as the login exchange: a response missing either token leaves
                        // the callback uninvoked and the stored tokens unchanged.
                        data.accessToken?.let { accessToken ->
                            data.refreshToken?.let { refreshToken ->
                                // Store tokens in preferences
                                storeTokens(
                                    preferences = config.appSettings,
                                    accessToken = accessToken,
                                    refreshToken = refreshToken
                                )

                                localCallback?.invoke(true)
                                localCallback = null
                            }
                        }
                    } else {
                        if (exception != null) {
                            Logger.e(
                                this@NineSSOLogin,
                                exception,
                                "Problem loading nine refresh token feed"
                            )
                        } else {
                            Logger.e(this@NineSSOLogin, "Problem loading nine refresh token feed")
                        }
                        // User is no longer logged in so remove from pm
                        Logger.i(this@NineSSOLogin, "Refresh token has expired - logout local user")
                        localCallback?.invoke(false)
                        localCallback = null
                    }
                }
            }
        }
    }

    internal fun refreshProfile(accessToken: String?, callback: ((Boolean) -> Unit)?) {
        Logger.i(this, "refreshProfile")

        var localCallback: ((Boolean) -> Unit)? = callback
        config?.let { config ->
            val refreshTokenFeedConfig =
                FeedConfig(
                    feedName = "NINE_WEB_LOGIN_PROFILE_FEED",
                    url = "${config.baseUrl}/oidc/me?client_id=${config.clientId}&token=$accessToken",
                    method = HttpMethod.GET,
                    headerBuilder = DefaultHeaderBuilder().apply {
                        addHeader("Accept", "application/json")
                    },
                    cache = false,
                )
            profileFeed = NuidFeed(
                FeedOptions(
                    loadingStrategy = LoadingStrategy.NETWORK_ONLY,
                    provider = HttpFeedProvider().also { it.config = refreshTokenFeedConfig }
                )
            )
            CoroutineScope(Dispatchers.Main).launch {
                profileFeed?.startFeedAsync(this)?.consumeEach { result ->
                    val successful = result.successful
                    val data = result.data
                    val exception = result.exception
                    if (successful == true && data != null) {
                        Logger.i(this@NineSSOLogin, "Nine profile feed successful")

                        // Store new userId in preferences
                        data.nuid?.let { userId ->
                            storeUserId(config.appSettings, userId)
                        }

                        // Trigger callback with flag indicating operation was successful
                        localCallback?.invoke(true)
                        localCallback = null
                    } else {
                        if (exception != null) {
                            Logger.e(this@NineSSOLogin, exception, "Problem loading nine profile feed")
                        } else {
                            Logger.e(this@NineSSOLogin, "Problem loading nine profile feed")
                        }

                        // Trigger callback with success flag so caller can continue
                        localCallback?.invoke(true)
                        localCallback = null
                    }
                }
            }
        }
    }

    /**
     * Stops any in-flight feeds and drops config. After this, every public call is a no-op or
     * returns null/false until init is called again.
     */
    fun clearDown() {
        Logger.d(this, "cleanUp")
        tokenFeed?.stopFeed()
        tokenFeed = null
        logoutFeed?.stopFeed()
        logoutFeed = null
        profileFeed?.stopFeed()
        profileFeed = null
        config = null
    }

    // region Token storage
    internal fun storeTokens(preferences: SharedPreferences, accessToken: String?, refreshToken: String?) {
        // Mark user as logged in
        isLoggedIn.value = true

        // Store new tokens in preferences
        val prefsEditor: SharedPreferences.Editor = preferences.edit()
        prefsEditor.putString("web_sso_access_token", accessToken)
        prefsEditor.putString("web_sso_refresh_token", refreshToken)
        prefsEditor.apply()
    }

    private fun storeUserId(preferences: SharedPreferences, userId: String?) {
        val prefsEditor: SharedPreferences.Editor = preferences.edit()
        prefsEditor.putString("web_sso_user_id", userId)
        prefsEditor.apply()
    }
    // endregion
}
