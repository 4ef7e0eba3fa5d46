/*
 * Read-only accessors shared by a protobuf message and its builder that pair a self-declared
 * string with the common header fields message.
 */
package app.telemetry.proto;

import com.obleno.datacollector.internal.proto.messages.Common.HeaderFields;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface HeaderSelfDeclaredOrBuilder extends
    MessageLiteOrBuilder {

  @Override
  MessageLite getDefaultInstanceForType();

  boolean hasSelfDeclared();
  String getSelfDeclared();
  ByteString
      getSelfDeclaredBytes();

  boolean hasHeaderFields();
  HeaderFields getHeaderFields();

  @Override
  boolean isInitialized();
}
