/*
 * Carries a work id and a stop reason across a process boundary as an Android Parcelable. The
 * string is written before the int and is read back in that same order.
 */
package androidx.work.multiprocess.parcelable

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("BanParcelableUsage")
data class ParcelableInterruptRequest(val id: String, val stopReason: Int) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them; a null string read from the parcel
     * throws here through the non-null assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt())

    override fun describeContents(): Int {return 0}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(stopReason)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableInterruptRequest> = object : Parcelable.Creator<ParcelableInterruptRequest> {
            override fun createFromParcel(parcel: Parcel): ParcelableInterruptRequest {return ParcelableInterruptRequest(parcel)}

            override fun newArray(size: Int): Array<ParcelableInterruptRequest?> {return arrayOfNulls(size)}
        }
    }
}
