package com.renvolia.templateapp.viewmodel.adapter.otherapps

import androidx.lifecycle.ViewModel
import app.viewmodel.ViewHolderViewModel
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles

/**
 * Holds one other app entry and passes a selection to the view.
 */
class OtherAppVM : ViewHolderViewModel<OtherAppVM.OtherAppView>() {

    interface OtherAppView : ViewHolderViewModel.ViewBinder {
        override fun bindData(vm: ViewModel) {}
        fun bindData(vm: OtherAppVM) {}

        fun onAppSelected(app: Startup.Station.App)
    }

    lateinit var style: Styles.Style
    lateinit var strings: Languages.Language.Strings
    var app: Startup.Station.App? = null

    fun init(app: Startup.Station.App) {
        this.also {
            it.app = app
        }
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Nothing is reported until init has set an app.
     */
    fun select() {
        app?.let {
            view?.onAppSelected(it)
        }
    }

}
