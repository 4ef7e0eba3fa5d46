// Stand-in for the Open Measurement SDK's AdEvents (IAB OM SDK, not served by the registry): the impression and
// loaded events of a session whose impression is owned by native code.
package com.obleno.cylalix.adsession;

import com.obleno.cylalix.media.VastProperties;
import com.obleno.cylalix.model.ScriptInjectionMode;

public final class AdEvents {
    private final AdSession adSession;
    private boolean impressionSent;
    private boolean loadedSent;

    private AdEvents(AdSession adSession) {
        this.adSession = adSession;
    }

    public static AdEvents createAdEvents(AdSession adSession) {
        if (adSession == null) throw new IllegalArgumentException("AdSession is null");
        if (adSession.configuration.impressionOwner != ScriptInjectionMode.NATIVE) {
            throw new IllegalStateException("Impression event is not owned by native");
        }
        adSession.verifyNotFinished();
        if (adSession.adEvents != null) throw new IllegalStateException("AdEvents already exists for AdSession");
        AdEvents adEvents = new AdEvents(adSession);
        adSession.adEvents = adEvents;
        return adEvents;
    }

    /** Sent once per session, while it runs. */
    public void impressionOccurred() {
        adSession.verifyStarted();
        if (impressionSent) return;
        impressionSent = true;
        adSession.publish("impression");
    }

    public void loaded() {
        loaded(null);
    }

    public void loaded(VastProperties vastProperties) {
        adSession.verifyNotFinished();
        if (loadedSent) throw new IllegalStateException("Loaded event can only be sent once");
        loadedSent = true;
        adSession.publish(vastProperties == null ? "loaded" : "loaded " + vastProperties);
    }
}
