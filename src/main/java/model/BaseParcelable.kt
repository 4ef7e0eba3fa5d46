/*
 * Common base for the parcelable watch messages, with a zero describeContents and an empty
 * writeToParcel. Subclasses can call super without adding bytes to the parcel.
 */
package model

import android.os.Parcel
import com.ad.core.wear.communication.WearableMessage

/**
 * Base of the detector messages that phone and watch exchange as parcels. A subclass calls
 * writeToParcel here first, then writes its own fields, and its parcel constructor reads them back
 * in the same order; the base holds no fields, so it puts nothing in the parcel before them. It is a
 * WearableMessage, which the watch message sender takes.
 */
abstract class BaseParcelable : WearableMessage() {
    /**
     * Zero declares that this base puts no file descriptors into the parcel.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The base has no state of its own to write.
    }
}
