/*
 * Singleton identity provider that signs users in through the Facebook SDK and fetches their id
 * and email with Graph me requests. init creates the CallbackManager. setConfig attaches the
 * object to the config's lifecycle manager and registers the login callback. loginSignUp then
 * launches a login from the current activity. Its result returns through onActivityResult into the
 * CallbackManager, reaches facebookCallback, and completes the single stored pending callback.
 * Being an object, its config, callback manager and pending callback are shared across the whole
 * process.
 */
package app.facebook

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.lifecycle2.ActivityLifecycleCallback
import authentication.AsyncCallback
import com.facebook.FacebookException
import com.facebook.GraphResponse
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.renvolia.framework.base.authentication.idp.AbstractIdpProvider
import com.renvolia.framework.base.authentication.idp.IdpCredentials
import com.renvolia.framework.base.authentication.idp.IdpProviders
import facebooksdk.AccessToken
import facebooksdk.CallbackManager
import facebooksdk.FacebookCallback
import facebooksdk.GraphRequest
import logging.Logger
import org.json.JSONException
import org.json.JSONObject
import java.lang.ref.WeakReference

/**
 * Facebook Identity Provider
 */
object FacebookIdpProvider: AbstractIdpProvider<AuthConfig>(), ActivityLifecycleCallback {

    override fun getName(): String {
        return IdpProviders.FACEBOOK.providerName
    }

    /**
     * Created by init; until then onActivityResult drops every activity result.
     */
    private var callbackManager: CallbackManager? = null

    /**
     * One login at a time: a new loginSignUp overwrites it, and each outcome completes and clears
     * it, so repeated results reach nobody.
     */
    private var pendingLoginCallback: AsyncCallback<Pair<IdpCredentials?, Exception?>>? = null

    private var authConfig: AuthConfig = AuthConfig.defaultConfig

    private val facebookCallback: FacebookCallback<LoginResult> = object: FacebookCallback<LoginResult> {
        override fun onSuccess(loginResult: LoginResult) {
            Logger.d(FacebookIdpProvider, "Success - Login")
            // Success carries the token, a true flag and the LoginResult itself, which
            // getUserEmailAddress and getUserID need later.
            pendingLoginCallback?.onAsyncComplete(Pair(IdpCredentials(loginResult.accessToken.token, true, loginResult), null))
            pendingLoginCallback = null
        }

        override fun onCancel() {
            Logger.d(FacebookIdpProvider, "Login - Cancel")
            // Cancel is reported as neither credentials nor an error.
            pendingLoginCallback?.onAsyncComplete(Pair(null, null))
            pendingLoginCallback = null
        }

        override fun onError(exception: FacebookException) {
            Logger.e(FacebookIdpProvider, exception, "Login - Error")
            // The message comes from the config's language strings and is null when they are
            // absent; the SDK exception is only logged.
            pendingLoginCallback?.onAsyncComplete(Pair(null, Exception(
                    getErrorMessage(authConfig.languageStrings)
            )))
            pendingLoginCallback = null
        }
    }

    private fun handleEmailResponse(callback: AsyncCallback<String?>, graphObject: JSONObject?, response: GraphResponse?) {
        var emailAddress: String? = null
        try {
            Logger.i(FacebookIdpProvider, response.toString())
            // A missing field makes getString throw JSONException, leaving null; a null response
            // also yields null, and the callback still receives it.
            emailAddress = response?.jsonObject?.getString("email")
        } catch (ex: JSONException) {
            Logger.e(FacebookIdpProvider, ex, "Problem retrieving email for user")
        }
        callback.onAsyncComplete(emailAddress)
    }

    private fun handleIdResponse(callback: AsyncCallback<String?>, graphObject: JSONObject?, response: GraphResponse?) {
        var userId: String? = null
        try {
            Logger.i(FacebookIdpProvider, response.toString())
            // Same handling as the email lookup, reading the id field instead.
            userId = response?.jsonObject?.getString("id")
        } catch (ex: JSONException) {
            Logger.e(FacebookIdpProvider, ex, "Problem retrieving email for user")
        }
        callback.onAsyncComplete(userId)
    }

    private fun registerLoginCallback() {
        LoginManager.getInstance().registerCallback(callbackManager, facebookCallback)
    }

    private fun getErrorMessage(strings: LanguageStrings?): String? {
        return strings?.facebookGenericError
    }

