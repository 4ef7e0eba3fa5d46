/*
 * Builds a lookup table once, at class load, that turns a c_2 constant's ordinal into a case
 * number from 1 to 26 for switch statements over c_2. The table is sized to the current constant
 * count. Any constant missing at runtime is skipped, which leaves its slot at zero.
 */
package app.tracking.switchmap;

import com.obleno.core.macro.c_2;

/**
 * Maps each enum constant's ordinal to its case index for switches over the enum.
 */
public abstract class TrackingParameterSwitchMap {
    /**
     * Indexed by ordinal. A zero entry means the constant has no listed case; nonzero entries are
     * 1-based case labels.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sizing the table by values().length keeps every ordinal in range even if constants are
        // added or reordered.
        int[] mapping = new int[c_2.values().length];
        // Each assignment sits in its own try, so a constant missing from c_2 drops only its own
        // entry instead of failing class initialisation.
        try {
            // For example, if TIMESTAMP has ordinal 3, mapping[3] becomes 1, and a switch that
            // reads $EnumSwitchMapping$0[x.ordinal()] jumps to case 1.
            mapping[c_2.TIMESTAMP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[c_2.CACHE_BUSTING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[c_2.CONTENT_PLAYHEAD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[c_2.MEDIA_PLAYHEAD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[c_2.BREAK_POSITION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[c_2.BLOCKED_AD_CATEGORIES.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[c_2.AD_COUNT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[c_2.TRANSACTION_ID.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[c_2.AD_TYPE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[c_2.IFA.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[c_2.IFA_TYPE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[c_2.CLIENT_UA.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[c_2.DEVICE_UA.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[c_2.SERVER_SIDE.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[c_2.APP_BUNDLE.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[c_2.STORE_ID.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[c_2.VAST_VERSIONS.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[c_2.API_FRAMEWORKS.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[c_2.OMID_PARTNER.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[c_2.PLAYER_CAPABILITIES.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[c_2.PLAYER_STATE.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[c_2.AD_PLAYHEAD.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[c_2.ASSET_URI.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[c_2.AD_SERVING_ID.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[c_2.ERROR_CODE.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[c_2.LIMIT_AD_TRACKING.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after every entry is filled, so readers see the finished
        // table.
        $EnumSwitchMapping$0 = mapping;
    }
}
