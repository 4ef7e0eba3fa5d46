package presenter

import androidx.lifecycle.d1_2
import app.viewmodel.ViewHolderViewModel

class DataPresenter: ViewHolderViewModel<DataPresenter.DataView>() {

    /**
     * Does nothing while no view is attached, since view is nullable.
     */
    fun init() {
        view?.bindData(this)
    }

    interface DataView: ViewHolderViewModel.ViewBinder {
        override fun bindData(viewModel: d1_2)
    }

}