    private fun unregisterLoginCallback() {
        LoginManager.getInstance()
                .unregisterCallback(callbackManager)
    }

    override fun cleanUp() {
        Logger.d(this, "cleanUp")
        // With the lifecycle callback removed and the pending callback dropped, a later login
        // result notifies no caller until setConfig and loginSignUp run again.
        authConfig.lifecycleManager?.removeActivityLifeCycleCallback(this)
        unregisterLoginCallback()
        pendingLoginCallback = null
    }

    override fun getConfig(): AuthConfig {
        return authConfig
    }

    override fun setConfig(config: AuthConfig) {
        // remove the previous lifecycle callback if there is one
        authConfig.lifecycleManager?.removeActivityLifeCycleCallback(this)
        authConfig = config
        // add the lifecycle callback if there is one with the new config
        config.lifecycleManager?.addActivityLifeCycleCallback(this)
        // Unregistering before registering keeps the callback manager bound to a single login
        // callback across repeated setConfig calls.
        unregisterLoginCallback()
        registerLoginCallback()
    }

    override fun getAccessIDToken(callback: AsyncCallback<Pair<IdpCredentials?, Exception?>>) {
        // Reports the current token, null when none exists, with a false flag and no LoginResult,
        // so these credentials make the id and email lookups answer null.
        callback.onAsyncComplete(Pair(IdpCredentials(AccessToken.getCurrentAccessToken()?.token, false, null), null))
    }

    override fun getUserEmailAddress(loginResult: IdpCredentials, callback: AsyncCallback<String?>) {
        Logger.d(this, "getUserEmailAddress")

        val providerSpecificResponse = loginResult.providerSpecificResponse
        // Only credentials from an interactive login hold a LoginResult; anything else answers
        // null at once.
        if (providerSpecificResponse is LoginResult) {
            val request = GraphRequest.newMeRequest(
                    providerSpecificResponse.accessToken
            ) { graphObject, response ->
                handleEmailResponse(callback, graphObject, response)
            }

            val parameters = Bundle()
            parameters.putString("fields", "id, email")
            request.setParameters(parameters)
            // Returns immediately; the callback fires later from the Graph response handler.
            request.executeAsync()
        } else {
            Logger.w(this, "login result is not from Facebook")
            callback.onAsyncComplete(null)
        }
    }


    override fun getUserID(loginResult: IdpCredentials, callback: AsyncCallback<String?>) {
        Logger.d(this, "getUserID")

        val providerSpecificResponse = loginResult.providerSpecificResponse
        if (providerSpecificResponse is LoginResult) {
            val request = GraphRequest.newMeRequest(
                    providerSpecificResponse.accessToken
            ) { graphObject, response ->
                handleIdResponse(callback, graphObject, response)
            }

            val parameters = Bundle()
            parameters.putString("fields", "id, email")
            request.setParameters(parameters)
            request.executeAsync()
        } else {
            Logger.w(this, "login result is not from Facebook")
            callback.onAsyncComplete(null)
        }
    }

    /**
     * Save the context for later
     */
    fun init(context: Context) {
        Logger.d(this, "init")
        // Held weakly so the singleton does not keep the context alive.
        contextRef = WeakReference(context)
        callbackManager = CallbackManager.Factory.create()
    }

    /**
     * Standard Facebook login flow;
     */
    override fun loginSignUp(callback: AsyncCallback<Pair<IdpCredentials?, Exception?>>) {
        Logger.d(this, "loginSignUp")
        // Without a current activity nothing is launched, and the callback is neither stored nor
        // called.
        authConfig.lifecycleManager?.currentActivity?.let {
            // Stored before launching so the result, arriving later through onActivityResult,
            // finds it.
            pendingLoginCallback = callback
            LoginManager.getInstance()
                    .logInWithReadPermissions(
                            it,
                            arrayListOf(
                                    "public_profile",
                                    "email"
                            )
                    )
        }
    }

    override fun logout() {
        Logger.d(this, "logout")
        if (LoginManager.getInstance() != null) {
            LoginManager.getInstance().logOut()
        }
    }

    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        // Hands the login activity's result to the CallbackManager, which dispatches it to
        // facebookCallback.
        callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    private var contextRef: WeakReference<Context>? = null

    /**
     * Null before init and after the context has been collected.
     */
    val context: Context?
        get() = contextRef?.get()
}
