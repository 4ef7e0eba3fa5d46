/*
 * Carries a detector name, a nullable list of speech strings and an integer error code through a
 * Parcel, written after BaseParcelable's own data.
 */
package speech.detector

import android.os.Parcel
import android.os.Parcelable
import model.BaseParcelable

class SpeechDetectorInfo @JvmOverloads constructor(
    val detectorName: String?,
    val speechStringList: List<String>? = null,
    val errorMessage: Int = -1
) : BaseParcelable() {

    /**
     * createStringArrayList returns null when a null list was written, so a missing list survives
     * the round trip; errorMessage is an Int and defaults to -1.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(detectorName)
        parcel.writeStringList(speechStringList)
        parcel.writeInt(errorMessage)
    }

    companion object CREATOR : Parcelable.Creator<SpeechDetectorInfo> {
        override fun createFromParcel(parcel: Parcel): SpeechDetectorInfo {
            return SpeechDetectorInfo(parcel)
        }

        override fun newArray(size: Int): Array<SpeechDetectorInfo?> {
            return arrayOfNulls(size)
        }
    }
}
