/*
 * Enumerates the named parameters of an ad request, and each constant carries its literal key
 * string. The keys do not share one format: most have a dotted prefix, but some are bare words
 * such as tagsArray, us_privacy, calendar or mic. So code that builds or parses requests must not
 * assume a common pattern. Both accessors return the same stored string.
 */
package com.obleno.core.identity;

public enum AdRequestKey {
    ZONE_ALIAS("aw_0_1st.zonealias"),
    COMPANION_ZONE("aw_0_1st.companionzones"),
    REFERRER("aw_0_1st.referrer"),
    TAGS_ARRAY("tagsArray"),
    PAL_NONCE("aw_0_1st.pal_nonce"),
    SESSION_ID("aw_0_1st.sessionid"),
    CB("aw_0_1st.cb"),
    SDK_VERSION("aw_0_1st.version"),
    LISTENER_ID("aw_0_awz.listenerid"),
    IFA("aw_0_1st.ifa"),
    IFA_TYPE("aw_0_1st.ifaType"),
    APP_VERSION("aw_0_awz.appVers"),
    LIMIT_AD_TRACKING("aw_0_req.lmt"),
    PLAYER_ID("aw_0_1st.playerId"),
    TIMESTAMP("aw_0_1st.ts"),
    GDPR("aw_0_req.gdpr"),
    USERCONSENT_V2("aw_0_req.userConsentV2"),
    CCPA("us_privacy"),
    GPP_CONSENT("aw_0_req.gpp"),
    APP_PERMISSIONS("aw_0_req.permissions"),
    CALENDAR_PERMISSION("calendar"),
    GPS_LAT("aw_0_1st.gpslat"),
    GPS_LONG("aw_0_1st.gpslong"),
    SUPPORT_STATUS("aw_0_1st.suppstatus"),
    BUNDLE_ID("aw_0_req.bundleId"),
    COMPANION_ADS("companionAds"),
    ZONES("aw_0_req.adEvents"),
    DURATION("aw_0_1st.duration"),
    SPEECH("speech"),
    SDKIAD("sdkiad"),
    CALL("call"),
    PASS("pkpass"),
    MIC("mic"),
    PHOTO("photoLib"),
    SKIP_AD("aw_0_ais.skipad"),
    WATCH_OPPORTUNITY("aw_0_req.wopp"),
    TAP_TAP_CAPABILITY("aw_0_req.tapOpp"),
    TAP_TAP_CAPABILITY_WATCH("aw_0_req.tapWOpp"),
    APP_STATE("aw_0_req.appState"),
    REPOKEY("repokey"),
    PLAY_LIVE("playLive"),
    TOPICS_LIST("aw_0_req.topics"),
    TOPICS_STATUS ("aw_0_req.topics_status")




    ;
/**
 * Key text fixed per constant; it is public and final, so callers may read it directly as well as
 * through either getter.
 */
public final String rawValue;

AdRequestKey(String rawValue) {
        this.rawValue = rawValue;
        }

/**
 * Returns exactly what getKey returns; the two accessors are interchangeable.
 */
public final String getRawValue() {
        return this.rawValue;
        }

/**
 * The query parameter name, as the ad request builder reads it.
 */
public final String getKey() {
        return this.rawValue;
        }
        }
