/*
 * Extends the default service with a mutable source type, so each content entry records where its
 * media comes from alongside the base fields.
 */
package com.renvolia.framework.player

import com.renvolia.framework.base.player.SourceType

class ContentService(
    override var theId: String? = null,
    override var theImageUrl: String? = null,
    override var theTitle: String? = null,
    override var theDescription: String? = null,
    override var theDuration: Long? = -1,
    override var serviceCanBeSkipped: Boolean = false,
    contentSourceType: SourceType
) : DefaultService(
    theId = theId,
    theTitle = theTitle,
    theDescription = theDescription,
    theDuration = theDuration,
    serviceCanBeSkipped = serviceCanBeSkipped,
    theImageUrl = theImageUrl
) {

    /**
     * Set from the constructor argument and reassignable afterwards; the base class never receives
     * it.
     */
    var contentSourceType = contentSourceType

}
