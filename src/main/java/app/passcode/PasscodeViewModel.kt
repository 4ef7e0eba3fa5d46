/*
 * Checks a four-character passcode held in LiveData and tells the bound view whether login
 * succeeded. init must run first: it starts observing and binds the view. After that, each
 * four-character value is checked at once, while submit checks the current value.
 */
package app.passcode

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.viewmodel.ViewHolderViewModel

class PasscodeViewModel : ViewHolderViewModel<PasscodeViewModel.View2>() {

    companion object {
        const val PASSCODE : String = "1928"
        const val PASSCODE_LENGTH : Int = 4
    }

    private fun isPasscodeValid(password: String?): Boolean {
        // Null, or a value of any other length, fails before the comparison.
        return password?.length == PASSCODE_LENGTH && password == PASSCODE
    }

    interface View2 : ViewBinder {
        fun loginSuccess()
        fun loginFailed()
        override fun bindData(owner : ViewModel)
    }

    val passcode : MutableLiveData<String> = MutableLiveData()

    fun init() {
        passcode.observeForever(observer)
        view?.bindData(this)
    }

    //--------------------------------------------------------------------------------------------------------------
    // Observers

    private val observer = Observer<String> { passcode -> handlePasscode(this, passcode) }

    private fun handlePasscode(viewModel : PasscodeViewModel, passcode: String) {
        // Values of other lengths are ignored, so no failure is reported until four characters are
        // entered.
        if (passcode.length == PASSCODE_LENGTH) {
            if (viewModel.isPasscodeValid(passcode)) {
                viewModel.view?.apply {
                    loginSuccess()
                }
            } else {
                viewModel.view?.apply {
                    loginFailed()
                }
            }
        }
    }

    /** Tries to submit a passcode */
    fun submit() {
        // Unlike the observer, this reports failure for any length, including null.
        if (isPasscodeValid(passcode.value)) {
            view?.loginSuccess()
        } else {
            view?.loginFailed()
        }
    }

}
