/*
 * Builds Hilt's component chain by hand: the root, then the activity-retained component, then the
 * activity component on a bare Robolectric Activity. It reads the two values HiltViewModelFactory
 * takes from the activity component: the set of view-model keys and the view-model component
 * builder. The key set must hold StationsFragmentVM's class name. The model built from the
 * component's map must carry the core's station style. Each step needs the component before it, so
 * the order is fixed.
 */
package com.renvolia.templateapp.viewmodel.fragment

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import app.di.DaggerApplicationComponent
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.viewmodel.fragment.stations.StationsFragmentVM
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The stations page asks its Hilt factory for StationsFragmentVM; the app's view-model component
 * must know the model and build it with the style its page binding reads (a model made by its bare
 * constructor leaves that style unset and the binding fails). The root component is built as the
 * app's BaseAppConfig builds it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StationsPageVMComponentTest {

    @Test
    fun stationsPageModelComesFromTheAppComponentWithItsStyle() {
        val root = DaggerApplicationComponent.builder()
            .applicationContextModule(ApplicationContextModule(RuntimeEnvironment.getApplication())).build()
        // The casts depend on the built components implementing Hilt's entry-point interfaces; if
        // one does not, the test fails with a ClassCastException.
        val retained = (root as HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint)
            .retainedComponentBuilder().build()
        val activityComponent = (retained as ActivityComponentManager.ActivityComponentBuilderEntryPoint)
            .activityComponentBuilder().activity(Robolectric.buildActivity(Activity::class.java).get()).build()
        // What HiltViewModelFactory reads from the activity's component (its entry point is package-private).
        fun read(name: String) = activityComponent.javaClass.getMethod(name).apply { isAccessible = true }.invoke(activityComponent)

        // Keys are fully qualified class names, so the set is searched for this one.
        val name = StationsFragmentVM::class.java.name
        assertTrue((read("getViewModelKeys") as Set<*>).contains(name))
        // The view-model component needs a SavedStateHandle and a retained lifecycle before it
        // builds; empty ones are enough to create the model.
        val models = ((read("getViewModelComponentBuilder") as ViewModelComponentBuilder)
            .savedStateHandle(SavedStateHandle()).viewModelLifecycle(RetainedLifecycleImpl()).build()
                as HiltViewModelFactory.ViewModelFactoriesEntryPoint).hiltViewModelMap

        // The map holds providers keyed by class name, and get() builds the model through the
        // component.
        val vm = models[name]!!.get() as StationsFragmentVM
        // Reading the style here fails if the model was left without one; the value compared is
        // the core's background colour.
        assertEquals(TemplateAppCore.currentStationStyle.primaryBackgroundColor, vm.style.primaryBackgroundColor)
    }
}
