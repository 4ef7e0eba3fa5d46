/*
 * Routes each authentication call to the provider in the swappable config, and launches either the
 * email verification screen or the login/sign-up screen. init must run first, which
 * AuthenticationInitializer does at startup; without a stored context, startLoginProcess launches
 * nothing. Login, sign-up and combined login/sign-up results go through trackAuthEvent before the
 * caller's callback. Shared state is the finish-by-launching-home flag and an observable login
 * state. That state is refreshed when it is read, on logout and when the login process completes,
 * but not inside the login or sign-up callbacks.
 */
package com.renvolia.framework.authentication

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.ObservableField
import authentication.AsyncCallback
import authentication.BaseAuthenticationManager
import com.renvolia.framework.base.analytics.AIMAnalyticEvent
import com.renvolia.framework.base.authentication.AIMAuthLoginSignUpResponse
import com.renvolia.framework.base.authentication.idp.IdpProviderName
import com.renvolia.framework.base.authentication.idp.IdpProviders
import io.AuthUser
import java.lang.ref.WeakReference
import logging.Logger

/**
 * Manages authentication through the provider of the current [AuthenticationConfig]
 */
@SuppressLint("StaticFieldLeak") // Suppressed as a weak reference is used for contextRef so there is no memory leak
object AuthenticationManager : BaseAuthenticationManager<AuthenticationConfig>() {

    /**
     * Read on every delegated call, so assigning a new config sends all later calls to its
     * provider.
     */
    override var config: AuthenticationConfig = AuthenticationConfig.defaultConfig
    /**
     * The context used when displaying activities, as a weak reference is used to prevent memory leaks
     */
    private var contextRef: WeakReference<Context>? = null

    /**
     * Set by startLoginProcess and cleared by loginProcessComplete; only this object can write it.
     */
    override var isFinishByLaunchingHome: Boolean = false
        private set
    /**
     * Starts false and changes only when refreshLoginObservable copies in the provider's
     * isLoggedInAndVerified result.
     */
    private val loginObservable = ObservableField<Boolean>(false)

    /**
     * The context used when displaying activities
     */
    private val context: Context?
        get() = contextRef?.get()

    /**
     * Initialises the AuthenticationManager, storing the context
     */
    fun init(context: Context) {
        Logger.d(this, "init")
        // Only a weak reference is kept; once the context is collected, context returns null and
        // activity launches are skipped.
        contextRef = WeakReference(context)
    }

    /**
     * Track login or sign up event in analytics if successful
     */
    private fun trackAuthEvent(response: AIMAuthLoginSignUpResponse) {
        // A result counts as success only when it has no error and has a user; nothing is sent on
        // failure or when analytics is null.
        if (response.e == null && response.user != null) {
            config.analytics?.run {
                sendAnalyticEvent(
                    newEvent(
                        when (response.type) {
                            // Any response type other than LOG_IN is reported as SIGN_UP.
                            AIMAuthLoginSignUpResponse.LoginOrSignUp.LOG_IN -> AIMAnalyticEvent.Event.LOGIN
                            else -> AIMAnalyticEvent.Event.SIGN_UP
                        }
                    )
                )
            }
        }
    }

    private fun refreshLoginObservable() {
        // Pulls the current state from the provider; ObservableField notifies observers only when
        // the stored value actually changes.
        loginObservable.set(isLoggedInAndVerified())
    }

    /**
     * Refreshes before returning, so a new subscriber sees the provider's current state even if it
     * changed since the last refresh.
     */
    override fun getLoginObservable() = loginObservable.apply {
        // Ensure the observable is up to date
        refreshLoginObservable()
    }

    override fun completeSignUpForUser(user: AuthUser) {
        config.authenticationProvider.completeSignUpForUser(user)
    }

    override fun isLoggedInAndVerified(): Boolean {
        return config.authenticationProvider.isLoggedInAndVerified()
    }

    override fun emailVerificationRequestSent(): Boolean {
        return config.authenticationProvider.emailVerificationRequestSent()
    }

    override fun emailVerificationDeadlineExpired(): Boolean {
        return config.authenticationProvider.emailVerificationDeadlineExpired()
    }

    override fun setEmailVerificationRequestSent(user: AuthUser) {
        config.authenticationProvider.setEmailVerificationRequestSent(user)
    }

    /**
     * The provider logs out first, so the refresh that follows reads the logged-out state.
     */
    override fun logout() {
        Logger.d(this, "logout")
        config.authenticationProvider.logout()

        // Update observable from the provider's login state
        refreshLoginObservable()
    }

    /**
     * Unlike logout, this does not refresh the login observable.
     */
    override fun logoutProvider(provider: IdpProviders) {
        config.authenticationProvider.logoutProvider(provider = provider)
    }

    /**
     * Overload that forwards no extras.
     */
    override fun startLoginProcess(finishByLaunchingHome: Boolean) {
        startLoginProcess(finishByLaunchingHome, null)
    }

