// Stand-in for the Open Measurement SDK's media Position (IAB OM SDK, not served by the registry).
package com.obleno.cylalix.media;

public enum Position {
    PREROLL("preroll"),
    MIDROLL("midroll"),
    POSTROLL("postroll"),
    STANDALONE("standalone");

    private final String value;

    Position(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
