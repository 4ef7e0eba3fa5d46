/*
 * Maps each bracketed macro token to its literal text and, through contextGeneratedValue, to a
 * value for that macro. Most cases read the MacroContext first and then fall back to a
 * process-wide source: the application package name, the integrator context in AppContextHolder,
 * SdkEvents, the shared user-agent provider, or a fixed default. Constants without a case return
 * null. Callers must therefore accept null and mixed result types such as String, Integer or Date.
 */
package com.obleno.core.macro;

import android.content.Context;

import com.ad.core.adFetcher.model.Ad;
import com.ad.core.macro.MacroContext;
import com.ad.core.macro.ServerSide;
import com.ad.core.macro.VASTVersion;
import com.obleno.common.AdPlayer;
import com.obleno.common.Utils;

import app.tracking.switchmap.UserAgentProvider;

import app.sdk.core.AppContextHolder;
import app.sdk.core.IntegratorContext;

import app.core2.SdkEvents;

import java.util.Date;

public enum MacroType {
    TIMESTAMP("[TIMESTAMP]"),
    CACHE_BUSTING("[CACHEBUSTING]"),
    CONTENT_PLAYHEAD("[CONTENTPLAYHEAD]"),
    MEDIA_PLAYHEAD("[MEDIAPLAYHEAD]"),
    BREAK_POSITION("[BREAKPOSITION]"),
    BLOCKED_AD_CATEGORIES("[BLOCKEDADCATEGORIES]"),
    AD_CATEGORIES("[ADCATEGORIES]"),
    AD_COUNT("[ADCOUNT]"),
    TRANSACTION_ID("[TRANSACTIONID]"),
    PLACEMENT_TYPE("[PLACEMENTTYPE]"),
    AD_TYPE("[ADTYPE]"),
    UNIVERSAL_AD_ID("[UNIVERSALADID]"),
    BREAKMAXDURATION("[BREAKMAXDURATION]"),
    BREAKMINDURATION("[BREAKMINDURATION]"),
    BREAKMAXADS("[BREAKMAXADS]"),
    BREAKMINADLENGTH("[BREAKMINADLENGTH]"),
    BREAKMAXADLENGTH("[BREAKMAXADLENGTH]"),
    IFA("[IFA]"),
    IFA_TYPE("[IFATYPE]"),
    CLIENT_UA("[CLIENTUA]"),
    SERVER_UA("[SERVERUA]"),
    DEVICE_UA("[DEVICEUA]"),
    SERVER_SIDE("[SERVERSIDE]"),
    DEVICE_IP("[DEVICEIP]"),
    LAT_LONG("[LATLONG]"),
    DOMAIN("[DOMAIN]"),
    PAGE_URL("[PAGEURL]"),
    APP_BUNDLE("[APPBUNDLE]"),
    STORE_ID("[STOREID]"),
    VAST_VERSIONS("[VASTVERSIONS]"),
    API_FRAMEWORKS("[APIFRAMEWORKS]"),
    EXTENSIONS("[EXTENSIONS]"),
    VERIFICATION_VENDORS("[VERIFICATIONVENDORS]"),
    OMID_PARTNER("[OMIDPARTNER]"),
    MEDIA_MIME("[MEDIAMIME]"),
    PLAYER_CAPABILITIES("[PLAYERCAPABILITIES]"),
    CLICK_TYPE("[CLICKTYPE]"),
    PLAYER_STATE("[PLAYERSTATE]"),
    INVENTORY_STATE("[INVENTORYSTATE]"),
    PLAYER_SIZE("[PLAYERSIZE]"),
    AD_PLAYHEAD("[ADPLAYHEAD]"),
    ASSET_URI("[ASSETURI]"),
    CONTENT_ID("[CONTENTID]"),
    CONTENT_URI("[CONTENTURI]"),
    POD_SEQUENCE("[PODSEQUENCE]"),
    AD_SERVING_ID("[ADSERVINGID]"),
    CLICK_POS("[CLICKPOS]"),
    ERROR_CODE("[ERRORCODE]"),
    REASON("[REASON]"),
    LIMIT_AD_TRACKING("[LIMITADTRACKING]"),
    REGULATIONS("[REGULATIONS]"),
    GDPR_CONSENT("[GDPRCONSENT]");

