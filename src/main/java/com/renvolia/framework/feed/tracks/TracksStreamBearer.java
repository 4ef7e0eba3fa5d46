/*
 * Two getters that a stream supplies; with a delay of 10000, tracks are resolved as at ten seconds
 * before server time.
 */
package com.renvolia.framework.feed.tracks;

/**
 * A stream whose tracks feed is kept in step with playback. The feed delay (ms) is how far
 * playback lags the server clock, so tracks are resolved as at server time minus this delay;
 * syncOnStreamMetaData says whether the current track is matched by the stream's title/artist
 * metadata before falling back to time.
 */
public interface TracksStreamBearer {

    long getStreamTrackFeedDelay();

    boolean syncOnStreamMetaData();

}
