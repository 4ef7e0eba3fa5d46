/*
 * Read-only accessors shared by a protobuf-lite sensor description message and its builder. They
 * cover key, name and vendor strings, integer FIFO counts, delays, type, version and reporting
 * mode, double range, power and resolution, and a default flag. Each of these is optional and has
 * its own has method.
 */
package app.telemetry.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface SensorOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    int getFifoMaxEventCount();

    int getFifoReservedEventCount();

    /**
     * Under protobuf naming, a field called isDefault yields getIsDefault and hasIsDefault.
     */
    boolean getIsDefault();

    String getKey();

    ByteString getKeyBytes();

    int getMaxDelay();

    double getMaximumRange();

    int getMinDelay();

    String getName();

    ByteString getNameBytes();

    double getPower();

    int getReportingMode();

    double getResolution();

    int getType();

    String getVendor();

    ByteString getVendorBytes();

    int getVersion();

    /**
     * Numeric fields may legitimately hold zero, so the has methods are the only way to tell zero
     * from unset.
     */
    boolean hasFifoMaxEventCount();

    boolean hasFifoReservedEventCount();

    boolean hasIsDefault();

    boolean hasKey();

    boolean hasMaxDelay();

    boolean hasMaximumRange();

    boolean hasMinDelay();

    boolean hasName();

    boolean hasPower();

    boolean hasReportingMode();

    boolean hasResolution();

    boolean hasType();

    boolean hasVendor();

    boolean hasVersion();

    @Override
    boolean isInitialized();
}
