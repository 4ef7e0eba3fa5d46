// Part of the Open Measurement SDK stand-in (IAB OM SDK, not served by the registry): lets media.MediaEvents
// reach the session's package-private state, as the SDK's internal helpers do.
package com.obleno.cylalix.adsession;

import com.obleno.cylalix.model.ScriptInjectionMode;

public final class MediaEventsAccess {
    private MediaEventsAccess() {}

    public static void check(AdSession adSession) {
        if (adSession == null) throw new IllegalArgumentException("AdSession is null");
        if (adSession.configuration.mediaEventsOwner != ScriptInjectionMode.NATIVE) {
            throw new IllegalStateException("Media events are not owned by native");
        }
        if (adSession.isStarted()) throw new IllegalStateException("AdSession is started");
        adSession.verifyNotFinished();
        if (adSession.mediaEvents != null) throw new IllegalStateException("MediaEvents already exists for AdSession");
    }

    public static void attach(AdSession adSession, Object mediaEvents) {
        adSession.mediaEvents = mediaEvents;
    }

    public static void publish(AdSession adSession, String event) {
        adSession.verifyStarted();
        adSession.publish(event);
    }
}
