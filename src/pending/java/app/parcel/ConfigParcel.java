/*
 * Holds an immutable configuration: an enabled flag, a tag string, and mode and priority codes.
 * writeToParcel writes these as safe-parcel fields 1 to 4. ConfigParcelCreator reads the same
 * field ids back and rebuilds the object through the package-private constructor.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;

public final class ConfigParcel extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ConfigParcel> CREATOR = new ConfigParcelCreator();

    private final boolean enabled;

    private final String tag;

    private final int mode;

    private final int priority;

    ConfigParcel(boolean enabled, String tag, int modeCode, int priorityCode) {
        this.enabled = enabled;
        this.tag = tag;
        // Stored zero-based; the getters map them back.
        this.mode = ModeMapper.fromValue(modeCode) - 1;
        // Each code passes through its mapper and has one subtracted before storage, so a mapper
        // result of 2 is kept as 1.
        this.priority = PriorityMapper.fromValue(priorityCode) - 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field ids must match the cases in ConfigParcelCreator. Mode and priority are written as
        // the stored ints, not as the getters return them.
        int position = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, this.enabled);
        SafeParcelWriter.writeString(parcel, 2, this.tag, false);
        SafeParcelWriter.writeInt(parcel, 3, this.mode);
        SafeParcelWriter.writeInt(parcel, 4, this.priority);
        SafeParcelWriter.finishObjectHeader(parcel, position);
    }

    public final String getTag() {
        return this.tag;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final int getPriority() {
        return PriorityMapper.fromValue(this.priority);
    }

    public final int getMode() {
        return ModeMapper.fromValue(this.mode);
    }
}