    /**
     * The flag is stored before either branch runs, so it is set even when there is no context and
     * nothing gets launched.
     */
    override fun startLoginProcess(finishByLaunchingHome: Boolean, extras: Bundle?) {

        Logger.d(this, "start login process...")

        // Determine if the home screen should be launched on completion
        isFinishByLaunchingHome = finishByLaunchingHome

        // If the current user is logged in but not verified, go to verification
        if (isLoggedInButNotVerified()) {
            Logger.d(
                this,
                "logged in but not verified, show email email verification page ${config.emailVerificationActivityClass}"
            )
            // A null context, from init never having run or the context having been collected,
            // skips the launch without error.
            context?.let { context ->
                val intent = Intent(context, config.emailVerificationActivityClass)
                // Starting an activity from a non-Activity context, such as the application
                // context that AuthenticationInitializer stores, requires NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Extras are copied onto the intent only when a bundle is given.
                if (extras != null) {
                    intent.putExtras(extras)
                }
                context.startActivity(intent)
            }
        } else {
            // Every state other than logged-in-but-unverified reaches this branch, including a
            // user who is already verified.
            Logger.d(this, "Not logged in start login start up activity ${config.loginSignUpActivityClass}")
            context?.let { context ->
                val intent = Intent(context, config.loginSignUpActivityClass)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (extras != null) {
                    intent.putExtras(extras)
                }
                context.startActivity(intent)
            }
        }
    }

    /**
     * Clears the home-launch flag and pulls the fresh login state into the observable.
     */
    override fun loginProcessComplete() {
        isFinishByLaunchingHome = false
        refreshLoginObservable()
    }

    override fun isLoggedInButNotVerified(): Boolean {
        return config.authenticationProvider.isLoggedInButNotVerified()
    }

    /**
     * Fetched from the provider on every access; nothing is cached here.
     */
    override val user: AuthUser
        get() = config.authenticationProvider.getUser()

    override fun loginSignUpUser(
        user: AuthUser,
        callback: AsyncCallback<AIMAuthLoginSignUpResponse>
    ) {
        Logger.d(this, "start login/sign up user $user")
        // The result is tracked before the caller's callback runs; the login observable is not
        // refreshed here, and that happens through loginProcessComplete or getLoginObservable.
        config.authenticationProvider.loginSignUp(user) {
            // Track successful login or sign up through analytics
            trackAuthEvent(it)
            callback.onAsyncComplete(it)
        }
    }

    /**
     * Passes the provider's verified flag and error pair unchanged to the caller.
     */
    override fun isCurrentUserEmailVerified(callback: AsyncCallback<Pair<Boolean, Exception?>>) {
        config.authenticationProvider.isCurrentUserEmailVerified {
            callback.onAsyncComplete(it)
        }
    }

    override fun isCurrentUserUsingProvider(providerName: String): Boolean {
        return config.authenticationProvider.isCurrentUserUsingProvider(providerName)
    }

    /**
     * email may be null and is handed to the provider as it is.
     */
    override fun getProvidersForEmail(
        email: String?,
        callback: AsyncCallback<Pair<List<String>, Exception?>>
    ) {
        config.authenticationProvider.getProvidersForEmail(email) {
            callback.onAsyncComplete(it)
        }
    }

    /**
     * Same flow as loginSignUpUser, but uses the provider's login-only call.
     */
    override fun loginUser(
        user: AuthUser,
        callback: AsyncCallback<AIMAuthLoginSignUpResponse>
    ) {
        Logger.d(this, "start login user $user")
        config.authenticationProvider.login(user) {
            // Track successful login through analytics
            trackAuthEvent(it)
            callback.onAsyncComplete(it)
        }
    }

    /**
     * Same flow as loginSignUpUser, but uses the provider's sign-up-only call.
     */
    override fun signUpUser(
        user: AuthUser,
        callback: AsyncCallback<AIMAuthLoginSignUpResponse>
    ) {
        Logger.d(this, "start sign up user $user")
        config.authenticationProvider.signUp(user) {
            // Track successful sign up through analytics
            trackAuthEvent(it)
            callback.onAsyncComplete(it)
        }
    }

    /**
     * helper method to link a user to another authentication method
     * @param user AuthUser object
     * @param linkTo link to authentication method
     * @param callback callback of link process result
     */
    override fun linkUser(
        user: AuthUser,
        linkTo: IdpProviderName,
        callback: AsyncCallback<Any>
    ) {
        // Linking is not tracked in analytics, and the caller's callback is handed straight to the
        // provider.
        Logger.d(this, "link user $user to ${linkTo.providerName}")
        config.authenticationProvider.linkUser(user, linkTo, callback)
    }

    override fun sendPasswordReset(email: String) {
        config.authenticationProvider.sendPasswordReset(email)
    }

    override fun sendEmailVerificationRequest(callback: AsyncCallback<Pair<Boolean, Exception?>>) {
        config.authenticationProvider.sendEmailVerificationRequest(callback)
    }

    /**
     * The config's lambda is run on each read, so the class is chosen only when it is asked for.
     */
    override val homeActivityClass: Class<*>
        get() = config.homeActivityClass()

    /**
     * Null when the config sets no custom home launch behaviour.
     */
    override val launchHomeBehaviour: (() -> Unit)?
        get() = config.launchHomeBehaviour

    /**
     * Does not refresh the login observable; the change shows up on the next getLoginObservable or
     * loginProcessComplete call.
     */
    override fun deleteUser(callback: AsyncCallback<Pair<Boolean, Exception?>>) {
        Logger.d(this, "deleteUser")
        config.authenticationProvider.deleteUser(callback)
    }
}
