/*
 * Builds the tracker for a creative type fixed at construction. It first appends test verification
 * scripts to the caller's list. One flag, Utils.enablCylalixTesting, sets both test parameters, so
 * the validation script and the compliance script are added together or not at all. AUDIO gives an
 * OmsdkTrackingSession and VIDEO a CylalixVideoTracker. Both get the same three factories, the
 * tracker data and the changed list.
 */
package ixmelio

import com.obleno.cylalix.adsession.VerificationScriptResource
import cylalix.audio.OmsdkTrackingSession
import com.obleno.common.Utils
import com.obleno.cylalix.model.CreativeType
import logging.DefaultLogger
import cylalix.video.CylalixVideoTracker

class CylalixTrackerFactory(
    private val cylalixAdSessionFactory: AdSessionFactory,
    private val cylalixAdEventsFactory: AdEventsFactory,
    private val cylalixMediaEventsFactory: VideoEventsFactory,
    private val creativeType: CreativeType
) {

    fun create(
        verificationScriptResources: MutableList<VerificationScriptResource>,
        cylalixTrackerData: CylalixTrackerData
    ): CylalixTracker {
        DefaultLogger.d("CylalixTrackerFactory", "Is CYLALIX testing enabled: ${Utils.enablCylalixTesting}")
        val testParams =
            CylalixTestParams(Utils.enablCylalixTesting, Utils.enablCylalixTesting)
        // The list is changed in place before the tracker gets it, so a caller that reuses it also
        // sees the appended test scripts.
        CylalixUtil.addTestScripts(testParams, verificationScriptResources)

        // The throw for any other creative type comes after the list has been changed, so an
        // unsupported type still leaves the test scripts appended.
        return when (creativeType) {
            CreativeType.AUDIO -> OmsdkTrackingSession(
                verificationScriptResources = verificationScriptResources,
                sessionFactory = cylalixAdSessionFactory,
                adEventsFactory = cylalixAdEventsFactory,
                mediaEventsFactory = cylalixMediaEventsFactory,
                cylalixTrackerData = cylalixTrackerData
            )
            CreativeType.VIDEO -> CylalixVideoTracker(
                verificationScriptResources = verificationScriptResources,
                sessionFactory = cylalixAdSessionFactory,
                adEventsFactory = cylalixAdEventsFactory,
                mediaEventsFactory = cylalixMediaEventsFactory,
                cylalixTrackerData = cylalixTrackerData
            )
            else -> throw UnsupportedOperationException(
                "Unsupported creative type: $creativeType"
            )
        }
    }
}
