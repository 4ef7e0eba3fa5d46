/*
 * Describes a named module whose version comes from either a long field or a deprecated int field.
 * Instances are compared and hashed by name and effective version, and written as safe-parcel
 * fields 1 to 3. getVersion resolves the effective version, and equals, hashCode, toString and
 * writeToParcel all go through it.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;

import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;

public class ModuleInfo extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ModuleInfo> CREATOR = new ModuleInfoCreator();

    private final String name;

    @Deprecated
    private final int legacyVersion;

    private final long version;

    public ModuleInfo(String name, int legacyVersion, long version) {
        this.name = name;
        this.legacyVersion = legacyVersion;
        this.version = version;
    }

    public ModuleInfo(String name, long version) {
        this.name = name;
        this.version = version;
        // Marks the legacy value as unset, so if version is also -1, getVersion returns -1.
        this.legacyVersion = -1;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof ModuleInfo) {
            ModuleInfo info = (ModuleInfo) other;
            // Names must both be null or be equal, and then the effective versions must match. For
            // example, ("a", 3, -1) equals ("a", 3L) because the first resolves -1 to its legacy
            // 3.
            return this.getName() != null && this.getName().equals(info.getName()) || this.getName() == null && info.getName() == null ? this.getVersion() == info.getVersion() : false;
        } else {
            return false;
        }
    }

    public String getName() {
        return this.name;
    }

    // A version of -1 means only the legacy int version is set.
    public long getVersion() {
        long version = this.version;
        return version == -1L ? (long) this.legacyVersion : version;
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(new Object[]{this.getName(), Long.valueOf(this.getVersion())});
    }

    @Override
    public final String toString() {
        Objects.ToStringHelper helper = Objects.toStringHelper(this);
        helper.add("name", this.getName());
        helper.add("version", this.getVersion());
        return helper.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int position = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.getName(), false);
        SafeParcelWriter.writeInt(parcel, 2, this.legacyVersion);
        // Field 3 receives the resolved version, so an instance built with legacy 5 and version -1
        // is written with 5 in both field 2 and field 3.
        SafeParcelWriter.writeLong(parcel, 3, this.getVersion());
        SafeParcelWriter.finishObjectHeader(parcel, position);
    }
}
