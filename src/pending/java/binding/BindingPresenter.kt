package binding

import androidx.lifecycle.d1_2
import app.viewmodel.ViewHolderViewModel

/**
 * The presenter passes itself to the bound view as its lifecycle owner.
 */
class BindingPresenter : ViewHolderViewModel<BindingPresenter.BindingView>() {

    interface BindingView : ViewHolderViewModel.ViewBinder {

        override fun bindData(owner: d1_2)
    }

    fun init() {
        // Does nothing when no view is attached yet.
        view?.bindData(this)
    }
}
