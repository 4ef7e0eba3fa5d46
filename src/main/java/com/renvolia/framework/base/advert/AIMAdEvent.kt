/*
 * Wraps one advert lifecycle event type with an optional Bundle of extra data, and prints both in
 * toString.
 */
package com.renvolia.framework.base.advert

import android.os.Bundle

class AIMAdEvent(val event: AdvertEventType, val data: Bundle? = null) {

    override fun toString(): String {
        return "AIMAdEvent(event=$event, data=$data)"
    }

    enum class AdvertEventType(private val state: Int) {
        LOADED(0),
        FAILED(1),
        OPENED(2),
        CLOSED(3),
        IMPRESSION(4),
        CLICKED(5)
    }
}
