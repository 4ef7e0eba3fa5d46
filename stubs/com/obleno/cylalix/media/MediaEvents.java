// Stand-in for the Open Measurement SDK's MediaEvents (IAB OM SDK, not served by the registry): the playback
// events of an audio or video ad session whose media events are owned by native code.
package com.obleno.cylalix.media;

import com.obleno.cylalix.adsession.AdSession;
import com.obleno.cylalix.adsession.MediaEventsAccess;
import com.obleno.cylalix.interaction.InteractionType;
import com.obleno.cylalix.interaction.PlayerState;

public final class MediaEvents {
    private final AdSession adSession;

    private MediaEvents(AdSession adSession) {
        this.adSession = adSession;
    }

    /** Created before the session starts, once per session. */
    public static MediaEvents createMediaEvents(AdSession adSession) {
        MediaEventsAccess.check(adSession);
        MediaEvents mediaEvents = new MediaEvents(adSession);
        MediaEventsAccess.attach(adSession, mediaEvents);
        return mediaEvents;
    }

    private void send(String event) {
        MediaEventsAccess.publish(adSession, event);
    }

    public void start(float duration, float mediaPlayerVolume) {
        if (duration <= 0) throw new IllegalArgumentException("Invalid Media duration");
        checkVolume(mediaPlayerVolume);
        send("start duration=" + duration + " volume=" + mediaPlayerVolume);
    }

    public void firstQuartile() { send("firstQuartile"); }

    public void midpoint() { send("midpoint"); }

    public void thirdQuartile() { send("thirdQuartile"); }

    public void complete() { send("complete"); }

    public void pause() { send("pause"); }

    public void resume() { send("resume"); }

    public void bufferStart() { send("bufferStart"); }

    public void bufferFinish() { send("bufferFinish"); }

    public void skipped() { send("skipped"); }

    public void volumeChange(float mediaPlayerVolume) {
        checkVolume(mediaPlayerVolume);
        send("volumeChange volume=" + mediaPlayerVolume);
    }

    public void playerStateChange(PlayerState playerState) {
        if (playerState == null) throw new IllegalArgumentException("PlayerState is null");
        send("playerStateChange state=" + playerState);
    }

    public void adUserInteraction(InteractionType interactionType) {
        if (interactionType == null) throw new IllegalArgumentException("InteractionType is null");
        send("adUserInteraction type=" + interactionType);
    }

    private static void checkVolume(float volume) {
        if (volume < 0f || volume > 1f) throw new IllegalArgumentException("Invalid Media volume");
    }
}
