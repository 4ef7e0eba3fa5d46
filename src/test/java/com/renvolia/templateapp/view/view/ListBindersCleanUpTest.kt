package com.renvolia.templateapp.view.view

import action.model.ActionItem
import action.model.ImageTitleInfo
import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import app.category.CategoriesAdapter
import app.viewmodel.LiveDataHolder
import catchup.CatchupItemAdapter
import channellist.ChannelListAdapter
import app.download.DownloadRequest2
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.startup.StartupFeedRepo
import com.renvolia.templateapp.model.notification.NotificationRepo
import com.renvolia.templateapp.view.adapter.od.ODListAdapter
import disposable.Disposable
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The list binders hand their adapter to the list's own setter, so the list's clean-up (on its own
 * or through the screen's disposal) releases the adapter it shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ListBindersCleanUpTest {

    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val owner get() = ProcessLifecycleOwner.get()

    @Test
    fun cleaningUpTheEpisodeListReleasesItsAdapter() {
        val list = ODItemRecyclerView(context)
        val callback = object : OdItemsCallback {
            override fun onOdItemSelected(odItem: ODItem) {}
            override fun shareODItem(odItem: ODItem) {}
            override fun startDownload(request: DownloadRequest2) {}
            override fun displayBottomActionSheet(image: ImageTitleInfo, actions: List<ActionItem>) {}
            override fun acquire(disposable: Disposable) {}
        }

        list.setODItems(Startup.Station.Feature(), LiveDataHolder(MutableLiveData(emptyList<ODItem>())), owner, callback)
        val bound = list.adapter as ODListAdapter
        assertSame(callback, bound.callback)

        list.cleanUp()
        assertNull(bound.callback)
        assertNull(list.adapter)
    }

    @Test
    fun disposingTheCatchUpListReleasesItsAdapter() {
        StartupFeedRepo.startup = Startup().apply {
            stations = arrayListOf(Startup.Station().apply {
                stationId = "station"
                features = arrayListOf(Startup.Station.Feature().apply { type = Startup.FeatureType.SCHEDULE })
            })
        }
        StartupFeedRepo.setCurrentStationId("station", context.getSharedPreferences("list_binders", Context.MODE_PRIVATE))
        val list = CatchupItemRecyclerView(context)
        var disposer: Disposable? = null
        val callback = object : CatchupItemsCallback {
            override fun acquire(disposable: Disposable) {
                disposer = disposable
            }
        }

        list.setCatchupItems(emptyList(), owner, callback, false)
        val bound = list.adapter as CatchupItemAdapter
        assertSame(callback, bound.listener)

        assertNotNull(disposer)
        disposer?.dispose()
        assertNull(bound.listener)
        assertNull(list.adapter)
    }

    @Test
    fun disposingTheCategoryListReleasesItsAdapter() {
        val list = CategoriesRecyclerView(context)
        var disposer: Disposable? = null
        val callback = object : NotificationCategoryCallback {
            override fun acquire(disposable: Disposable) {
                disposer = disposable
            }

            override fun onCategorySelected(topic: NotificationRepo.NotificationTopic) {}
        }

        list.setAreas(emptyList(), owner, callback)
        val bound = list.adapter as CategoriesAdapter
        assertSame(owner, bound.lifecycleOwner)

        assertNotNull(disposer)
        disposer?.dispose()
        assertNull(bound.lifecycleOwner)
        assertNull(list.adapter)
    }

    @Test
    fun disposingTheChannelListReleasesItsAdapter() {
        val list = ODChannelsRecyclerView(context)
        var disposer: Disposable? = null
        val callback = object : ChannelSelectionCallback {
            override fun onChannelSelected(channel: Startup.Station.Feed) {}
            override fun acquire(disposable: Disposable) {
                disposer = disposable
            }
        }

        list.setTracks(Startup.Station.Feature(), emptyList(), owner, callback, false)
        val bound = list.adapter as ChannelListAdapter
        assertSame(callback, bound.callback)

        assertNotNull(disposer)
        disposer?.dispose()
        assertNull(bound.callback)
        assertNull(list.adapter)
    }
}
