package app.telemetry.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * An app entry is optional name text plus an installed flag whose false value needs hasInstalled
 * to mean anything.
 */
public interface InstalledAppOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    boolean getInstalled();

    String getName();

    ByteString getNameBytes();

    boolean hasInstalled();

    boolean hasName();

    @Override
    boolean isInitialized();
}
