/*
 * Acts as the AuthManager for the app by forwarding each call to whatever login repo a
 * LoginRepoProvider currently returns. The five-argument init stores the provider and then runs
 * the overridden init, which passes the startup data and callbacks on to that repo. Every other
 * override asks the provider again on each call, so the target repo is never cached here. When no
 * provider is set or it returns null, commands do nothing and queries fall back to defaults: false
 * for login checks, a null user id, a new empty LiveData, this object's own class for activity
 * lookups, and a validator that rejects every password.
 */
package com.renvolia.templateapp.model.login

import androidx.annotation.MainThread
import androidx.lifecycle.MutableLiveData
import app.login.AuthManager
import app.login.PasswordValidator
import com.renvolia.templateapp.core.LoginRepoProvider
import com.renvolia.templateapp.core.startup.Startup
import authentication.AsyncCallback

// Forwards every call to the login repo supplied by the resolver
object DelegatingLoginRepo : AuthManager() {
    /**
     * Null until the five-argument init runs; while it is null, the safe-call chains skip every
     * forwarded call.
     */
    private var loginResolver: LoginRepoProvider? = null

    /**
     * The provider must be stored before the inner init call, because that overload reaches the
     * repo only through the provider; swapping the two steps would leave the repo uninitialised
     * and the callback never passed on.
     */
    @MainThread
    fun init(
        login: Startup.Login?,
        homeActivityClassProvider: () -> Class<*>,
        launchHomeBehaviourProvider: () -> Unit,
        loginResolver: LoginRepoProvider,
        callback: AsyncCallback<Boolean>
    ) {
        this.loginResolver = loginResolver
        init(
            login,
            homeActivityClassProvider,
            launchHomeBehaviourProvider,
            callback
        )
    }

    /**
     * Returns null instead of a default config when no repo is available.
     */
    @MainThread
    override fun getLoginConfig() = loginResolver?.getLoginRepo()?.getLoginConfig()

    @MainThread
    override fun deleteUser(callback: AsyncCallback<Pair<Boolean, Exception?>>) {
        loginResolver?.getLoginRepo()?.deleteUser(callback)
    }

    /**
     * Copies the repo's answer out of the let block; without a provider or repo it falls back to
     * this object's class, so callers always get a non-null Class. The five activity-class getters
     * below follow the same pattern.
     */
    @MainThread
    override fun getAccountCreateActivityClass(): Class<*> {
        var result: Class<*>? = null
        loginResolver?.getLoginRepo()?.let {
            result = it.getAccountCreateActivityClass()
        }
        if (result != null) {
            return result
        } else {
            return DelegatingLoginRepo::class.java
        }

    }

    @MainThread
    override fun getAlmostDoneActivityClass(): Class<*> {
        var result: Class<*>? = null
        loginResolver?.getLoginRepo()?.let {
            result = it.getAlmostDoneActivityClass()
        }
        if (result != null) {
            return result
        } else {
            return DelegatingLoginRepo::class.java
        }
    }

    @MainThread
    override fun getLoginSignupActivityClass(): Class<*> {
        var result: Class<*>? = null
        loginResolver?.getLoginRepo()?.let {
            result = it.getLoginSignupActivityClass()
        }
        if (result != null) {
            return result
        } else {
            return DelegatingLoginRepo::class.java
        }
    }

    @MainThread
    override fun getPasswordActivityClass(): Class<*> {
        var result: Class<*>? = null
        loginResolver?.getLoginRepo()?.let {
            result = it.getPasswordActivityClass()
        }
        if (result != null) {
            return result
        } else {
            return DelegatingLoginRepo::class.java
        }
    }

    @MainThread
    override fun getForgotPasswordActivityClass(): Class<*> {
        var result: Class<*>? = null
        loginResolver?.getLoginRepo()?.let {
            result = it.getForgotPasswordActivityClass()
        }
        if (result != null) {
            return result
        } else {
            return DelegatingLoginRepo::class.java
        }
    }

    @MainThread
    override fun getEmailVerificationActivityClass(): Class<*> {
        var result: Class<*>? = null
        loginResolver?.getLoginRepo()?.let {
            result = it.getEmailVerificationActivityClass()
        }
        if (result != null) {
            return result
        } else {
            return DelegatingLoginRepo::class.java
        }
    }

    /**
     * Without a repo, nothing passes validation until a repo becomes reachable through the
     * provider.
     */
    @MainThread
    override fun getPasswordValidator(): PasswordValidator {
        var result: PasswordValidator? = null
        loginResolver?.getLoginRepo()?.let {
            result = it.getPasswordValidator()
        }
        if (result != null) {
            return result
        } else {
            return RejectAllPasswordValidator()
        }
    }

    /**
     * Also reached from the five-argument init; if it is called alone before a provider is set, it
     * does nothing and the callback is dropped.
     */
    @MainThread
    override fun init(
        login: Startup.Login?,
        homeActivityClassProvider: () -> Class<*>,
        launchHomeBehaviourProvider: () -> Unit,
        callback: AsyncCallback<Boolean>
    ) {
        loginResolver?.getLoginRepo()?.init(
            login,
            homeActivityClassProvider,
            launchHomeBehaviourProvider,
            callback
        )
    }

    @MainThread
    override fun startLoginProcess(force: Boolean) {
        loginResolver?.getLoginRepo()?.startLoginProcess(true)
    }

    /**
     * Null both when the repo reports no user and when there is no repo at all.
     */
    @get:MainThread
    override val userID: String? get() {
        var result: String? = null
        loginResolver?.getLoginRepo()?.let {
            result = it.userID
        }
        return result
    }

    /**
     * Without a repo, each read returns a new, unshared MutableLiveData, so observers attached to
     * it never see later login changes and must observe again once the provider is set.
     */
    @get:MainThread
    val loggedInObs: MutableLiveData<Boolean> get() {
        var result: MutableLiveData<Boolean>? = null
        loginResolver?.getLoginRepo()?.let {
            result = it.loggedIn
        }
        return result ?: MutableLiveData()
    }

    /**
     * A missing repo counts as logged out; isLoggedInAndVerified below does the same.
     */
    @MainThread
    override fun isLoggedIn(): Boolean {
        var result: Boolean? = null
        loginResolver?.getLoginRepo()?.let {
            result = it.isLoggedIn()
        }
        return result ?: false
    }

    @MainThread
    override fun isLoggedInAndVerified(): Boolean {
        var result: Boolean? = null
        loginResolver?.getLoginRepo()?.let {
            result = it.isLoggedInAndVerified()
        }
        return result ?: false
    }

    @MainThread
    override fun logout() {
        loginResolver?.getLoginRepo()?.logout()
    }

    override fun onTermsAgreed() {
        loginResolver?.getLoginRepo()?.onTermsAgreed()
    }

    @MainThread
    override fun clearDown() {
        loginResolver?.getLoginRepo()?.clearDown()
    }

    @MainThread
    override fun launchPrivacyCenter() {
        loginResolver?.getLoginRepo()?.launchPrivacyCenter()
    }

    /**
     * Fallback for getPasswordValidator: isValid is false for every input, including null, and the
     * explanatory text is empty.
     */
    private class RejectAllPasswordValidator: PasswordValidator {
        override fun isValid(password: String?) = false
        override val passwordInvalidText = ""
    }

}