    /**
     * Shared user-agent source used only by the CLIENT_UA and DEVICE_UA fallbacks; being static,
     * one instance serves every constant.
     */
    public static final UserAgentProvider Companion = new UserAgentProvider();
    /**
     * Token text including its square brackets, e.g. "[TIMESTAMP]" for TIMESTAMP.
     */
    public final String rawValue;

    MacroType(String rawValue) {
        this.rawValue = rawValue;
    }

    public final String getRawValue() {
        return this.rawValue;
    }

    /**
     * Resolves this macro to a value. The context may be null, in which case each case goes
     * straight to its fallback or returns null.
     */
    public final Object contextGeneratedValue(MacroContext context) {
        // Reused by every case below to hold the value read from the context before a fallback is
        // chosen.
        Object contentPlayer;
        // Ad tracking counts as limited unless the context says otherwise
        boolean cond = true;
        if(context != null) {
            Boolean   limitAdTrackingFor;
            // Only a non-null Boolean overrides the default. For example, a context whose
            // getLimitAdTracking() is null still leaves cond true.
            if( (limitAdTrackingFor = context.getLimitAdTracking()) != null ) cond = limitAdTrackingFor;
        }

        // Computed once before the switch because both the IFA and LIMIT_AD_TRACKING cases depend
        // on it.
        boolean hasLimitedAdTracking = cond;
        switch(this) {
            // Pure context reads like this one have no fallback and yield null when there is no
            // context.
            case AD_COUNT:
                return context == null ? null : context.getAdCount();

            case AD_PLAYHEAD:
                return context == null ? null : context.getAdPlayHead();

            case AD_SERVING_ID:
                return context == null ? null : context.getAdServingId();

            // Ignores the context entirely and takes the value from the SDK-wide SdkEvents
            // singleton; OMID_PARTNER works the same way.
            case API_FRAMEWORKS:
                return SdkEvents.INSTANCE.getApiFrameworks();

            case APP_BUNDLE:

                if (context == null) {
                    contentPlayer = null;
                } else {
                    contentPlayer = context.getAppBundle();
                }

                // The order is context bundle, then the application package name, then null when
                // AppContextHolder holds no application context.
                if( contentPlayer != null )
                    return  contentPlayer;

                Context applicationContext = AppContextHolder.INSTANCE.getApplicationContext();
                if( applicationContext != null )
                    return  applicationContext.getPackageName();

                return null;


            case ASSET_URI:
                return context == null ? null : context.getAssetUri();

            case AD_TYPE:

                if (context == null) {
                    contentPlayer = null;
                } else {
                    contentPlayer = context.getAdType();
                }

                if(contentPlayer != null)
                    return contentPlayer;

                IntegratorContext integratorContext = AppContextHolder.INSTANCE.getIntegratorContext();

                contentPlayer = integratorContext != null ?  integratorContext.getAdType() : null ;


                // Unlike BREAK_POSITION, the result is never null: with neither a context nor an
                // integrator value it defaults to AUDIO.
                return  contentPlayer != null ? contentPlayer : Ad.AdType.AUDIO;

            case BLOCKED_AD_CATEGORIES:


                if (context == null) {
                    contentPlayer = null;
                } else {
                    contentPlayer = context.getBlockedAdCategories();
                }
                // Yields an empty string rather than null when no categories are known;
                // PLAYER_STATE and PLAYER_CAPABILITIES do the same.
                return contentPlayer != null ? contentPlayer : "";


            case BREAK_POSITION:

                if (context == null) {
                    contentPlayer = null;
                } else {
                    contentPlayer = context.getBreakPosition();
                }

                if(contentPlayer != null)
                    return contentPlayer;
                IntegratorContext integratorContext1 = AppContextHolder.INSTANCE.getIntegratorContext();
                return integratorContext1 != null ? integratorContext1.getBreakPosition() : null;


            case CACHE_BUSTING:
                Integer cacheBusting = context != null ? context.getCacheBusting() : null;
                // Without a context value, a fresh random8Digits() result is drawn on each call,
                // so two resolutions of this macro can differ.
                return cacheBusting != null ? cacheBusting : Utils.INSTANCE.random8Digits();

            case CLIENT_UA:

                if (context == null) {
                    contentPlayer = null;
                } else {
                    contentPlayer = context.getClientUA();
                }

                if(contentPlayer != null)
                    return  contentPlayer;

                UserAgentProvider getcomp = Companion;
                IntegratorContext integratorContext2 = AppContextHolder.INSTANCE.getIntegratorContext();

                // The player is null when there is no integrator context, and it is still passed
                // to getClientUA.
                AdPlayer player = integratorContext2 != null ?  integratorContext2.getContentPlayer() : null ;

                return getcomp.getClientUA(player);

            case CONTENT_PLAYHEAD:
                return context != null ? context.getContentPlayHead() : null;

            case MEDIA_PLAYHEAD:
                return context == null ? null : context.getMediaPlayHead();

            case DEVICE_UA:

                if (context == null) {
                    contentPlayer = null;
                } else {
                    contentPlayer = context.getDeviceUA();
                }

                if(contentPlayer != null)
                    return  contentPlayer;

                UserAgentProvider comp;
                comp = Companion;
                // Unlike CLIENT_UA, this fallback takes no player and does not consult the
                // integrator context.
                return comp.getDeviceUA();



            case IFA:
                // Limited tracking takes precedence over any IFA in the context. A null context or
                // a true flag gives "-2"; tracking allowed but no IFA supplied gives "-1".
                if (hasLimitedAdTracking) {
                    return "-2";
                } else if (context == null) {
                    contentPlayer = null;
                } else {
                    contentPlayer = context.getIfa();
                }
                return contentPlayer != null ? contentPlayer : "-1";


            case IFA_TYPE:

                if (context == null) {
                    contentPlayer = null;
                } else {
                    contentPlayer = context.getIfaType();
                }

                // Defaults to "aaid" whenever the context supplies no type, regardless of what the
                // IFA case returned.
                return contentPlayer != null ? contentPlayer : "aaid";


            case LIMIT_AD_TRACKING:
                // Because the default is limited, a missing context or a missing flag renders "1".
                return hasLimitedAdTracking ? "1" : "0";

            case OMID_PARTNER:
                return SdkEvents.INSTANCE.getOmidPartner();

            case PLAYER_STATE:
                if (context == null) {
                    contentPlayer = null;
                } else {
                    contentPlayer = context.getPlayerState();
                }

                return contentPlayer != null ? contentPlayer : "";

            case SERVER_SIDE:


                if (context == null) {
                    contentPlayer = null;
                } else {
                    contentPlayer = context.getServerSide();
                }

                // Falls back to CLIENT_WITHOUT_SERVER_INTERMEDIARY when the context gives no
                // value.
                return contentPlayer != null ? contentPlayer : ServerSide.CLIENT_WITHOUT_SERVER_INTERMEDIARY;


            case STORE_ID:

                if (context == null) {
                    contentPlayer = null;
                } else {
                    contentPlayer = context.getStoreId();
                }

                if(contentPlayer != null)
                    return contentPlayer;
                // Uses the same package-name fallback as APP_BUNDLE, so both macros can resolve to
                // the same string.
                Context storeContext = AppContextHolder.INSTANCE.getApplicationContext();
                return  storeContext != null ? storeContext.getPackageName() : null;


            case TIMESTAMP:

                if (context == null) {
                    contentPlayer = null;
                } else {
                    contentPlayer = context.getTimestamp();
                }

                // A new Date is taken at call time when the context has no timestamp.
                return contentPlayer != null ? contentPlayer : new Date();


            case TRANSACTION_ID:
                return context == null ? null : context.getTransactionId();

            case VAST_VERSIONS:

                if (context == null) {
                    contentPlayer = null;
                } else {
                    contentPlayer = context.getVastVersions();
                }

                // Falls back to the versions VASTVersion reports as supported.
                return contentPlayer != null ? contentPlayer : VASTVersion.Companion.supported();

            case PLAYER_CAPABILITIES:

                if (context == null) {
                    contentPlayer = null;
                } else {
                    contentPlayer = context.getPlayerCapabilities();
                }

                return contentPlayer != null ? contentPlayer : "";

            case ERROR_CODE:
                return context == null ? null : context.getErrorCode();

            // Reached by every constant without its own case, such as DOMAIN, PAGE_URL, DEVICE_IP,
            // LAT_LONG or GDPR_CONSENT, so this method always returns null for them.
            default:
                return null;

        }
    }
}
