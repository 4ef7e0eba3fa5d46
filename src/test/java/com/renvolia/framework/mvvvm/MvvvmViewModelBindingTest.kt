/*
 * Tests that a view model from aimViewModels lives across a fragment's view and hears when the
 * view goes, and that binding setters on the progress panels set their progress. commitNow runs
 * each transaction at once, so no looper drain is needed between steps.
 */
package com.renvolia.framework.mvvvm

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.viewmodel.ListenerViewModel
import com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel
import com.renvolia.framework.mvvvm.view.AIMVerticalProgressPanel
import com.renvolia.framework.mvvvm.view.setPanelProgress
import com.renvolia.framework.mvvvm.view.setProgress
import com.renvolia.templateapp.core.aimViewModels
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The mvvvm jobs: a screen's view model comes from aimViewModels and outlives the screen's view,
 * and the views take the values bound to them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MvvvmViewModelBindingTest {

    /**
     * Counts onViewCleared calls after the base class has run.
     */
    class ScreenVM : ListenerViewModel() {
        var viewsCleared = 0
        override fun onViewCleared() {
            super.onViewCleared()
            viewsCleared++
        }
    }

    class ScreenFragment : Fragment() {
        /**
         * aimViewModels hands back a lazy holder, and the model is made the first time value is
         * read.
         */
        val viewModel = aimViewModels<ScreenVM>()
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
            FrameLayout(inflater.context)
    }

    @Test
    fun fragmentViewModelIsKeptAcrossItsViewAndToldWhenTheViewGoes() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ScreenFragment()
        val fm = activity.supportFragmentManager
        fm.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The model is read after the add, so the fragment is attached when it is created.
        val vm = fragment.viewModel.value

        // Detach destroys the view but keeps the fragment, so the model is told exactly once.
        fm.beginTransaction().detach(fragment).commitNow()
        assertEquals(1, vm.viewsCleared)

        fm.beginTransaction().attach(fragment).commitNow()
        // Reattaching builds a new view and returns the same model instance.
        assertSame(vm, fragment.viewModel.value)
    }

    @Test
    fun progressPanelsTakeTheBoundValue() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val horizontal = AIMHorizontalProgressPanel(activity)
        // The binding setter passes the int straight through, so 40 in gives 40 out.
        horizontal.setProgress(40)
        assertEquals(40, horizontal.progress)

        val vertical = AIMVerticalProgressPanel(activity)
        vertical.setPanelProgress(25f)
        assertEquals(25f, vertical.progress)
        // A null value from the view model empties the panel.
        vertical.setPanelProgress(null)
        assertEquals(0f, vertical.progress)
    }
}
