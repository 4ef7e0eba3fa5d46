/*
 * Wraps a single nullable detector name as a Parcelable; the parcel holds just that one string.
 */
package speech.detector

import android.os.Parcel
import android.os.Parcelable
import model.BaseParcelable

class NamedDetector(
    val detectorName: String?
) : BaseParcelable() {
    private constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Unlike DetectorErrorInfo, this does not call super.writeToParcel, so the parcel holds only
     * the name that the private constructor reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(detectorName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NamedDetector> = object : Parcelable.Creator<NamedDetector> {
            override fun createFromParcel(parcel: Parcel): NamedDetector {
                return NamedDetector(parcel)
            }

            override fun newArray(size: Int): Array<NamedDetector?> {
                return arrayOfNulls(size)
            }
        }
    }
}
