/*
 * Runs a browser login inside an embedded web view. It sends a code challenge in the login URL and
 * keeps the matching verifier for the code exchange. A host calls setCallback, which gives it a
 * Disposable for cleanup and the LoginControls. startLoginProcess then either refreshes an
 * existing user's token, or clears cookies and loads the login page. Each finished page is checked
 * for a /callback path with a code, which is exchanged for tokens, and every stage goes to
 * onLoginStateChange.
 */
package com.renvolia.templateapp.ninessologin.view.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.webkit.CookieManager
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.renvolia.framework.mvvvm.view.AIMWebView
import com.renvolia.framework.mvvvm.view.WebViewCallback
import com.renvolia.framework.mvvvm.view.WebViewController
import com.renvolia.templateapp.ninessologin.NineSSOLogin
import com.renvolia.templateapp.ninessologin.R
import disposable.Disposable
import logging.Logger

class LoginWebView : FrameLayout, WebViewCallback {

    private val loginControls = object : LoginControls {
        override fun startLoginProcess() {
            startLogin()
        }

    }

    private var controls: WebViewController? = null
    /**
     * Stops a repeated finish of the /callback page from starting a second exchange; only
     * showLogin resets it.
     */
    private var authInProgress = false
    private var codeChallenge: String? = null
    private var codeVerifier: String? = null
    private var callback: LoginWebViewCallback? = null
    private var webView: AIMWebView? = null
    private var progressBar: ProgressBar? = null

    constructor(context: Context) : super(context) {
        this.initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        this.initView()
    }

    /**
     * Runs through the Disposable given in setCallback. Afterwards no states are reported, and
     * nothing loads until onAttached sets a new controller.
     */
    private fun cleanDown() {
        Logger.d(this, "cleanDown")
        callback = null
        controls?.clearDown()
        controls = null
    }

    private fun initView() {
        Logger.d(this, "init")
        View.inflate(context, R.layout.login_web_view, this)
        progressBar = findViewById(R.id.prgWebView)
        webView = findViewById(R.id.webView)
        webView?.setCallback(this)
        // Made once per view: first becomes the verifier and second the challenge, so every login
        // page this instance loads uses the same challenge.
        val pair = NineSSOLogin.generateCodeChallengeAndVerifier()
        codeVerifier = pair.first
        codeChallenge = pair.second
    }

    private fun loadLoginUrl(codeChallenge: String) {
        controls?.loadUrl(NineSSOLogin.generateWebLoginUrl(codeChallenge))
    }

    /**
     * This is the only path by which a host gets loginControls, so login cannot start before a
     * callback is set.
     */
    fun setCallback(callback: LoginWebViewCallback) {
        this.callback = callback
        callback.acquire(object : Disposable {
            override fun dispose() {
                cleanDown()
            }
        })

        callback.setControls(loginControls)

    }

    private fun showLogin() {
        Logger.d(this, "showLogin")
        authInProgress = false
        // Drops any web session from an earlier login so the prompt starts fresh.
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
        callback?.onLoginStateChange(LoginWebViewState.LOGIN_PROMPT)
        codeChallenge?.let {
            loadLoginUrl(it)
        }
    }

    private fun startLogin() {
        if (NineSSOLogin.hasExistingUser()) {
            Logger.i(
                this,
                "User exists, attempt to refresh token..."
            )
            callback?.onLoginStateChange(LoginWebViewState.TOKEN_REFRESH)
            // A failed refresh falls back to the login prompt.
            NineSSOLogin.refreshToken {
                callback.let { cb ->
                    if (it) {
                        cb?.onLoginStateChange(LoginWebViewState.LOGIN_COMPLETE)
                    } else {
                        showLogin()
                    }
                }
            }
        } else {
            showLogin()
        }
    }

    override fun onAttached(controls: WebViewController) {
        this.controls = controls
    }

    override fun onLoadError() {
    }

    override fun onLoaded() {
        progressBar?.visibility = View.GONE
    }

    override fun onLoading() {
        progressBar?.visibility = View.VISIBLE
    }

    override fun onPageFinished(url: String?) {
        if (url != null) {
            val parsed = Uri.parse(url)
            if (parsed != null) {
                val path = parsed.path
                val authCode = parsed.getQueryParameter("code")

                if (path.equals("/callback") && authCode != null) {
                    if (!authInProgress) {
                        authInProgress = true
                        codeVerifier?.let { verifier ->
                            Logger.i(
                                this,
                                "attempt auth code exchange..."
                            )
                            callback?.onLoginStateChange(LoginWebViewState.AUTH_CODE_EXCHANGE)
                            // Failure returns to the prompt, which also clears authInProgress for
                            // another attempt.
                            NineSSOLogin.performAuthCodeExchange(
                                authCode, verifier,
                            ) {
                                if (it) {
                                    callback?.onLoginStateChange(LoginWebViewState.LOGIN_COMPLETE)

                                    Logger.i(
                                        this,
                                        "Attempt to refresh token for subsequent launch"
                                    )
                                    // Its empty completion means this refresh's outcome does not
                                    // change the state already reported.
                                    NineSSOLogin.refreshToken{

                                    }

                                } else {
                                    showLogin()
                                }
                            }
                        } ?: run {
                            Logger.w(this, "verifier is null, cannot exchange auth code")
                        }
                    }
                }
            }
        }
    }

    override fun onPageStarted(url: String?) {
    }

    /**
     * Returns true for every URL. Those containing http load through the controller, and other
     * non-empty ones go to launchExternal, whose exceptions are only logged.
     */
    override fun shouldOverrideUrlLoading(url: String?): Boolean {
        if (url?.contains("http") == true) {
            controls?.loadUrl(url)
        } else {
            if (url?.isNotEmpty() == true) {
                try {
                    NineSSOLogin.launchExternal(url)
                } catch (ex: Exception) {
                    Logger.e(
                        this,
                        "shouldOverrideUrlLoading: " + ex.message
                    )
                }
            }
        }
        return true
    }
}
