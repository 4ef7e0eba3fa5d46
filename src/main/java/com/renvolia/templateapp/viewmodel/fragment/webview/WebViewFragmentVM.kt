/*
 * Backs a screen that shows one website in an embedded web view. init chooses the url, reports the
 * page when a feature is found, starts the child web view model with that url and itself as
 * listener, and then binds the view. share builds content from the stored title and url.
 * shouldOverrideUrlLoading intercepts tel: links and hands them to the view as a phone call.
 */
package com.renvolia.templateapp.viewmodel.fragment.webview

import androidx.lifecycle.ViewModel
import app.share2.PhoneActions
import app.share2.ShareContent
import app.theme.PrimaryColor
import app.viewmodel.ViewHolderViewModel
import app.webview2.AIMWebVM
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.utils.shareWebsite

class WebViewFragmentVM : ViewHolderViewModel<WebViewFragmentVM.WebViewView>(), AIMWebVM.WebViewVMListener {

    interface WebViewView : ViewHolderViewModel.ViewBinder {
        override fun bindData(owner: ViewModel)
        fun call(phoneActions: PhoneActions)
        fun share(shareContent: ShareContent)
    }

    lateinit var style: Styles.Style
    lateinit var primaryColor: PrimaryColor

    private var url: String? = null
    private var shareTitle: String? = null

    fun init(title: String?, id: String?, pageIndexer: PageIndexer?, shareTitle: String?) {

        // Get the website url, either direct or via the feature if id is set
        this.url = title
        id?.also { featureId ->
            TemplateAppCore.getCurrentStationFeatureById(featureId)?.also { trackFeature ->
                pageIndexer?.setPageAndNotifyListeners(PageIndexer.Page.WEB, trackFeature)
                // firstOrNull() gives null when the links list is empty, so a feature with no links
                // keeps the url from the title argument.
                trackFeature.links?.firstOrNull()?.also { webLink ->
                    webLink.url?.also { url = it }
                }
            }
        }
        this.shareTitle = shareTitle

        // Initialise the web view content
        webViewVM.initWithUrl(url ?: "", listener = this)
        view?.bindData(this)
    }

    private val webViewVmLazy: Lazy<AIMWebVM> = ChildAIMViewModelLazy(this, AIMWebVM::class)
    val webViewVM: AIMWebVM
        get() = webViewVmLazy.value

    fun share() {
        // A missing share title or url is passed as an empty string.
        view?.share(shareContent = shareWebsite(shareTitle ?: "", url ?: ""))
    }

    override fun shouldOverrideUrlLoading(url: String?): Boolean {
        url?.also {
            // Returning true marks the url as handled so it is not loaded. For example, "tel:555"
            // becomes the number "555". Every other url returns false and loads normally.
            if (it.startsWith("tel:")) {
                view?.call(PhoneActions(number = it.replace("tel:", "")))
                return true
            }
        }
        return false
    }
}
