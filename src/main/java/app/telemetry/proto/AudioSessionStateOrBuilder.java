/*
 * Read-only accessors shared by a protobuf-lite audio-session-state message and its builder: a
 * nested AudioSession, a background flag and a state string, each paired with a has method that
 * reports presence.
 */
package app.telemetry.proto;

import com.obleno.datacollector.internal.proto.messages.Polling.AudioSession;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface AudioSessionStateOrBuilder extends MessageLiteOrBuilder {
    /**
     * Under protobuf convention an unset message field yields the type's default instance rather
     * than null, so only hasAudioSession tells unset from empty.
     */
    AudioSession getAudioSession();

    @Override
    MessageLite getDefaultInstanceForType();

    boolean getRunningInBackground();

    String getState();

    ByteString getStateBytes();

    boolean hasAudioSession();

    boolean hasRunningInBackground();

    boolean hasState();

    @Override
    boolean isInitialized();
}
