/*
 * Parcelable holder for one nullable detector name, laid out the same way as NamedDetector.
 */
package speech.detector

import android.os.Parcel
import android.os.Parcelable
import model.BaseParcelable

class SimpleDetectorInfo(
    val detectorName : String?
) : BaseParcelable() {
    private constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(detectorName)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which Android needs to rebuild the
         * object; createFromParcel reads back the single string that writeToParcel wrote.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SimpleDetectorInfo> = object : Parcelable.Creator<SimpleDetectorInfo> {
            override fun createFromParcel(parcel: Parcel): SimpleDetectorInfo {
                return SimpleDetectorInfo(parcel)
            }

            override fun newArray(size: Int): Array<SimpleDetectorInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
