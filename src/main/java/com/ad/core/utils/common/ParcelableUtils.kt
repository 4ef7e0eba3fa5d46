/*
 * Turns a Parcelable into the raw bytes of a pooled Parcel and rebuilds objects from such bytes
 * through a Parcelable.Creator.
 */
package com.ad.core.utils.common

import android.os.Parcel
import android.os.Parcelable

object ParcelableUtils {
    fun marshall(parcelable: Parcelable): ByteArray {
        val parcel = Parcel.obtain()
        parcelable.writeToParcel(parcel, 0)
        val bytes = parcel.marshall()
        parcel.recycle()
        return bytes
    }

    /**
     * The returned Parcel is not recycled here, so the caller owns it and should recycle it when
     * done.
     */
    fun unmarshall(bytes: ByteArray): Parcel {
        val parcel = Parcel.obtain()
        parcel.unmarshall(bytes, 0, bytes.size)
        parcel.setDataPosition(0) // This is extremely important!
        return parcel
    }

    fun <T: Parcelable?> unmarshall(bytes: ByteArray, creator: Parcelable.Creator<T>): T {
        return creator.createFromParcel(unmarshall(bytes))
    }
}
