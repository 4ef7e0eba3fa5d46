/*
 * Declares both directions of the binding between a companion view and its model. The companion
 * timer calls checkForNewData and checkVisibility on each registered model, and the model answers
 * its view through CompanionListener, whose setter takes null so the view can detach.
 */
package ad.companion

import android.view.MotionEvent
import com.ad.core.companion.CompanionResourceType

/**
 * What a companion view's model offers the view: it registers with the companion manager, is asked
 * for new content and visibility while a companion is shown, and fires the companion's tracking.
 */
interface CompanionComponent {
    fun checkForNewData()
    fun checkVisibility()
    fun cleanup()
    fun fireCompanionClickTrackingUrls()
    fun fireCreatedViewTrackingUrls()
    fun initialize()
    fun notifyMotionEventUp(event: MotionEvent)
    /**
     * Reported from the view side; both the code and the message may be null.
     */
    fun onContentFailedToLoad(errorCode: Int?, errorMessage: String?)
    fun register(): Boolean
    fun setListener(companionListener: CompanionListener?)
    fun unregister()

    /**
     * The view side: told of new content (didUpdate says whether it changed since the last call),
     * asked to check whether it is visible, and told of AFR errors and of the end of
     * initialisation.
     */
    interface CompanionListener {
        // Everything but the ids and didUpdate is nullable, so a view must cope with an update
        // that carries no resource or no size.
        fun onUpdate(
            companionId: Int,
            didUpdate: Boolean,
            resource: String?,
            resourceType: CompanionResourceType?,
            clickThrough: String?,
            width: Int?,
            height: Int?
        )

        fun onCheckVisibility()

        fun onAfrError(error: Error)

        fun onInitializationFinished(companionId: Int)
    }
}
