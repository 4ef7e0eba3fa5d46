package com.renvolia.templateapp.ninessologin.view.activity.loginwebview

import activity.RestartingActivity
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.appinfo.PackageInfos
import com.renvolia.templateapp.ninessologin.R
import app.databinding.ninessologin.ActivityLoginWebViewBinding
import login.LoginViewModel

open class LoginWebViewActivity : RestartingActivity(), LoginViewModel.LoginView {

    private lateinit var binding: ActivityLoginWebViewBinding
    private lateinit var viewModel: LoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returns before binding when the core is not ready; binding and viewModel then stay
        // uninitialised, so bindData must not be reached.
        if (isCoreUninitialised()) return

        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_web_view)
        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        // The view is set before init so init can call back into bindData.
        viewModel.view = this
        viewModel.init(
            versionName = PackageInfos.getVersionName(this),
            versionCode = PackageInfos.getVersionCode(this)
        )
        binding.apply {
            // Needed for LiveData in the layout to update the bound views.
            lifecycleOwner = this@LoginWebViewActivity
        }
    }

    override fun bindData(vm: ViewModel) {
        binding.viewModel = vm as LoginViewModel
    }

}
