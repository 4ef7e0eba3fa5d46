/*
 * Runs Google Sign-In for the app's identity-provider layer as a singleton. init keeps a weak
 * context, registers for activity results with the configured lifecycle manager, and builds a
 * sign-in client that asks for email and an ID token. loginSignUp and getAccessIDToken both launch
 * the sign-in screen from the current FragmentActivity and store the callback. onActivityResult
 * answers that callback with credentials, or with an exception carrying a localized message, and
 * then clears it. Only one callback is held at a time, so a new sign-in replaces one that has not
 * been answered.
 */
package idp.google

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.lifecycle2.ActivityLifecycleCallback
import authentication.AsyncCallback
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.renvolia.framework.base.authentication.idp.AbstractIdpProvider
import com.renvolia.framework.base.authentication.idp.IdpCredentials
import com.renvolia.framework.base.authentication.idp.IdpProviders
import logging.Logger
import java.lang.ref.WeakReference

object GoogleIdpProvider: AbstractIdpProvider<Config>(), ActivityLifecycleCallback {

    /**
     * Tags the sign-in launch so that onActivityResult can pick out its own result from other
     * activity results.
     */
    private const val RC_SIGN_IN: Int = 9001

    /**
     * The weak reference keeps this singleton from holding the context alive.
     */
    private var contextRef: WeakReference<Context>? = null
    private var signInClient: GoogleSignInClient? = null

    override fun getName(): String {
        return IdpProviders.GOOGLE.providerName
    }

    /**
     * Detaches the activity callback from the old lifecycle manager before attaching it to the new
     * one, so results are not delivered through both.
     */
    override var config: Config = Config.defaultConfig
        set(value) {
            field.lifecycleManager?.removeActivityLifeCycleCallback(this)
            field = value
            value.lifecycleManager?.addActivityLifeCycleCallback(this)
        }

    /**
     * This is null before init runs or after the context has been collected.
     */
    val context: Context?
        get() {
            return contextRef?.get()
        }

    private var pendingCallback: AsyncCallback<Pair<IdpCredentials?, java.lang.Exception?>>? = null

    /**
     * Returns null when strings is null or the code is not listed, and the caller then builds an
     * Exception with a null message. For example, status 12501 gives googleSignInCanceled.
     */
    private fun mapStatusCodeToMessage(statusCode: Int, strings: LanguageStrings?): String? {
        if (strings == null) return null

        // Google Play services status codes
        return when (statusCode) {
            7 -> strings.networkError
            12501 -> strings.googleSignInCanceled
            12500 -> strings.googleSignInFailed
            12502 -> strings.googleSignInCurrentlyInProgress
            4 -> strings.googleSignInRequired
            5 -> strings.googleSignInInvalidAccount
            8 -> strings.googleSignInInternalError
            else -> null
        }
    }

    /**
     * Sign-in is launched only when the lifecycle manager reports a current FragmentActivity. The
     * callback is stored before the launch so that onActivityResult can answer it.
     */
    private fun signInToGoogle(callback: AsyncCallback<Pair<IdpCredentials?, java.lang.Exception?>>) {
        Logger.d(this, "signInToGoogle")
        val currentActivity = config.lifecycleManager?.getCurrentActivity()
        if (currentActivity != null && currentActivity is FragmentActivity) {
            pendingCallback = callback
            val signInIntent = signInClient?.getSignInIntent()
            if (signInIntent != null) {
                currentActivity.startActivityForResult(signInIntent, RC_SIGN_IN)
            }
        }
    }

    /**
     * After this, init must run again before signing in, because signInClient is null and no
     * sign-in intent can be built.
     */
    override fun cleanUp() {
        Logger.d(this, "cleanUp")
        config.lifecycleManager?.removeActivityLifeCycleCallback(this)
        signInClient = null
        pendingCallback = null
    }

    /**
     * The token comes back as the idToken of the IdpCredentials built in onActivityResult.
     */
    override fun getAccessIDToken(callback: AsyncCallback<Pair<IdpCredentials?, java.lang.Exception?>>) {
        Logger.d(this, "getAccessIDToken")
        signInToGoogle(callback) // get access token by signing in to Google again
    }

    override fun getUserEmailAddress(
        loginResult: IdpCredentials,
        callback: AsyncCallback<String?>
    ) {
        // providerSpecificResponse holds the GoogleSignInAccount that onActivityResult stored.
        // Credentials from any other provider give null.
        val googleSignInAccount = loginResult.providerSpecificResponse
        if (googleSignInAccount is GoogleSignInAccount) {
            callback.onAsyncComplete(googleSignInAccount.email)
        } else {
            Logger.w(this, "login result is not from Google")
            callback.onAsyncComplete(null)
        }
    }

    override fun getUserID(
        loginResult: IdpCredentials,
        callback: AsyncCallback<String?>
    ) {
        // Performs the same type check as getUserEmailAddress but returns the account id.
        val googleSignInAccount = loginResult.providerSpecificResponse
        if (googleSignInAccount is GoogleSignInAccount) {
            callback.onAsyncComplete(googleSignInAccount.id)
        } else {
            Logger.w(this, "login result is not from Google")
            callback.onAsyncComplete(null)
        }
    }

    /**
     * Must run before any sign-in, because it creates signInClient. The ID token is requested for
     * the web_client_id resource.
     */
    fun init(context: Context) {
        Logger.d(this, "init")
        contextRef = WeakReference(context)
        // Removing before adding means repeated init calls do not register this provider twice.
        config.lifecycleManager?.removeActivityLifeCycleCallback(this)
        config.lifecycleManager?.addActivityLifeCycleCallback(this)

        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestIdToken(context.getString(R.string.web_client_id))
            .build()

        // Build a GoogleSignInClient with the options specified by gso.
        signInClient = GoogleSignIn.getClient(context, gso)
    }

    override fun loginSignUp(callback: AsyncCallback<Pair<IdpCredentials?, java.lang.Exception?>>) {
        Logger.d(this, "loginSignUp")
        signInToGoogle(callback)
    }

    /**
     * Only the Google client is signed out; the pending callback and the lifecycle registration
     * stay as they are.
     */
    override fun logout() {
        signInClient?.signOut()
    }

    /**
     * The outcome is read from the task built from data, not from resultCode.
     */
    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == RC_SIGN_IN) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                Logger.d(this, "Sign in was successful")
                // On failure this throws ApiException, and control goes to the catch before any
                // credentials are sent.
                val account = task.getResult(ApiException::class.java)
                // The account is passed along so that getUserEmailAddress and getUserID can read
                // it back later.
                pendingCallback?.onAsyncComplete(Pair(IdpCredentials(account?.idToken, true, account), null))
            } catch (e: ApiException) {
                Logger.e(this, e, "Sign in failed")
                pendingCallback?.onAsyncComplete(Pair(null, java.lang.Exception(mapStatusCodeToMessage(e.statusCode, config.languageStrings))))
            }
            // The callback is cleared after either outcome, so a later result cannot reach a
            // callback that has already been answered.
            pendingCallback = null
        }
    }
}
