/*
 * Shows the debug home screen by inflating a data-bound layout and wiring it to a
 * BugReportViewModel scoped to this fragment. The fragment registers itself as the view model's
 * view. The view model can then hand itself back through bindData, or ask for the login page,
 * which is passed to the parent only when the parent implements DebugLoginListener.
 */
package app.debugui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.debugdialog.Titled
import com.renvolia.framework.debug.Debug
import com.renvolia.framework.debug.DebugStrings
import com.renvolia.framework.debug.LayoutRes
import support.bugreport.BugReportViewModel
import debug.view.FragmentDebugHomeBinding

class DebugHomeFragment : Fragment(), BugReportViewModel.BugReportView, Titled {

    override fun getTitle(): String {
            // Falls back to an empty title when Debug has no application context.
            return Debug.appContext?.getString(DebugStrings.debug_dialog_home_title) ?: ""
        }

    private lateinit var binding: FragmentDebugHomeBinding
    private lateinit var viewModel: BugReportViewModel

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, LayoutRes.fragment_debug_home, parent, false)
        viewModel = ViewModelProvider(this).get(BugReportViewModel::class.java)
        // Set before init so that any view callbacks made during init have a target.
        viewModel.view = this
        viewModel.init(Debug)

        // Lets LiveData used in the layout's bindings refresh while this fragment is active.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun showLoginPage() {
        // A missing parent, or one that is not a DebugLoginListener, makes this a no-op.
        parentFragment?.let {
            if (it is DebugLoginListener) {
                it.showLoginPage()
            }
        }
    }

    override fun bindData(vm: BugReportViewModel) {
        binding.viewModel = vm
    }

}
