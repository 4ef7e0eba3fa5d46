/*
 * Bundles a detector's listening settings into a Parcelable: language, two durations and two flags
 * held as Long values. The fields travel in constructor order and must be read back in that order.
 */
package speech.detector

import android.os.Parcel
import android.os.Parcelable
import model.BaseParcelable

/**
 * Defaults are duration -1, silenceDurationToStop -1, hasVariableListening 0 and
 * shouldIgnoreSilenceDuration 1; JvmOverloads lets Java callers omit trailing arguments.
 */
class ListeningConfig @JvmOverloads constructor(
    val detectorName: String?,
    val language: String? = null,
    val duration: Long = -1L,
    val silenceDurationToStop: Long = -1L,
    val hasVariableListening: Long = 0L,
    val shouldIgnoreSilenceDuration: Long  = 1L
) : BaseParcelable() {
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong()
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A new field has to go at the same position here and in the private constructor, or later
     * longs are read into the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(detectorName)
        parcel.writeString(language)
        parcel.writeLong(duration)
        parcel.writeLong(silenceDurationToStop)
        parcel.writeLong(hasVariableListening)
        parcel.writeLong(shouldIgnoreSilenceDuration)
    }

    companion object CREATOR : Parcelable.Creator<ListeningConfig> {
        override fun createFromParcel(parcel: Parcel): ListeningConfig {
            return ListeningConfig(parcel)
        }

        override fun newArray(size: Int): Array<ListeningConfig?> {
            return arrayOfNulls(size)
        }
    }

}
