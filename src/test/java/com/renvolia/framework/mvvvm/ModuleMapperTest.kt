/*
 * Checks the module's data binding: the play bar's child view carries a playbar binding, inflating
 * the equalizer layout yields its own binding, and the binder mapper maps a layout tag to its id.
 */
package com.renvolia.framework.mvvvm

import android.app.Application
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.renvolia.framework.mvvvm.view.AIMExpandablePlayBar
import equalizer.EqualizerBarBindingImpl
import equalizer.ExpandablePlaybarBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The module's layouts bind through DataBindingUtil: the play bar every screen holds inflates its
 * one-view merge layout, and the equalizer bar gets its binding.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ModuleMapperTest {

    /**
     * This is a getter, so the application is read on each access.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun expandablePlayBarInflatesItsBindingAndEqualizerBarBinds() {
        val bar = AIMExpandablePlayBar(context)
        // The merge layout inflates one view straight into the bar, and that first child holds the
        // binding.
        val binding = DataBindingUtil.getBinding<ViewDataBinding>(bar.getChildAt(0))
        assertTrue(binding is ExpandablePlaybarBindingImpl)

        val parent = FrameLayout(context)
        // attachToParent is true, so the inflated view is added to the parent.
        val eq = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), LayoutRes.equalizer_bar, parent, true)
        assertTrue(eq is EqualizerBarBindingImpl)
        // The mapper resolves the tag that data binding puts on a layout's root view back to that
        // layout's id.
        assertEquals(LayoutRes.expandable_playbar, DataBinderMapperImpl().getLayoutId("layout/expandable_playbar_0"))
    }
}
