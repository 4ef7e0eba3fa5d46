// Stand-in for the Open Measurement SDK's AdSessionConfiguration (IAB OM SDK, not served by the registry):
// who owns the impression and the media events of a session (the tree's ScriptInjectionMode is the SDK's Owner).
package com.obleno.cylalix.adsession;

import com.obleno.cylalix.model.CreativeType;
import com.obleno.cylalix.model.ImpressionType;
import com.obleno.cylalix.model.ScriptInjectionMode;

public final class AdSessionConfiguration {
    public final CreativeType creativeType;
    public final ImpressionType impressionType;
    public final ScriptInjectionMode impressionOwner;
    public final ScriptInjectionMode mediaEventsOwner;
    public final boolean isolateVerificationScripts;

    private AdSessionConfiguration(CreativeType creativeType, ImpressionType impressionType, ScriptInjectionMode impressionOwner,
                                   ScriptInjectionMode mediaEventsOwner, boolean isolateVerificationScripts) {
        this.creativeType = creativeType;
        this.impressionType = impressionType;
        this.impressionOwner = impressionOwner;
        this.mediaEventsOwner = mediaEventsOwner == null ? ScriptInjectionMode.NONE : mediaEventsOwner;
        this.isolateVerificationScripts = isolateVerificationScripts;
    }

    public static AdSessionConfiguration createAdSessionConfiguration(CreativeType creativeType, ImpressionType impressionType,
                                                                    ScriptInjectionMode impressionOwner, ScriptInjectionMode mediaEventsOwner,
                                                                    boolean isolateVerificationScripts) {
        if (creativeType == null) throw new IllegalArgumentException("CreativeType is null");
        if (impressionType == null) throw new IllegalArgumentException("ImpressionType is null");
        if (impressionOwner == null) throw new IllegalArgumentException("Impression owner is null");
        if (impressionOwner == ScriptInjectionMode.NONE) throw new IllegalArgumentException("Impression owner is none");
        if (creativeType == CreativeType.DEFINED_BY_JAVASCRIPT && impressionOwner == ScriptInjectionMode.NATIVE) {
            throw new IllegalArgumentException("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript");
        }
        if (impressionType == ImpressionType.DEFINED_BY_JAVASCRIPT && impressionOwner == ScriptInjectionMode.NATIVE) {
            throw new IllegalArgumentException("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript");
        }
        return new AdSessionConfiguration(creativeType, impressionType, impressionOwner, mediaEventsOwner, isolateVerificationScripts);
    }
}
