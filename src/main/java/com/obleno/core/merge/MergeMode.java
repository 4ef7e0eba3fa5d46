/*
 * Two merge modes, each holding its lowercase string value, plus one shared static
 * OverrideModeLookup instance.
 */
package com.obleno.core.merge;

import topics.result.OverrideModeLookup;

public enum MergeMode {
    OVERRIDE("override"),
    UNION("union");

    public static final OverrideModeLookup Companion = new OverrideModeLookup();
    public final String value;

    MergeMode(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }}
