/*
 * Lists ad lifecycle and user-response events, each with a raw string code; most codes are
 * camelCase, e.g. SEND_TO_SETTINGS is "sendToSettings".
 */
package com.obleno.interactivead.event;

public enum AdEvent {
    DETECTED("detected"),
    NOT_DETECTED("notDetected"),
    ERROR("error"),
    NO_SPEECH("noSpeech"),
    DISPLAYED("displayed"),
    DISMISSED("dismissed"),
    BUTTON1("button1"),
    BUTTON2("button2"),
    BUTTON3("button3"),
    BUTTON4("button4"),
    BUTTON5("button5"),
    BUTTON6("button6"),
    BUTTON7("button7"),
    BUTTON8("button8"),
    BUTTON9("button9"),
    BUTTON10("button10"),
    DIALED("dialed"),
    STARTED("started"),
    STOPPED("stopped"),
    FALLBACK("fallback"),
    DOWNLOADED("downloaded"),
    FAILED("failed"),
    PRESENTED("presented"),
    CANCELLED("cancelled"),
    SENT("sent"),
    SAVED("saved"),
    ADDED("added"),
    GRANTED("granted"),
    DENIED("denied"),
    SEND_TO_SETTINGS("sendToSettings"),
    SKIP("skip"),
    EXTENDED("extended"),
    /**
     * These two break the camelCase pattern and use underscores: "started_ios" and "detected_ios".
     */
    STARTED_IOS("started_ios"),
    DETECTED_IOS("detected_ios");

    /**
     * Final and public, so getRawValue returns exactly this value.
     */
    public final String rawValue;

    AdEvent(String rawValue) {
        this.rawValue = rawValue;
    }

    public String getRawValue() {
        return rawValue;
    }
}
