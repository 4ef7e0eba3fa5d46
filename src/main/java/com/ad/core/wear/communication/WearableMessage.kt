/*
 * Defines a Parcelable message with no fields: writeToParcel writes nothing and the parcel
 * constructor reads nothing, so a plain instance round-trips through an empty parcel, rebuilt by
 * its creator.
 */
package com.ad.core.wear.communication

import android.os.Parcel
import android.os.Parcelable

open class WearableMessage() : Parcelable {
    class WearableMessageCreator : Parcelable.Creator<WearableMessage> {
        override fun createFromParcel(parcel: Parcel): WearableMessage {
            return WearableMessage(parcel)
        }

        override fun newArray(size: Int): Array<WearableMessage?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel): this() { }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    companion object {
        @JvmField
        val CREATOR = WearableMessageCreator()
    }


}
