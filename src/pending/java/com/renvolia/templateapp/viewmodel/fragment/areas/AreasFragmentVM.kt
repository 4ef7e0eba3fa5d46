package com.renvolia.templateapp.viewmodel.fragment.areas

import androidx.lifecycle.ViewModel
import app.area.AreaManager
import app.viewmodel.ViewHolderViewModel
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.view.view.AreaCallback
import disposable.Disposable

class AreasFragmentVM : ViewHolderViewModel<AreasFragmentVM.AreasView>() {

    interface AreasView : ViewHolderViewModel.ViewBinder {
        override fun bindData(viewModel: ViewModel)

        fun proceedToNextPage()
    }

    private var disposable: Disposable? = null

    lateinit var style: Styles.Style

    var areaConfig: Startup.AreaConfig? = null
    var areas: List<Startup.Area>? = null

    /**
     * The selection is stored globally in AreaManager before moving on, so the next page sees the
     * chosen area.
     */
    var callback = object : AreaCallback {
        override fun acquire(disposer: Disposable) {
            disposable = disposer
        }

        override fun onAreaSelected(area: Startup.Area) {
            AreaManager.setAppArea(area)
            view?.proceedToNextPage()
        }
    }

    /**
     * When clearArea is true the stored area is cleared before binding, so the list is shown with
     * nothing selected.
     */
    fun init(clearArea: Boolean) {
        areas = TemplateAppCore.areas
        areaConfig = TemplateAppCore.areaConfig
        if (clearArea) AreaManager.clearCurrentArea(true)
        view?.bindData(this)
    }

    /**
     * Releases whatever the list handed over through acquire; only the latest disposer is kept,
     * since each acquire overwrites the previous one.
     */
    override fun onViewCleared() {
        super.onViewCleared()
        disposable?.dispose()
        disposable = null
    }
}
