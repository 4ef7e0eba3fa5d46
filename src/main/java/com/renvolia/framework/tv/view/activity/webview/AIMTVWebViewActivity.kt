/*
 * Hosts a WebViewScreenVM: on creation it gets the model from ViewModelProvider, registers itself
 * as that model's view, and passes it the URL from the intent's web_url extra. The layout binding
 * receives the model through bindData.
 */
package com.renvolia.framework.tv.view.activity.webview

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import activity.RestartingActivity
import com.renvolia.framework.mvvvm.ActivityViewBindingDelegate
import com.renvolia.framework.tv.ResourceIds
import app.tv.binding.WebViewBinding as ActivityWebViewBinding
import app.webview.WebViewScreenVM

@SuppressLint("Registered")
open class AIMTVWebViewActivity : RestartingActivity(),
    WebViewScreenVM.WebViewScreenView {

    private val binding by ActivityViewBindingDelegate<ActivityWebViewBinding>(ResourceIds.tv_web_view)

    private lateinit var viewModel: WebViewScreenVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Returns before viewModel is assigned, so anything reading it afterwards would throw.
        if (isCoreUninitialised()) return

        viewModel = ViewModelProvider(this).get(WebViewScreenVM::class.java)
        viewModel.setView(this)
        // Null when the intent has no extras or no such string.
        viewModel.init(intent.extras?.getString(EXTRA_WEB_URL))
    }

    override fun bindData(vm: ViewModel) {
        binding.viewModel = vm as WebViewScreenVM
    }

    companion object {

        const val EXTRA_WEB_URL = "web_url"
    }
}
