package app.support

import android.os.Parcel
import android.os.Parcelable

/**
 * Converts a Parcelable to raw Parcel bytes and back, pairing each Parcel.obtain with either
 * recycle or a rewind before reading.
 */
object ParcelMarshaller {

    fun marshall(parcelable: Parcelable): ByteArray {
        val parcel = Parcel.obtain()
        parcelable.writeToParcel(parcel, 0)

        val bytes = parcel.marshall()

        parcel.recycle()

        return bytes
    }

    fun unmarshall(bytes: ByteArray): Parcel {
        val parcel = Parcel.obtain()
        parcel.unmarshall(bytes, 0, bytes.size)
        // Without the rewind, reads would start at the end of the unmarshalled data.
        parcel.setDataPosition(0)

        return parcel
    }

    fun <T : Parcelable> unmarshall(bytes: ByteArray, creator: Parcelable.Creator<T>): T {
        // This parcel is not recycled here.
        val rp = unmarshall(bytes)

        return creator.createFromParcel(rp)
    }
}
