/*
 * Backs a login screen. It exposes a version label and a showWebView flag as LiveData, and hands a
 * LoginWebViewCallback to the login web view. The web view supplies a Disposable through acquire,
 * which is disposed when the view model is cleared. The callback starts the login as soon as
 * controls arrive. Login states toggle the web view: it is shown for the prompt and hidden during
 * code exchange or token refresh.
 */
package login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import disposable.Disposable
import app.viewmodel.ViewHolderViewModel

import com.renvolia.templateapp.ninessologin.NineSSOLogin
import com.renvolia.templateapp.ninessologin.view.view.LoginControls
import com.renvolia.templateapp.ninessologin.view.view.LoginWebViewCallback
import com.renvolia.templateapp.ninessologin.view.view.LoginWebViewState

class LoginViewModel: ViewHolderViewModel<LoginViewModel.LoginView>() {

    private var disposable: Disposable? = null

    val version: MutableLiveData<String> = MutableLiveData()
    var callback: LoginWebViewCallback = object: LoginWebViewCallback {
        override fun acquire(disposer: Disposable) {
            this@LoginViewModel.disposable = disposer
        }

        override fun onLoginStateChange(state: LoginWebViewState) {
            when (state) {
                LoginWebViewState.LOGIN_PROMPT -> { showWebView.setValue(true) }
                LoginWebViewState.AUTH_CODE_EXCHANGE,
                LoginWebViewState.TOKEN_REFRESH -> { showWebView.setValue(false) }
                // On completion, control passes to NineSSOLogin and showWebView is left as it is.
                LoginWebViewState.LOGIN_COMPLETE -> { NineSSOLogin.loginComplete() }
                else -> { }
            }
        }

        override fun setControls(controls: LoginControls) {
            controls.startLoginProcess()
        }

    }
    var showWebView: MutableLiveData<Boolean> = MutableLiveData()

    fun init(versionName: String,
             versionCode: Long) {
        // For example, versionName 2.1 with code 42 gives "v 2.1 : 42".
        version.setValue("v $versionName : $versionCode")
        view?.bindData(this)
    }

    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
        disposable = null
    }

    interface LoginView: ViewHolderViewModel.ViewBinder {
        override fun bindData(vm: ViewModel)
    }

}
