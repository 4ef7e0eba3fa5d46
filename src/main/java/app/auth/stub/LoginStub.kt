/*
 * Fulfils AuthManager when login is not built into the app. init logs that and reports false, the
 * user counts as logged in and verified, and every action does nothing. All screen getters return
 * Any::class.java, and there is no login config or user ID.
 */
package app.auth.stub

import app.login.AuthManager
import app.login.PasswordValidator
import authentication.AsyncCallback
import com.renvolia.templateapp.core.startup.Startup
import kotlin.Pair
import logging.Logger

object LoginStub : AuthManager() {

    private class NoOpPasswordValidator : PasswordValidator {
        /**
         * Rejects every password, so any check made through this validator fails.
         */
        override fun isValid(password: String?) = false
        override val passwordInvalidText = ""
    }

    override fun getAccountCreateActivityClass(): Class<*>? = Any::class.java
    override fun getAlmostDoneActivityClass(): Class<*>? = Any::class.java
    override fun getEmailVerificationActivityClass(): Class<*>? = Any::class.java
    override fun getForgotPasswordActivityClass(): Class<*>? = Any::class.java
    override fun getLoginConfig(): Startup.Login? = null
    override fun getLoginSignupActivityClass(): Class<*>? = Any::class.java
    override fun getPasswordActivityClass(): Class<*>? = Any::class.java
    override fun getPasswordValidator(): PasswordValidator = NoOpPasswordValidator()
    override val userID: String? = null
    override fun onTermsAgreed() = Unit

    override fun init(
        login: Startup.Login?,
        homeActivityClassProvider: () -> Class<*>,
        launchHomeBehaviourProvider: () -> Unit,
        callback: AsyncCallback<Boolean>
    ) {
        Logger.d(this, "Init")
        Logger.i(this, "Login not compiled for this app")
        // The callback fires synchronously with false before init returns.
        callback.onAsyncComplete(false)
    }

    /**
     * Both checks report true even though no user ID exists, so code guarded by them proceeds.
     */
    override fun isLoggedIn() = true
    override fun isLoggedInAndVerified() = true

    override fun clearDown() = Unit
    override fun deleteUser(callback: AsyncCallback<Pair<Boolean, Exception?>>) = Unit
    override fun launchPrivacyCenter() = Unit
    override fun logout() = Unit
    override fun startLoginProcess(value: Boolean) = Unit
}
