/*
 * Holds the same two nullable strings as DetectorErrorInfo, a detector name and an optional error
 * message, and parcels them name first, then message.
 */
package speech.detector

import android.os.Parcel
import android.os.Parcelable
import model.BaseParcelable

class DetectorErrorMessage @JvmOverloads constructor(
    val detectorName: String?,
    val errorMessage: String? = null
) : BaseParcelable() {
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(detectorName)
        parcel.writeString(errorMessage)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when unparcelling; newArray returns a null-filled array.
     */
    companion object CREATOR : Parcelable.Creator<DetectorErrorMessage> {
        override fun createFromParcel(parcel: Parcel): DetectorErrorMessage {
            return DetectorErrorMessage(parcel)
        }

        override fun newArray(size: Int): Array<DetectorErrorMessage?> {
            return arrayOfNulls(size)
        }
    }

}
