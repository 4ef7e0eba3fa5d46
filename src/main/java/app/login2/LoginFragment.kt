/*
 * Shows the passcode login screen by inflating a data-bound layout and getting a PasscodeViewModel
 * scoped to this fragment. It registers itself as that model's view and then initialises the
 * model. The model reports back through loginSuccess, which is forwarded to the parent fragment,
 * and through loginFailed, which shows a short toast. bindData places the model into the layout
 * binding.
 */
package app.login2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renvolia.framework.debug.Debug
import com.renvolia.framework.debug.R
import debug.view.FragmentDialogLoginBinding
import app.debugdialog.Titled
import app.passcode.PasscodeViewModel

class LoginFragment: Fragment(), PasscodeViewModel.View2, Titled {

  /**
   * Falls back to an empty title when the debug app context is null.
   */
  override fun getTitle(): String { return Debug.appContext?.getString(R.string.debug_dialog_login_title) ?: "" }

	override fun loginSuccess() {
    // Only a parent fragment implementing LoginPageHost is told; otherwise nothing happens.
    parentFragment?.let { if( it is LoginPageHost ) it.loginSuccess() }
	}

  private lateinit var binding: FragmentDialogLoginBinding

	override fun onCreateView( inflater: LayoutInflater, parent: ViewGroup?, savedState: Bundle? ): View? {
		binding         = DataBindingUtil.inflate( inflater, R.layout.fragment_dialog_login, parent, false )
		// ViewModelProvider(this) scopes the model to this fragment, so the same instance is
		// returned across configuration changes.
		viewModel       = ViewModelProvider( this ).get( PasscodeViewModel::class.java )
    viewModel.setView( this )
    viewModel.init()

    binding.lifecycleOwner = this
		return binding.root
	}

	override fun loginFailed() { Toast.makeText( context, R.string.debug_login_incorrect_password, Toast.LENGTH_SHORT ).show() }

  private lateinit var viewModel : PasscodeViewModel

  override fun bindData(vm: ViewModel) {
    // Any ViewModel other than PasscodeViewModel makes this cast throw ClassCastException.
    binding.viewModel = vm as PasscodeViewModel
  }

}
