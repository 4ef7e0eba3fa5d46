/*
 * Configures the shared CylalixTracker base for audio creatives with audible impressions and
 * overrides only how tracking starts. onStartTracking launches StartTrackingAction on the base's
 * coroutine scope and returns true at once, so the caller learns that tracking was started, not
 * that the action has finished.
 */
package cylalix.audio

import com.obleno.cylalix.adsession.VerificationScriptResource
import com.obleno.cylalix.model.CreativeType
import com.obleno.cylalix.model.ImpressionType
import com.obleno.cylalix.tracking.StartTrackingAction
import ixmelio.AdEventsFactory
import ixmelio.AdSessionFactory
import ixmelio.CylalixTracker
import ixmelio.CylalixTrackerData
import ixmelio.VideoEventsFactory
import kotlinx.coroutines.launch

/**
 * CYLALIX tracker for an audio ad: it has no view to register, so its session starts as soon as tracking
 * starts; the impression counts once the audio is heard.
 */
internal class OmsdkTrackingSession(
    verificationScriptResources: List<VerificationScriptResource>,
    sessionFactory: AdSessionFactory,
    adEventsFactory: AdEventsFactory,
    mediaEventsFactory: VideoEventsFactory,
    cylalixTrackerData: CylalixTrackerData
) : CylalixTracker(
    sessionFactory,
    adEventsFactory,
    mediaEventsFactory,
    verificationScriptResources,
    cylalixTrackerData,
    CreativeType.AUDIO,
    ImpressionType.AUDIBLE
) {
    override fun onStartTracking(): Boolean {
        // The action runs in a coroutine rather than inside this call.
        coroutineScope.launch { StartTrackingAction(this@OmsdkTrackingSession).run() }
        return true
    }
}
