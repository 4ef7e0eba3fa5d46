/*
 * Checks the generated data binding for the lock-screen layout. Inflating through DataBindingUtil
 * yields the Impl class on a LinearLayout root, the binding registers itself as the root's
 * binding, and only the layout's viewModel variable can be set. executePendingBindings after
 * setting the presenter must leave nothing pending.
 */
package app.autolock.binding

import android.app.Application
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.renvolia.templateapp.BR
import com.renvolia.templateapp.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import presenter.DataPresenter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AndroidAutoLockScreenBindingTest {

    private fun inflate(): AndroidAutoLockScreenBinding {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        // With a null parent and attachToParent false, the root comes back unattached, so the
        // binding's root is the layout's own LinearLayout.
        return DataBindingUtil.inflate(inflater, R.layout.activity_android_auto_lock_screen, null, false)
    }

    @Test
    fun lockScreenInflatesThroughDataBindingUtilAndBindsItsPresenter() {
        val binding = inflate()
        assertTrue(binding is AndroidAutoLockScreenBindingImpl)
        assertTrue(binding.root is LinearLayout)
        // the binding takes the layout tag off the root and stands as the view's binding
        assertNull(binding.root.tag)
        assertSame(binding, DataBindingUtil.getBinding(binding.root))

        val presenter = DataPresenter()
        assertTrue(binding.setVariable(BR.viewModel, presenter))
        assertSame(presenter, binding.viewModel)
        binding.executePendingBindings()
        assertFalse(binding.hasPendingBindings())
    }

    @Test
    fun aVariableTheLayoutDoesNotDeclareIsRefused() {
        val binding = inflate()
        // setVariable returns false for an id the layout has no variable for, and it leaves
        // viewModel unset.
        assertFalse(binding.setVariable(BR.title, "Radio"))
        assertNull(binding.viewModel)
    }
}
