/*
 * Calling init passes this presenter to the attached view's bindData; when no view is attached,
 * nothing happens.
 */
package binding

import androidx.lifecycle.ViewModel
import app.viewmodel.ViewHolderViewModel

class BindingPresenter : ViewHolderViewModel<BindingPresenter.BindingView>() {

    interface BindingView : ViewHolderViewModel.ViewBinder {

        override fun bindData(owner: ViewModel)
    }

    fun init() {
        view?.bindData(this)
    }
}
