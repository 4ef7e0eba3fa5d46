/*
 * Carries a detector name and an optional error message across Android Parcel boundaries;
 * writeToParcel and the private Parcel constructor must keep the two strings in the same order.
 */
package speech.detector

import android.os.Parcel
import android.os.Parcelable
import model.BaseParcelable

class DetectorErrorInfo @JvmOverloads constructor(
    val detectorName: String?,
    val errorMessage: String? = null
) : BaseParcelable() {
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes after BaseParcelable's own data: name first, then message, which is the order the
     * private constructor reads them back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(detectorName)
        parcel.writeString(errorMessage)
    }

    companion object CREATOR : Parcelable.Creator<DetectorErrorInfo> {
        override fun createFromParcel(parcel: Parcel): DetectorErrorInfo {
            return DetectorErrorInfo(parcel)
        }

        override fun newArray(size: Int): Array<DetectorErrorInfo?> {
            return arrayOfNulls(size)
        }
    }
}
