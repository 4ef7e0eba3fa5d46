/*
 * Wraps an Android Location so it can travel in a Parcel, writing its fields in a fixed order and
 * reading them back in that order in the Parcel constructor. The order forms the record format,
 * including the padding byte and the three accuracy floats that are written and read only on API
 * level O and above. Writer and reader must match field for field, so both sides need to fall on
 * the same side of that version check. CREATOR lets the framework rebuild instances from a Parcel.
 */
package location2;

import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableLocation implements Parcelable {
    private Location location;

    public static final Parcelable.Creator<ParcelableLocation> CREATOR
            = new Parcelable.Creator<ParcelableLocation>() {
        public ParcelableLocation createFromParcel(Parcel in) {
            return new ParcelableLocation(in);
        }

        public ParcelableLocation[] newArray(int size) {
            return new ParcelableLocation[size];
        }
    };


    /**
     * Each read must line up with a write in writeToParcel; reordering either side shifts every
     * later field.
     */
    public ParcelableLocation(Parcel in) {
        if (location == null) {
            location = new Location(in.readString());
        }
        location.setTime(in.readLong());
        location.setElapsedRealtimeNanos(in.readLong());
        // 占位字节，写入时固定为 0，读取后忽略
        in.readByte();
        location.setLatitude(in.readDouble());
        location.setLongitude(in.readDouble());
        location.setAltitude(in.readDouble());
        location.setSpeed(in.readFloat());
        location.setBearing(in.readFloat());
        location.setAccuracy(in.readFloat());
        // 如果是 O 以上的版本，需要调用如下接口。O 以前的版本不需要调用。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            location.setVerticalAccuracyMeters(in.readFloat());
            location.setSpeedAccuracyMetersPerSecond(in.readFloat());
            location.setBearingAccuracyDegrees(in.readFloat());
        }
        // This class loader is used to unmarshal the values stored in the extras.
        Bundle extras = in.readBundle(ParcelableLocation.class.getClassLoader());
        location.setExtras(extras);

    }


    /**
     * Leaves location null, so writeToParcel writes a record for an empty Location instead.
     */
    public ParcelableLocation() {

    }

    /**
     * Keeps the passed reference; a null location makes writeToParcel write an empty Location
     * instead.
     */
    public ParcelableLocation(Location location) {
        this.location = location;
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // With a null location an empty Location is written, since the Parcel constructor always
        // reads a full record.
        Location location = this.location != null ? this.location : new Location("");
        if (location != null) {
            // provider 可有可无，如果为null，写入空字符串
            String provider = location.getProvider();
            dest.writeString(provider == null ? "" : provider);
            dest.writeLong(location.getTime());
            dest.writeLong(location.getElapsedRealtimeNanos());
            // 占位字节，固定写入 0
            dest.writeByte((byte) 0);
            dest.writeDouble(location.getLatitude());
            dest.writeDouble(location.getLongitude());
            dest.writeDouble(location.getAltitude());
            // 获取当前经纬度坐标的速度。
            dest.writeFloat(location.getSpeed());
            // 设备上次更新的旅行方向，范围为0.0到360。
            dest.writeFloat(location.getBearing());
            // 此次位置更新的估计水平精度
            dest.writeFloat(location.getAccuracy());
            // 如果是 O 以上的版本，需要调用如下接口。O 以前的版本不需要调用。
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                dest.writeFloat(location.getVerticalAccuracyMeters());
                dest.writeFloat(location.getSpeedAccuracyMetersPerSecond());
                dest.writeFloat(location.getBearingAccuracyDegrees());
            }
            dest.writeBundle(location.getExtras());
        }
    }

    /**
     * Null after the no-argument constructor or when constructed with null; an instance built from
     * a Parcel always holds a Location.
     */
    public Location getLocation() {
        return location;
    }


}
