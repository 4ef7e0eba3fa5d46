/*
 * Holds a push notification token for a view that can copy it or close itself. init stores the
 * token and then asks the attached view to bind to this model. copyToken later hands that stored
 * token to the view.
 */
package com.renvolia.templateapp.viewmodel.fragment.settings

import androidx.lifecycle.ViewModel
import app.theme.PrimaryColor
import app.viewmodel.ViewHolderViewModel
import com.renvolia.templateapp.core.languages.Languages

class PushNotificationTokenActionFragmentVM : ViewHolderViewModel<PushNotificationTokenActionFragmentVM.PushNotificationTokenActionView>() {

    var token: String? = null
    lateinit var primaryColor: PrimaryColor
    lateinit var strings: Languages.Language.Strings


    interface PushNotificationTokenActionView : ViewHolderViewModel.ViewBinder {
        override fun bindData(viewModel: ViewModel)
        fun copyToken(token: String)
        fun close()
    }

    /**
     * Does nothing when init has not set a token yet or no view is attached.
     */
    fun copyToken() {
        token?.let { t -> view?.copyToken(t) }
    }

    fun init(token: String) {
        this@PushNotificationTokenActionFragmentVM.token = token
        view?.bindData(this@PushNotificationTokenActionFragmentVM)
    }
}
