/*
 * Read-only accessors, common to a protobuf-lite carrier message and its builder, for three
 * optional strings: country, name and operator code.
 */
package app.telemetry.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface CarrierOrBuilder extends MessageLiteOrBuilder {
    /**
     * Each string field also has a Bytes getter returning its UTF-8 encoding, plus a has method
     * for presence.
     */
    String getCountry();

    ByteString getCountryBytes();

    @Override
    MessageLite getDefaultInstanceForType();

    String getName();

    ByteString getNameBytes();

    String getOperatorCode();

    ByteString getOperatorCodeBytes();

    boolean hasCountry();

    boolean hasName();

    boolean hasOperatorCode();

    @Override
    boolean isInitialized();
}
