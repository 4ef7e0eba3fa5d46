/*
 * A process-wide singleton that forwards each authentication call and property read to the
 * AuthService held by the current config, so replacing config redirects all later calls. Until
 * config is replaced, it holds whatever AuthConfig.defaultConfig was when this object was first
 * initialized. It also keeps a weak reference to a Context, set through init. That Context backs
 * the system toast fallback and the default LanguageStrings of newly built configs.
 */
package auth.config

import android.content.Context
import android.os.Bundle
import android.widget.Toast

import androidx.databinding.ObservableField

import com.renvolia.framework.base.authentication.AIMAuthLoginSignUpResponse
import com.renvolia.framework.base.authentication.idp.IdpProviderName
import com.renvolia.framework.base.authentication.idp.IdpProviders

import authentication.AsyncCallback

import io.AuthUser

import java.lang.ref.WeakReference

/**
 * Authentication manager that delegates authentication tasks to the
 * authentication of the current AuthConfig:
 * - login and signup user
 * - check state of authentication: if logged in, verified, etc
 * - etc.
 */
@Suppress("unused")
object AuthManager : auth.BaseAuthManager<AuthConfig>() {

    /**
     * Null before init is called, or once the referenced Context has been garbage collected; toast
     * then shows nothing and new LanguageStrings get empty messages.
     */
    val context: Context?
        get() = contextRef?.get()

    /**
     * Weak, so this singleton never keeps the given Context from being garbage collected.
     */
    private var contextRef: WeakReference<Context>? = null

    /**
     * Each call replaces the previous reference. AuthConfig's default languageStrings argument
     * reads this context when a config is constructed, so a config built before init resolves both
     * messages to empty strings.
     */
    fun init(context: Context) { contextRef = WeakReference(context) }

    /**
     * Every delegating member below reads this at call time, so assigning a new AuthConfig takes
     * effect from the next call onward.
     */
    override var config: AuthConfig = AuthConfig.defaultConfig

    /**
     * Should return true when it displayed the message itself; a false result, or no handler at
     * all, makes toast show a system toast too. For example, a handler that only logs and returns
     * false still leads to a system toast, provided a Context is available.
     */
    private var toastHandler: ((String) -> Boolean)? = null

    fun setToastHandler(showToast: (String) -> Boolean) { toastHandler = showToast }

    /**
     * Evaluated on each access rather than cached, so these follow config, and its authentication,
     * whenever either is reassigned.
     */
    override val genderHint: String get() = config.genderHint
    override val genderNames: MutableList<String> get() = config.genderNames
    override val homeActivityClass: Class<*> get() = config.authentication.homeActivityClass
    override val launchHomeBehaviour: () -> Unit get() =  config.authentication.launchHomeBehaviour
    override val loginObservable: ObservableField<Boolean> get() = config.authentication.loginObservable
    override val user: AuthUser? get() = config.authentication.user

    val languageStrings: LanguageStrings get() = config.languageStrings

    /**
     * Each method from here passes its arguments and callback unchanged to the current service and
     * returns that service's result, adding no checks of its own.
     */
    override fun completeSignUpForUser(user: AuthUser) { config.authentication.completeSignUpForUser(user) }
    override fun deleteUser(callback: AsyncCallback<Pair<Boolean, Exception?>>) { config.authentication.deleteUser(callback) }
    override fun emailVerificationDeadlineExpired(): Boolean { return config.authentication.emailVerificationDeadlineExpired() }
    override fun emailVerificationRequestSent(): Boolean { return config.authentication.emailVerificationRequestSent() }
    override fun getProvidersForEmail(email: String?, callback: AsyncCallback<Pair<List<String>, Exception?>>) { config.authentication.getProvidersForEmail(email, callback) }
    override fun isCurrentUserEmailVerified(callback: AsyncCallback<Pair<Boolean, Exception?>>) { config.authentication.isCurrentUserEmailVerified(callback) }
    override fun isCurrentUserUsingProvider(providerName: String): Boolean { return config.authentication.isCurrentUserUsingProvider(providerName) }
    override fun isFinishByLaunchingHome(): Boolean { return config.authentication.isFinishByLaunchingHome() }
    override fun isLoggedInAndVerified(): Boolean { return config.authentication.isLoggedInAndVerified() }
    override fun isLoggedInButNotVerified(): Boolean {return config.authentication.isLoggedInButNotVerified() }
    override fun linkUser(user: AuthUser, linkTo: IdpProviderName, callback: AsyncCallback<Any?>) { config.authentication.linkUser(user, linkTo, callback) }
    override fun loginProcessComplete() { config.authentication.loginProcessComplete() }
    override fun loginSignUpUser(user: AuthUser, callback: AsyncCallback<AIMAuthLoginSignUpResponse>) { config.authentication.loginSignUpUser(user, callback) }
    override fun loginUser(user: AuthUser, callback: AsyncCallback<AIMAuthLoginSignUpResponse>) { config.authentication.loginUser(user, callback) }
    override fun logout() { config.authentication.logout() }
    override fun logoutProvider(provider: IdpProviders) { config.authentication.logoutProvider(provider) }
    override fun sendEmailVerificationRequest(callback: AsyncCallback<Pair<Boolean, Exception?>>) { config.authentication.sendEmailVerificationRequest(callback) }
    override fun sendPasswordReset(email: String) { config.authentication.sendPasswordReset(email) }
    override fun setEmailVerificationRequestSent(user: AuthUser) { config.authentication.setEmailVerificationRequestSent(user) }
    override fun signUpUser(user: AuthUser, callback: AsyncCallback<AIMAuthLoginSignUpResponse>)  { config.authentication.signUpUser(user, callback) }
    override fun startLoginProcess(login: Boolean) { config.authentication.startLoginProcess(login) }
    override fun startLoginProcess(login: Boolean, bundle: Bundle?) { config.authentication.startLoginProcess(login, bundle) }
    // Falls back to a system toast unless the handler reports that it showed the message
    override fun toast(message: String) { if (toastHandler?.invoke(message) != true) context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() } }
}
