package com.renvolia.framework.fragments

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReferenceHoldingLifecycleObserverTest {

    @Test
    fun everyEventReachesTheActionWhichCanRemoveTheObserver() {
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        val events = mutableListOf<Lifecycle.Event>()
        owner.registry.addObserver(ReferenceHoldingLifecycleObserver { observer, source, event ->
            events += event
            if (event == Lifecycle.Event.ON_RESUME) source.lifecycle.removeObserver(observer)
        })
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        assertEquals(listOf(Lifecycle.Event.ON_CREATE, Lifecycle.Event.ON_START, Lifecycle.Event.ON_RESUME), events)
    }
}
