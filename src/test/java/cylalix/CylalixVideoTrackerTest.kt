package cylalix

import ad.video.VideoManager
import android.os.Looper
import android.view.View
import com.ad.core.video.AdVideoFriendlyObstruction
import com.ad.core.video.AdVideoFriendlyObstructionPurpose
import com.obleno.common.video.AdVideoState
import com.obleno.cylalix.OmsdkManager
import com.obleno.cylalix.adsession.Partner
import com.obleno.cylalix.model.CreativeType
import cylalix.video.CylalixVideoTracker
import ixmelio.AdEventsFactory
import ixmelio.AdSessionFactory
import ixmelio.CylalixScriptLoader
import ixmelio.CylalixTrackerData
import ixmelio.CylalixTrackerFactory
import ixmelio.VideoEventsFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A video ad's tracker follows its own video view through the video manager: a player state that came
 * before the session started is sent once it starts, a repeated state is not sent again, other views
 * are ignored; a friendly obstruction reaches the session once and leaves it when unregistered.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CylalixVideoTrackerTest {

    @Test
    fun videoTrackerFollowsItsViewStatesClicksAndObstructions() {
        val context = RuntimeEnvironment.getApplication()
        OmsdkManager.activate(context)
        val sessionFactory = AdSessionFactory(Partner.createPartner("Obleno", "1.0"), CylalixScriptLoader(context), context)
        val tracker = CylalixTrackerFactory(sessionFactory, AdEventsFactory, VideoEventsFactory, CreativeType.VIDEO)
            .create(mutableListOf(), CylalixTrackerData("ad-1", 0f, videoViewId = 7)) as CylalixVideoTracker
        val session = tracker.adSession!!
        val idle = { shadowOf(Looper.getMainLooper()).idle() }

        VideoManager.didChangeVideoState(7, AdVideoState.FULLSCREEN)
        VideoManager.didChangeVideoState(8, AdVideoState.MINIMIZED)
        idle()
        tracker.onStartTracking()
        idle()
        VideoManager.didChangeVideoState(7, AdVideoState.FULLSCREEN)
        VideoManager.didPerformVideoClickThrough(7)
        VideoManager.didPerformVideoClickThrough(8)
        idle()
        assertEquals(listOf("sessionStart", "playerStateChange state=fullscreen", "adUserInteraction type=click"), session.events)

        val closeButton = AdVideoFriendlyObstruction(View(context), AdVideoFriendlyObstructionPurpose.CLOSE_AD)
        VideoManager.didRegisterFriendlyObstruction(7, closeButton)
        VideoManager.didRegisterFriendlyObstruction(7, closeButton)
        assertEquals(1, session.friendlyObstructionCount)
        assertEquals(1, tracker.friendlyObstructions.size)
        VideoManager.didUnregisterFriendlyObstruction(7, closeButton)
        assertEquals(0, session.friendlyObstructionCount)
        tracker.shutDown()
        idle()
    }

    @Test
    fun aDestroyedVideoTrackerNoLongerHearsTheVideoManager() {
        val context = RuntimeEnvironment.getApplication()
        OmsdkManager.activate(context)
        val sessionFactory = AdSessionFactory(Partner.createPartner("Obleno", "1.0"), CylalixScriptLoader(context), context)
        val tracker = CylalixTrackerFactory(sessionFactory, AdEventsFactory, VideoEventsFactory, CreativeType.VIDEO)
            .create(mutableListOf(), CylalixTrackerData("ad-2", 0f, videoViewId = 9)) as CylalixVideoTracker

        tracker.onLifecycleDestroy()
        VideoManager.didRegisterFriendlyObstruction(9, AdVideoFriendlyObstruction(View(context), AdVideoFriendlyObstructionPurpose.CLOSE_AD))
        assertEquals(0, tracker.adSession!!.friendlyObstructionCount)
    }
}
