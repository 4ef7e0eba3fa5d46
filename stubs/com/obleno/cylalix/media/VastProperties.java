// Stand-in for the Open Measurement SDK's VastProperties (IAB OM SDK, not served by the registry): the
// properties a media ad's "loaded" event carries.
package com.obleno.cylalix.media;

public final class VastProperties {
    public final boolean isSkippable;
    public final Float skipOffset;
    public final boolean isAutoPlay;
    public final Position position;

    private VastProperties(boolean isSkippable, Float skipOffset, boolean isAutoPlay, Position position) {
        this.isSkippable = isSkippable;
        this.skipOffset = skipOffset;
        this.isAutoPlay = isAutoPlay;
        this.position = position;
    }

    public static VastProperties createVastPropertiesForSkippableMedia(float skipOffset, boolean isAutoPlay, Position position) {
        if (position == null) throw new IllegalArgumentException("Position is null");
        return new VastProperties(true, skipOffset, isAutoPlay, position);
    }

    public static VastProperties createVastPropertiesForNonSkippableMedia(boolean isAutoPlay, Position position) {
        if (position == null) throw new IllegalArgumentException("Position is null");
        return new VastProperties(false, null, isAutoPlay, position);
    }

    @Override
    public String toString() {
        return "{skippable=" + isSkippable + ", skipOffset=" + skipOffset + ", autoPlay=" + isAutoPlay + ", position=" + position + "}";
    }
}
