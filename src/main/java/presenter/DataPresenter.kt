/*
 * View model that, when init is called, binds itself to its attached DataView; if no view is
 * attached, nothing happens.
 */
package presenter

import androidx.lifecycle.ViewModel
import app.viewmodel.ViewHolderViewModel

class DataPresenter: ViewHolderViewModel<DataPresenter.DataView>() {

    fun init() {
        view?.bindData(this)
    }

    interface DataView: ViewHolderViewModel.ViewBinder {
        override fun bindData(viewModel: ViewModel)
    }

}
