/*
 * Shows a fixed-size debug dialog whose content area holds a stack of child pages, with a toolbar
 * that follows the top page. onCreateView puts the home page in without a back-stack entry, and
 * showPage pushes later pages, such as login, onto the child back stack. Toolbar navigation and
 * the back key both go through onBackPressed, which pops one page or, at home, dismisses the
 * dialog. Each back-stack change sets the toolbar title from the top page and shows an up arrow on
 * every page except home. Cancel and dismiss are passed on to an optional listener.
 */
package app.debugdialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import binding.BindingPresenter
import com.renvolia.framework.debug.AttrRes
import com.renvolia.framework.debug.Debug
import com.renvolia.framework.debug.DimenRes
import com.renvolia.framework.debug.IdRes
import com.renvolia.framework.debug.LayoutRes
import debug.view.DebugDialogBinding
import app.debugui.DebugHomeFragment
import app.debugui.DebugLoginListener
import app.imageutil.colorDrawable
import app.imageutil.getDrawableFromAttribute
import app.login2.LoginFragment
import app.login2.LoginPageHost

class DebugDialogFragment : DialogFragment(),
    BindingPresenter.BindingView, FragmentManager.OnBackStackChangedListener,
    DebugLoginListener, LoginPageHost {

    interface DebugDialogListener {
        fun onDebugDialogCancel()
        fun onDebugDialogDismissed()
    }

    private lateinit var binding: DebugDialogBinding
    private lateinit var viewModel: BindingPresenter

    /**
     * Optional; while it is null, cancel and dismiss are not reported.
     */
    private var listener: DebugDialogListener? = null

    // # EVENTS

    private fun onToolbarNavigationClick(v: View) {
        onBackPressed()
    }

    /**
     * Only the key-up of back is consumed, so one press gives one back step; the key-down returns
     * false, and other keys are left to the dialog.
     */
    private fun onDialogKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean =
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            when (event.action) {
                KeyEvent.ACTION_UP -> {
                    onBackPressed()
                    true
                }
                else -> false
            }
        } else false

    // Pops the inner page stack, or closes the dialog when only the home page is left.
    private fun onBackPressed() {
        // popBackStackImmediate returns false when the child back stack is empty, which is the
        // case on home because home was added without addToBackStack.
        if (!childFragmentManager.popBackStackImmediate()) {
            dismiss()
        }
    }

    // # FRAGMENT HELPERS

    private fun showPage(fragment: Fragment, tag: String, title: String) {
        // commit() runs later, so the title is set right away here and set again from the top page
        // in onBackStackChanged.
        childFragmentManager.beginTransaction()
            .apply {
                setCustomAnimations(
                    android.R.anim.slide_in_left,
                    android.R.anim.fade_out,
                    android.R.anim.fade_in,
                    android.R.anim.slide_out_right
                )
                replace(IdRes.fragment_content, fragment, tag)
                addToBackStack(tag)
                commit()
            }
        binding.toolbar.title = title
    }

    // # FRAGMENT IMPL

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_Dialog)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onDebugDialogCancel()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDebugDialogDismissed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, LayoutRes.fragment_debug_dialog, container, false)
        viewModel = ViewModelProvider(this).get(BindingPresenter::class.java)
        binding.apply {
            toolbar.hideOverflowMenu()
            toolbar.setNavigationOnClickListener { v: View -> onToolbarNavigationClick(v) }
            dialog?.setOnKeyListener { dialog, keyCode, event ->
                onDialogKey(dialog, keyCode, event)
            }
            childFragmentManager.addOnBackStackChangedListener(this@DebugDialogFragment)
            val homePage = DebugHomeFragment()
            // A newly created fragment has no tag until it is added, so TAG_HOME is the tag
            // actually used.
            childFragmentManager.beginTransaction()
                .replace(IdRes.fragment_content, homePage, homePage.tag ?: TAG_HOME)
                .commit()
            toolbar.title = homePage.getTitle()
            this@DebugDialogFragment.viewModel.view = this@DebugDialogFragment
            this@DebugDialogFragment.viewModel.init()
            lifecycleOwner = this@DebugDialogFragment
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Sized in onResume, when the dialog window exists, using dimension resources in place of
        // the theme's dialog size.
        dialog?.window?.setLayout(
            resources.getDimensionPixelSize(DimenRes.debug_dialog_width),
            resources.getDimensionPixelSize(DimenRes.debug_dialog_height)
        )
    }

    override fun onBackStackChanged() {
        // Every page in the content container must implement Titled: last() throws on an empty
        // list, and the cast throws for any other fragment.
        val titledPage = childFragmentManager.fragments.last() as Titled
        binding.toolbar.title = titledPage.getTitle()
        // Home gets no navigation icon because back closes the dialog there; other pages get the
        // theme's up indicator tinted white, which is skipped when there is no context.
        if (titledPage is DebugHomeFragment) {
            binding.toolbar.navigationIcon = null
        } else {
            context?.also { ctx ->
                binding.toolbar.navigationIcon = colorDrawable(
                    ContextCompat.getColor(
                        ctx, android.R.color.white
                    ),
                    ctx.getDrawableFromAttribute(
                        AttrRes.homeAsUpIndicator
                    )
                )
            }
        }
    }

    override fun onBackStackChangeStarted(fragment: Fragment, pop: Boolean) {
    }

    override fun onBackStackChangeCommitted(fragment: Fragment, pop: Boolean) {
    }

    fun setListener(listener: DebugDialogListener?) {
        this.listener = listener
    }

    // # DebugLoginListener

    override fun loginSuccess() {
        // Marks tester mode and starts update checks, then pops the login page.
        Debug.setIsAimTester(true)
        Debug.startCheckingForAppUpdates()
        onBackPressed()
    }

    // # LoginPageHost

    override fun showLoginPage() {
        val loginFragment = LoginFragment()
        // As with home, the new fragment has no tag yet, so TAG_LOGIN names it and its back-stack
        // entry.
        showPage(loginFragment, loginFragment.tag ?: TAG_LOGIN, loginFragment.getTitle())
    }

    // # BindingPresenter.BindingView

    override fun bindData(vm: ViewModel) {
        // The model passed here must be a BindingPresenter; any other ViewModel throws
        // ClassCastException.
        binding.viewModel = vm as BindingPresenter
    }

    companion object {
        private const val TAG_HOME = "Home"
        private const val TAG_LOGIN = "Login"
    }
}
