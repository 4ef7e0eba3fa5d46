package com.renvolia.templateapp.view.view

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import app.viewmodel.LiveDataHolder
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.youtube.YouTubeItem
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import disposable.Disposable
import youtube.list.YouTubeListAdapter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class YouTubeItemRecyclerViewTest {

    private val listener = object : YouTubeListAdapter.YouTubeItemListener {
        override fun onYouTubeItemSelected(item: YouTubeItem) {}
    }

    private fun adapter() = YouTubeListAdapter(
        RuntimeEnvironment.getApplication(), null, Startup.LayoutType.THEME_ONE, emptyList(),
        Startup.Station.Feature(), listener
    )

    @Test
    fun aNewFeedReleasesTheListShownBeforeAndCleanUpReleasesTheLastOne() {
        val list = YouTubeItemRecyclerView(RuntimeEnvironment.getApplication())
        val first = adapter()
        val second = adapter()

        list.setAdapter(first)
        list.setAdapter(second)

        assertNull(first.listener)
        assertSame(listener, second.listener)
        assertSame(second, list.adapter)

        list.cleanUp()
        assertNull(second.listener)
        assertNull(list.adapter)
    }

    @Test
    fun cleanUpReleasesTheListTheFeedBound() {
        val list = YouTubeItemRecyclerView(RuntimeEnvironment.getApplication())
        val callback = object : YouTubeItemActionCallback {
            override fun onYouTubeItemSelected(item: YouTubeItem) {}
            override fun acquire(disposable: Disposable) {}
        }

        list.setYTItems(
            Startup.Station.Feature(), LiveDataHolder(MutableLiveData(emptyList<YouTubeItem>())),
            ProcessLifecycleOwner.get(), callback
        )
        val bound = list.adapter as YouTubeListAdapter
        assertSame(callback, bound.listener)

        list.cleanUp()
        assertNull(bound.listener)
        assertNull(list.adapter)
    }
}
