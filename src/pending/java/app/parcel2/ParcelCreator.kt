/*
 * Rebuilds MessageParcel objects through their Parcel constructor and allocates null-filled arrays
 * for Android's Parcelable unmarshalling.
 */
package app.parcel2

import android.os.Parcel
import android.os.Parcelable
import watch.MessageParcel

class ParcelCreator : Parcelable.Creator<MessageParcel> {
    override fun createFromParcel(parcel: Parcel): MessageParcel {
        return MessageParcel(parcel)
    }

    override fun newArray(size: Int): Array<MessageParcel?> {
        return arrayOfNulls(size)
    }
}
