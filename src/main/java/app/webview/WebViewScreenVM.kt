/*
 * Starts its own web view model with the URL, using an empty string if it is null, with itself as
 * listener. It then binds itself to any attached view.
 */
package app.webview

import app.viewmodel.ViewHolderViewModel
import app.webview2.AIMWebVM as WebViewVM

class WebViewScreenVM : ViewHolderViewModel<WebViewScreenVM.WebViewScreenView>(), WebViewVM.WebViewVMListener {

    interface WebViewScreenView : ViewHolderViewModel.ViewBinder

    val webViewVM: WebViewVM = WebViewVM()

    fun init(url: String?) {
        webViewVM.initWithUrl(url ?: "", this)
        view?.bindData(this)
    }

}
