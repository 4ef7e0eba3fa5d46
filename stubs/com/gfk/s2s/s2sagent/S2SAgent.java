// Stand-in for GfK's S2SAgent (com.gfk.s2s:s2sagent), which the registry does not serve: it
// keeps the measured content and whether a measurement runs, and sends nothing anywhere.
package com.gfk.s2s.s2sagent;

import android.content.Context;

import java.util.HashMap;

public class S2SAgent {

    private final String configUrl;
    private final String mediaId;
    private final StreamPositionCallback positionCallback;
    private String contentId;
    private boolean playing;

    public S2SAgent(String configUrl, String mediaId, StreamPositionCallback positionCallback, Context context) {
        this.configUrl = configUrl;
        this.mediaId = mediaId;
        this.positionCallback = positionCallback;
    }

    public void playStreamLive(String contentId, String streamStart, int streamOffset, String streamId,
            HashMap<String, String> options, HashMap<String, String> customParams) {
        // Keeps only contentId and ignores the other arguments, which GfK's agent uses in its
        // measurement.
        this.contentId = contentId;
        playing = true;
    }

    public void playStreamOD(String contentId, String streamId, HashMap<String, String> options,
            HashMap<String, String> customParams) {
        this.contentId = contentId;
        playing = true;
    }

    public void stop() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public String getContentId() {
        return contentId;
    }
}
