/*
 * Holds the app's startup configuration as Gson deserializes it from JSON, with nested model
 * classes for stations, features, hero slides, adverts, audio streams, bearers, analytics, consent
 * and login settings. Enum entries carry @SerializedName so that the feed's lowercase or camelCase
 * strings map onto constants. After deserialization, gsonPostProcess on Startup and on each
 * Station fills in derived state. Startup's pass adds a Firebase analytics entry and sets the
 * Google and Facebook login flags. Station's pass copies identity into its DefaultService base,
 * registers the IP source, may add a Triton banner advert and adds the shared downloads feature.
 * Bearer frequencies stay 0 until initBearers has parsed them, and the remaining getters are
 * null-tolerant lookups by station index or id.
 */
package com.renvolia.templateapp.core.startup

import android.location.Location
import com.renvolia.framework.feed.tracks.TracksStreamBearer
import com.renvolia.framework.gson.GsonPostProcessable
import com.renvolia.framework.player.DefaultService
import com.renvolia.templateapp.core.TemplateAppCore
import images.StationLockscreenLogoImage
import logging.Logger
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.net.MalformedURLException
import java.util.Locale
import java.util.UUID

/**
 * Root of the startup document; its own gsonPostProcess and the nested Station.gsonPostProcess
 * together complete the object after Gson fills the fields.
 */
class Startup : GsonPostProcessable {


    /**
     * One selectable area in the area configuration; toString lists every field for logging.
     */
    class Area {

        var id: String? = null
        var name: String? = null
        var value: String? = null
        var value2: String? = null
        var firebaseTopicId: String? = null

        override fun toString() = "Area(id=$id, name=$name, value=$value, value2=$value2, firebaseTopicId=$firebaseTopicId)"

    }


    class AppStore {
        var googlePlayUrl: String? = null
    }


    /**
     * Title, description and area list for the area picker; Startup.areas and hasAreas read the
     * list through the area field.
     */
    class AreaConfig {
        var description: String? = null
        var title: String? = null
        var areas: List<Area>? = null
    }


    class DynamicLink {
        var domainPrefix: String? = null
        var fallbackUrl: String? = null
    }


    class Chromecast {
        var receiverId: String? = null
    }


    class Images {
        var menuAlarmEnabledIconUrl: String? = null
        var menuAlarmDisabledIconUrl: String? = null
        var menuSettingsIconUrl: String? = null
    }


    /**
     * Push settings; Startup.getGCMSenderId returns gcmSenderId, or null when this whole block is
     * missing.
     */
    class PushNotification {
        var gcmSenderId: String? = null
        var displayPushTopicsScreen: Boolean = false;
        var pushTopicsScreenTitle: String? = null
        var pushTopicsScreenDescription: String? = null
    }


    /**
     * Consent platform selector; Gson maps each feed string to its constant, and a string matching
     * none of them leaves CMP.type null.
     */
    @Suppress("EnumEntryName")
    enum class CMPType {
        @SerializedName("default")
        DEFAULT,
        @SerializedName("COMMANDERS_ACT")
        COMMANDERS_ACT,
        @SerializedName("didomi")
        DIDOMI,
        @SerializedName("sourcepoint")
        SOURCEPOINT,
        @SerializedName("googleUMP")
        GOOGLE_UMP,
        @SerializedName("oneTrust")
        ONE_TRUST
    }


    interface PrivacyPref {
    }


    /**
     * The feed sends these preference types as the numeric strings "0" to "4", which map to the
     * constants in declaration order.
     */
    @Suppress("EnumEntryName")
    enum class ProserPrefType {
        @SerializedName("0")
        CONSENTIMIENTO,
        @SerializedName("1")
        OPOSICION,
        @SerializedName("2")
        ROBINSON,
        @SerializedName("3")
        ROBINSON3,
        @SerializedName("4")
        TITULAR
    }


    class ProserPrivacyPref : PrivacyPref {
        var id: String? = null
        var name: String? = null
        var type: ProserPrefType? = null
    }


    class AndroidSourcePointConfig {
        var propertyName: String? = null
        var accountId: Int? = null
        var privacyManagerId: String? = null
        var siteName: String? = null

    }


    /**
     * Consent settings, Serializable so the object can be passed in a Bundle or Intent; the JSON
     * fields arrive as raw strings and are not parsed here.
     */
    class CMP : Serializable {

        var type: CMPType? = null
        var didomiAPIKey: String? = null
        var siteId: String? = null
        var domainIdentifier: String? = null
        var countryCode: String? = null
        var languageCode: String? = null
        var purposesJson: String? = null
        var vendorListJson: String? = null
        var tciabPubRestrictionsJson: String? = null
        var privacyJson: String? = null
        var privacyId: String? = null
        var attPrimer: Boolean? = null
        var sourcepointAndroid: AndroidSourcePointConfig? = null
        var storageLocation: String? = null

    }


    /**
     * Wraps the custom privacy preference list that Login.customPrivacyPreferences points to.
     */
    class CustomLoginPrivacyPrefs {
        var proserCustomPrivacyPreferences: List<ProserPrivacyPref>? = null
    }


    /**
     * Credentials block read from the "proserLoginCredentials" key; whether snIdGoogle and
     * snIdFacebook are null decides the Google and Facebook login flags in
     * Startup.gsonPostProcess.
     */
    class ProserLoginConfig {
        var baseUrl: String? = null
        var portalId: String? = null
        var privateKey: String? = null
        var profileUrl: String? = null
        var snIdApple: String? = null
        var snIdFacebook: String? = null
        var snIdGoogle: String? = null

        /**
         * Builds a debug string that includes every field of this block.
         */
        override fun toString() =
                "ProserLoginConfig(baseUrl=$baseUrl, portalId=$portalId, privateKey=$privateKey, profileUrl=$profileUrl, snIdApple=$snIdApple, snIdFacebook=$snIdFacebook, snIdGoogle=$snIdGoogle)"

    }


    @Suppress("EnumEntryName")
    enum class LoginAgeFormat {
        @SerializedName("dob")
        DOB,
        @SerializedName("age")
        AGE
    }


    /**
     * Login options; the getters on Startup read these fields only when hasLogin() is true, and
     * otherwise return null, false or 0.
     */
    class Login {

        var loginProvider: LoginProviderType? = null
        var loginIntroText: String? = null
        var loginScreenLogoUrl: String? = null
        var loginApp: LoginType? = null
        var loginRegisterGender: LoginType? = null
        var loginRegisterMarketing: LoginType? = null
        var loginRegisterMarketingText: String? = null
        var loginRegisterAge: LoginType? = null
        var loginRegisterAgeFormat: LoginAgeFormat? = null
        /**
         * Whatever the feed sends here is replaced by Startup.gsonPostProcess, which sets it to
         * whether proserLoginConfig.snIdGoogle is non-null.
         */
        var loginIdpGoogle: Boolean = false
        /**
         * Replaced by Startup.gsonPostProcess in the same way, from
         * proserLoginConfig.snIdFacebook.
         */
        var loginIdpFacebook: Boolean = false
        var loginIdpPassword: Boolean = false
        /**
         * The JSON key differs from the property name, so renaming the property does not change
         * the wire format.
         */
        @SerializedName("proserLoginCredentials") var proserLoginConfig: ProserLoginConfig? = null
        var customPrivacyPreferences: CustomLoginPrivacyPrefs? = null
        /**
         * Read through Startup.getEmailVerificationDeadline, which returns 0 when login is off.
         */
        var loginIdpPasswordValidationRequirement: Int = 0
    }


    /**
     * Three-level switch used for the whole app login and for each registration field; a missing
     * value stays null, and the "requested" getters treat null as not NONE.
     */
    @Suppress("EnumEntryName")
    enum class LoginType {
        @SerializedName("none")
        NONE,
        @SerializedName("optional")
        OPTIONAL,
        @SerializedName("required")
        REQUIRED
    }


    /**
     * Rating prompt texts and thresholds; primitive fields default to 0 when the feed leaves them
     * out.
     */
    class Rating {
        var cancelButtonText: String? = null
        var daysBeforeReminding: Int = 0
        var daysUntilPrompt: Int = 0
        var rateButtonText: String? = null
        var rateLaterText: String? = null
        var usesUntilPrompt: Int = 0
        var alertTitle: String? = null
        var alertMessage: String? = null
    }


    class AnalyticsCustomParameter {
        var key: String? = null
        var value: String? = null
    }


    class CustomParam {
        var key: String? = null
        var value: String? = null
    }


    class ObleNoSdk {

        var androidPlayerId: String? = null
        var androidInstallationId: String? = null

    }


    class HTTPRequestHeaders {
        @SerializedName("User-Agent") var userAgent: String? = null
        @SerializedName("Cookie") var cookie: String? = null
        @SerializedName("Referer") var referer: String? = null
    }


    class JWT {
        var header: String? = null
        var payload: String? = null
        var key: String? = null
        var oid: String? = null
    }


    @Suppress("EnumEntryName")
    enum class Orientation {
        @SerializedName("device")
        DEVICE,
        @SerializedName("landscape")
        LANDSCAPE
    }


    /**
     * Menu layout choice; both Station.menuLayout and Feature.layout use it, and unknown strings
     * give null.
     */
    @Suppress("EnumEntryName")
    enum class LayoutType {
        @SerializedName("grid")
        GRID,
        @SerializedName("list")
        LIST,
        @SerializedName("listNoIcons")
        LIST_NO_ICONS,
        @SerializedName("listnoimages")
        LIST_NO_IMAGES,
        @SerializedName("theme1")
        THEME_ONE,
        @SerializedName("theme1_noimages")
        THEME_ONE_NOIMAGES,
        @SerializedName("theme2")
        THEME_TWO,
        @SerializedName("theme3")
        THEME_THREE,
        @SerializedName("theme4")
        THEME_FOUR
    }


    interface HomeVeltaRioFeatureType


    /**
     * Maps each feed feature string to a type; the lookups getFeature, getFeatureByType and
     * frequencies compare Feature.type against these constants.
     */
    @Suppress("UNUSED", "EnumEntryName")
    enum class FeatureType {
        @SerializedName("home")
        HOME,
        @SerializedName("home2")
        HOME2,
        @SerializedName("tracks")
        TRACK,
        @SerializedName("schedule")
        SCHEDULE,
        @SerializedName("social")
        SOCIAL,
        @SerializedName("rss")
        RSS,
        @SerializedName("web")
        WEB,
        @SerializedName("ondemand")
        ON_DEMAND,
        @SerializedName("downloads")
        DOWNLOADS,
        @SerializedName("frequencies")
        FREQUENCIES,
        @SerializedName("settings")
        SETTINGS,
        @SerializedName("alarm")
        ALARM,
        @SerializedName("rate")
        RATE,
        @SerializedName("youtube")
        YOUTUBE,
        @SerializedName("apps")
        OTHER_APPS,
        @SerializedName("record")
        RECORD_AUDIO,
        @SerializedName("sleep")
        SLEEP_TIMER,
        @SerializedName("stations")
        STATIONS,
        @SerializedName("contact")
        CONTACT,
        @SerializedName("mgs")
        MGS,
        @SerializedName("favourites")
        FAVOURITES,
        @SerializedName("advert_internal")
        ADVERT_INTERNAL,
        @SerializedName("catchup")
        CATCHUP,
        @SerializedName("socialBelt")
        SOCIAL_BELT,
        @SerializedName("privacy_internal")
        PRIVACY,
        @SerializedName("terms_internal")
        TERMS,
        @SerializedName("search")
        SEARCH
    }


    @Suppress("EnumEntryName")
    enum class StyleType {
        @SerializedName("light")
        LIGHT,
        @SerializedName("dark")
        DARK
    }


    @Suppress("EnumEntryName")
    enum class LoginFeatureVisibility {
        @SerializedName("always")
        ALWAYS,
        @SerializedName("locked")
        LOCKED,
        @SerializedName("whenLoggedIn")
        WHEN_LOGGED_IN,
        @SerializedName("whenLoggedOut")
        WHEN_LOGGED_OUT
    }


    /**
     * Hero slide kinds; several feature methods compare against DEFAULT_THEME_2 to find the
     * default slide and against the now-playing kinds to decide which slides take that slide's
     * image.
     */
    @Suppress("EnumEntryName")
    enum class HeroType {
        /**
         * This entry has no SerializedName; "default" in the feed maps to DEFAULT_THEME_2, so
         * DEFAULT_THEME_1 is never produced by parsing.
         */
        DEFAULT_THEME_1,
        @SerializedName("default")
        DEFAULT_THEME_2,
        @SerializedName("nowplaying_theme1") NOW_PLAYING_THEME_1,
        @SerializedName("nowplaying_theme2") NOW_PLAYING_THEME_2,
        @SerializedName("nowplaying_theme3") NOW_PLAYING_THEME_3,
        @SerializedName("schedule_theme1") SCHEDULE_THEME_1,
        @SerializedName("tracks_theme1") TRACKS_THEME_1,
        @SerializedName("home1_video") VIDEO,
        @SerializedName("home2_now_playing") HOME_TWO_NOW_PLAYING,
        @SerializedName("home2_video") HOME_TWO_VIDEO,
        @SerializedName("podcasts_theme1") PODCASTS_THEME_1,
        @SerializedName("weblink_theme1") WEBLINK_THEME_1,
        @SerializedName("ellenix_theme1") LATEST_PODCAST_THEME_1,
        @SerializedName("latestnews_theme1") LATEST_NEWS_THEME_1,
        @SerializedName("image_theme1") IMAGE_THEME_1
    }


    /**
     * Analytics providers; Startup.getAnalytics finds an entry by this type, and gsonPostProcess
     * makes sure a FIREBASE entry exists.
     */
    @Suppress("EnumEntryName")
    enum class AnalyticsType {
        @SerializedName("google")
        GOOGLE,
        @SerializedName("atInternet")
        ATINTERNET,
        @SerializedName("firebase")
        FIREBASE,
        @SerializedName("comscore")
        COMSCORE,
        @SerializedName("adobe")
        ADOBE,
        @SerializedName("adobeAM")
        ADOBE_AM,
        @SerializedName("gfkSensic")
        GFK,
        @SerializedName("piano")
        PIANO,
        @SerializedName("rudderstack")
        RUDDERSTACK
    }


    /**
     * One analytics provider entry; platform limits it to one OS, and a null platform applies to
     * every platform in getAnalytics.
     */
    class Analytics {

        var platform: String? = null
        var type: AnalyticsType? = null
        var publisherId: String? = null
        var publisherSecret: String? = null
        var siteId: String? = null
        var appId: String? = null
        var accountId: String? = null
        val vendorId: String? = null
        var dataPlaneUrl: String? = null
        var configParameters: List<ConfigParam>? = null
        var customParameters: List<CustomParam>? = null
        var initURL: String? = null
        /**
         * Read by Startup.googleAdvertisingFeaturesEnabled for the GOOGLE entry; it is false when
         * the feed omits it.
         */
        var enableAdvertisingFeatures: Boolean = false
        var writeKey: String? = null
        var collectDomain: String? = null
    }


    /**
     * The feed string "prosar" maps to PROSER.
     */
    @Suppress("EnumEntryName")
    enum class LoginProviderType {
        @SerializedName("firebase")
        FIREBASE,
        @SerializedName("prosar")
        PROSER
    }


    /**
     * Each label is the same string as the entry's serialized name, so toString gives back the
     * feed string, for example "audiopreroll" for AUDIO_PREROLL.
     */
    @Suppress("EnumEntryName")
    enum class AdvertType(private val label: String) {
        @SerializedName("splashscreen")
        SPLASH_SCREEN("splashscreen"),
        @SerializedName("TESTsplashscreen")
        TEST_SPLASH_SCREEN("TESTsplashscreen"),
        @SerializedName("audiopreroll")
        AUDIO_PREROLL("audiopreroll"),
        @SerializedName("audiomidroll")
        AUDIO_MIDROLL("audiomidroll"),
        @SerializedName("banner")
        BANNER("banner"),
        @SerializedName("native")
        NATIVE("native"),
        @SerializedName("mpu")
        MPU("mpu"),
        @SerializedName("oblenoServerSide")
        OBLENO_SERVER_SIDE("oblenoServerSide"),
        @SerializedName("instream")
        IN_STREAM("instream");

        /**
         * Returns the label rather than the constant name, so string concatenation or logging
         * shows the feed value.
         */
        override fun toString(): String {
            return label
        }
    }


    /**
     * Ad networks; Startup.getAdverts drops any advert whose source is null, which includes
     * adverts with a source string not listed here.
     */
    @Suppress("EnumEntryName")
    enum class AdvertSource {
        @SerializedName("aimadserver")
        AIM_AD_SERVER,
        @SerializedName("radioactiveadswizz")
        OBLENO,
        @SerializedName("smartadserver")
        SMART_AD_SERVER,
        @SerializedName("adtech")
        ADTECH,
        @SerializedName("dfp")
        DFP,
        @SerializedName("admob")
        ADMOB,
        @SerializedName("triton")
        TRITON,
        @SerializedName("oblenoSdk")
        OBLENO_SDK,
        @SerializedName("ima")
        IMA
    }


    /**
     * A key and value pair whose value Gson may deserialize as a String, Boolean, number or nested
     * structure, because it is typed Any.
     */
    class ConfigParam {
        var key: String? = null
        var value: Any? = null

        /**
         * True only for a String that equals "true" or "false" in any letter case, for example
         * "TRUE"; a real Boolean value gives false here.
         */
        val isValueStringBoolean: Boolean
            get() {
                val value = this.value
                return value is String && (value.lowercase(Locale.ROOT) == "false" || value.lowercase(Locale.ROOT) == "true")
            }

        /**
         * Accepts both forms: "True" gives true through String.toBoolean, a Boolean true gives
         * true, and anything else, such as the number 1 or null, gives false.
         */
        val valueAsBoolean: Boolean
            get() {
                val value = this.value
                return if (isValueStringBoolean) (value as String).toBoolean() else value is Boolean && value
            }
    }


    @Suppress("EnumEntryName")
    enum class BandType {
        @SerializedName("eu-100")
        EU_100,
        @SerializedName("japan")
        JAPAN,
        @SerializedName("us")
        US
    }


    /**
     * One broadcast bearer for a station, with a cost, a coverage location and numeric FM
     * identifiers; getBearersInRange and getLowestCostBearer in Station choose among bearers.
     */
    class Bearer {

        /**
         * The setter is private, so Kotlin code outside the class cannot change cost, and the
         * value comes from deserialization; getLowestCostBearer compares by it.
         */
        var cost: Long = 0
            private set

        var band: BandType? = null
        var location: AppLocation? = null
        /**
         * Stays 0 until init() has run, unless Gson sets it directly from a "freq" key.
         */
        var freq: Long = 0
        var ecc: Long = 0
        var pi: Long = 0
        /**
         * The raw frequency string from the feed; init() turns it into freq.
         */
        private var id: String? = null
        private var frequency: String? = null

        /**
         * Must run after deserialization and before getFrequency; Startup.initBearers reaches it
         * through Station.initBearers. For frequency "10170", freq becomes 10170; a null string
         * gives 0; a non-numeric string logs the error and leaves freq unchanged.
         */
        fun init() {
            try {
                freq = frequency?.toLong() ?: 0
            } catch (e: NumberFormatException) {
                Logger.e(this, e, "Could not parse frequency")
            }
        }

        /**
         * Divides by 100 in floating point, so freq 10170 gives 101.7.
         */
        fun getFrequency(): Float {
            return freq.toFloat() / 100
        }

        /**
         * Expects "class:data"; an id without a colon is ignored, and only the CLASS_ID_FM class
         * is handled.
         */
        private fun parseBearer(bearerId: String?) {
            if (bearerId == null)
                return
            val split: List<String?> = bearerId.split(":")
            if (split.size < 2)
                return
            val clazz: String? = split[0]
            val data: String? = split[1]
            when (clazz) {
                CLASS_ID_FM -> parseFMBearer(data)
            }
        }

        /**
         * Reads ECC and PI as hexadecimal and the frequency as decimal from a three-part split;
         * any other part count returns without changes, and a parse error is logged after the
         * earlier fields have already been set.
         */
        private fun parseFMBearer(data: String?) {
            if (data == null)
                return
            val split = data.split("\\.")
            if (split.size != 3)
                return
            try {
                ecc = split[0].toLong(16)
                pi = split[1].toLong(16)
                freq = split[2].toLong()
            } catch (e: NumberFormatException) {
                Logger.e(this, e, "Could not parse FM Bearer")
            }
        }

        companion object {
            const val CLASS_ID_FM = "fm"
        }

    }


    /**
     * Coverage area of a bearer; getBearersInRange uses only point and radiusInMeters, not country
     * or polygons.
     */
    class AppLocation {

        var country: String? = null
        var point: Point? = null
        var polygons: List<List<Point>>? = null

        /**
         * Multiplies the point's radius by 1000, so radius 2.5 gives 2500 meters; a missing point
         * gives 0, and no location is strictly inside 0 meters.
         */
        val radiusInMeters: Float get() = (point?.radius ?: 0.0f) * 1000

    }


    class Point {

        var lat: Float = 0F
        var lon: Float = 0F
        var radius: Float = 0F

    }


    /**
     * One stream variant of a station; the type field ("hq" or "lq") is what
     * Station.getAudioStream matches against TYPE_HQ and TYPE_LQ.
     */
    class AudioStream {

        var type: String? = null
        var mimeValue: String? = null
        /**
         * Returned by the additionalBufferDelayHQ and LQ getters, which give 0 when the stream is
         * missing.
         */
        var androidAdditionalBufferDelay: Long = 0
        var playoutFeedDelay: Long = 0
        var url: String? = null
        var httpRequestHeaders: HTTPRequestHeaders? = null
        var jwt: JWT? = null
        var tritonSDK: TritonSDKConfig? = null

        /**
         * Triton SDK settings for a stream; when either the HQ or the LQ stream has one,
         * Station.gsonPostProcess adds a Triton banner advert.
         */
        class TritonSDKConfig : Serializable {

            var broadcaster: String? = null
            var stationName: String? = null
            var mount: String? = null
            var ttag: String? = null
            var csegid: String? = null
            var dist: String? = null
            var bannerSize: BannerSize? = null

            class BannerSize : Serializable {
                var height: Int = 0
                var width: Int = 0
            }

            /**
             * Splits ttag on commas with no trimming, so "a,b" gives ["a", "b"] and "a, b" keeps
             * the space in " b"; a null or empty ttag gives null.
             */
            val tTags: Array<String>? // TODO check if this is necessary
                get() = if (this.ttag.isNullOrEmpty()) null else this.ttag?.split(Regex(","))?.toTypedArray()

        }

    }


    /**
     * One advert placement; several numeric settings arrive as strings, and the getters below turn
     * them into Ints.
     */
    class Advert {

        var publisherId: String? = null
        var id: String? = null
        var zoneId: String? = null
        var formatId: String? = null
        var source: AdvertSource? = null
        var type: AdvertType? = null
        var platform: String? = null
        var insertAtIndex: String? = null
        var placementInterval: String? = null
        var customParameters: List<CustomParam>? = null
        var liveAdTag: String? = null
        var onDemandAdTag: String? = null
        var alias: String? = null
        var serverHost: String? = null
        var networkId: String? = null
        var subNetworkId: String? = null
        var siteId: String? = null
        var pageId: String? = null
        var baseUrl: String? = null
        var displayZone: Int? = null

        /**
         * Parses siteId, giving 0 when it is null or not an integer, for example "12" gives 12 and
         * "abc" gives 0.
         */
        val siteIdNumber: Int
            get() {
                return try {
                    if (siteId != null) Integer.parseInt(siteId) else 0
                } catch (e: NumberFormatException) {
                    0
                }
            }

        /**
         * Same rule for placementInterval: null or non-numeric gives 0.
         */
        val placementIntervalNumber: Int
            get() {
                return try {
                    if (placementInterval != null) Integer.parseInt(placementInterval) else 0
                } catch (e: NumberFormatException) {
                    0
                }
            }

        /**
         * Same rule for insertAtIndex, so a missing index reads as position 0.
         */
        val insertAtIndexNumber: Int
            get() {
                return try {
                    if (insertAtIndex != null) Integer.parseInt(insertAtIndex) else 0
                } catch (e: NumberFormatException) {
                    0
                }
            }

        /**
         * Same rule for formatId: null or non-numeric gives 0.
         */
        val formatIdNumber: Int
            get() {
                return try {
                    if (formatId != null) Integer.parseInt(formatId) else 0
                } catch (e: NumberFormatException) {
                    0
                }
            }

        /**
         * Nested type with the same shape as the outer CustomParam; Advert.customParameters refers
         * to the outer Startup.CustomParam, not to this one.
         */
        class CustomParam : Serializable {
            var key: String? = null
            var value: String? = null
        }

    }


    class SMS {
        var number: String? = null
        var prefix: String? = null
    }


    class Contact {
        var telephone: String? = null
        var email: String? = null
        var whatsApp: String? = null
        var recordAudioEmail: String? = null
        var sms: SMS? = null
    }


    class Social {
        var facebookPageUserName: String? = null
        var instagramId: String? = null
        var twitterHandle: String? = null
        var tiktokUsername: String? = null
        var youtubeId: String? = null
        var whatsappNumber: String? = null
    }


    class StationLocation {
        var lat: Float = 0F
        var lon: Float = 0F
    }


    /**
     * A station is both a feed model and a playable DefaultService; its gsonPostProcess copies
     * feed data into the service fields and registers the IP source.
     */
    @Suppress("UNUSED")
    class Station : DefaultService(), GsonPostProcessable {

        /**
         * Stream type that reports the configured feed delay to the tracks feed and returns false
         * from syncOnStreamMetaData.
         */
        open class StationStream(
                theMediaUrl: String?,
                theMimeType: String?,
                persistPlaybackPosition: Boolean = false,
                private val streamTrackFeedDelay: Long = 0L
        ) : DefaultService.IpSource.MediaStream(theMediaUrl, theMimeType, persistPlaybackPosition), TracksStreamBearer {
            override fun syncOnStreamMetaData(): Boolean = false
            override fun getStreamTrackFeedDelay(): Long = streamTrackFeedDelay
        }

        /**
         * The JSON key is "id", and gsonPostProcess copies the value into the service's theId.
         */
        @SerializedName("id")
        var stationId: String? = null
        var name: String? = null
        var lockScreenLogoUrl: String? = null
        var switcherSelectedLogoUrl: String? = null
        var headerLogoUrl: String? = null
        var enableTrackRating: Boolean = false
        var location: StationLocation? = null
        /**
         * Declared as ArrayList, so gsonPostProcess can append to it; features, adverts and this
         * list stay null when the feed omits them.
         */
        var audioStreams: ArrayList<AudioStream>? = null
        var features: ArrayList<Feature>? = null
        var adverts: ArrayList<Advert>? = null
        var contact: Contact? = null
        var social: Social? = null
        var bearers: List<Bearer>? = null
        var playerBgColour: String? = null

        var stationAnalyticsId: String? = null
        var stationAnalyticsCustomParameters: List<AnalyticsCustomParameter>? = null
        var trackRatingText: String? = null
        var primaryColor: String? = null
        var menuLayout: LayoutType? = null
        var style: StyleType? = null
        var loginStationVisibility: LoginFeatureVisibility? = null

        /**
         * Returns a new list of every feature of the given type in feed order, or an empty list
         * when there are none or features is null.
         */
        fun getFeatureByType(featureType: FeatureType): List<Feature> {
            val features = ArrayList<Feature>()
            this.features?.forEach { feature: Feature ->
                if (featureType == feature.type)
                    features.add(feature)
            }

            return features
        }

        /**
         * Returns the first feature whose id equals the argument, or null.
         */
        fun getFeatureById(id: String): Feature? {
            return if (features == null) null else features?.firstOrNull { id == it.id }
        }

        /**
         * Returns the value of the first parameter whose key matches, so a later duplicate key is
         * never read; the value itself may be null.
         */
        fun getStationAnalyticsCustomValue(key: String): String? {
            if (stationAnalyticsCustomParameters.isNullOrEmpty()) return null
            stationAnalyticsCustomParameters?.forEach {
                if (it.key != null && it.key == key) return it.value
            }
            return null
        }

        /**
         * Finds the first stream whose type equals "hq" or "lq"; all the HQ and LQ getters below
         * go through it, so a missing stream gives null or 0.
         */
        private fun getAudioStream(type: String): AudioStream? {
            if (audioStreams.isNullOrEmpty()) return null
            audioStreams?.forEach {
                if (it.type != null && it.type == type) return it
            }
            return null
        }

        /**
         * Keeps each bearer whose point lies strictly within its radius of the given location,
         * using Location.distanceTo in meters. Bearers with no location or point are skipped. A
         * null or empty bearer list or a null location gives null rather than an empty list.
         */
        private fun getBearersInRange(bearers: List<Bearer>?, location: Location?): List<Bearer>? {
            if (bearers.isNullOrEmpty() || location == null) return null
            val result = ArrayList<Bearer>()
            bearers.forEach { bearer ->
                if (bearer.location != null) {
                    val point = bearer.location?.point
                    val bLoc = Location("bearer location")
                    bLoc.latitude = bearer.location?.point?.lat?.toDouble() ?: 0.0
                    bLoc.longitude = bearer.location?.point?.lon?.toDouble() ?: 0.0
                    if (point != null) {
                        val distance = location.distanceTo(bLoc)
                        if (distance < (bearer.location?.radiusInMeters ?: 0f))
                            result.add(bearer)
                    }
                }
            }

            return result
        }

        /**
         * Linear scan that keeps the first bearer seen and replaces it only when cost is strictly
         * lower, so ties go to the earlier bearer; empty or null input gives null.
         */
        private fun getLowestCostBearer(bearersInRange: List<Bearer>?): Bearer? {
            if (bearersInRange.isNullOrEmpty()) return null
            var lowestCostBearer: Bearer? = null
            bearersInRange.forEach { bearer ->
                if (lowestCostBearer == null)
                    lowestCostBearer = bearer
                else if (bearer.cost < lowestCostBearer.cost)
                    lowestCostBearer = bearer
            }

            return lowestCostBearer
        }

        fun getHQStream(): String? = getAudioStream(TYPE_HQ)?.url

        fun getHQHeaders(): HTTPRequestHeaders? = getAudioStream(TYPE_HQ)?.httpRequestHeaders

        fun getHQMimeValue(): String? = getAudioStream(TYPE_HQ)?.mimeValue

        val additionalBufferDelayHQ: Long
            get() = getAudioStream(TYPE_HQ)?.androidAdditionalBufferDelay
                    ?: 0

        val playoutFeedDelayHQ: Long
            get() = getAudioStream(TYPE_HQ)?.playoutFeedDelay
                    ?: 0

        fun getHQTritonSDKConfig(): AudioStream.TritonSDKConfig? = getAudioStream(TYPE_HQ)?.tritonSDK

        fun getJWTHQ(): JWT? = getAudioStream(TYPE_HQ)?.jwt

        fun getLQStream(): String? = getAudioStream(TYPE_LQ)?.url

        fun getLQHeaders(): HTTPRequestHeaders? = getAudioStream(TYPE_LQ)?.httpRequestHeaders

        fun getLQMimeValue(): String? = getAudioStream(TYPE_LQ)?.mimeValue

        val additionalBufferDelayLQ: Long
            get() = getAudioStream(TYPE_LQ)?.androidAdditionalBufferDelay
                    ?: 0

        val playoutFeedDelayLQ: Long
            get() = getAudioStream(TYPE_LQ)?.playoutFeedDelay
                    ?: 0

        fun getLQTritonSDKConfig(): AudioStream.TritonSDKConfig? = getAudioStream(TYPE_LQ)?.tritonSDK

        fun getJWTLQ(): JWT? = getAudioStream(TYPE_LQ)?.jwt

        /**
         * Longitude of the station's location, or 0 when location is missing.
         */
        val long: Float
            get() = location?.lon ?: 0.0f

        val lat: Float
            get() = location?.lat ?: 0.0f

        val telephone: String?
            get() = contact?.telephone

        val email: String?
            get() = contact?.email

        fun getSMS(): SMS? = contact?.sms

        val whatsApp: String?
            get() = contact?.whatsApp

        /**
         * Returns the contact's recordAudioEmail value, even though the getter's name says URL.
         */
        val recordAudioUrl: String?
            get() = contact?.recordAudioEmail

        val twitterHandle: String?
            get() = social?.twitterHandle

        val facebookPageUserName: String?
            get() = social?.facebookPageUserName

        val instagramId: String?
            get() = social?.instagramId

        val tiktokId: String?
            get() = social?.tiktokUsername

        val youtubeId: String?
            get() = social?.youtubeId

        val whatsAppId: String?
            get() = social?.whatsappNumber

        /**
         * Filters by distance from the location first, then picks the cheapest; a null location
         * makes the result null.
         */
        fun getBestAvailableBearer(location: Location?): Bearer? {
            return getLowestCostBearer(getBearersInRange(bearers, location))
        }

        /**
         * Ignores location and picks the cheapest of all bearers.
         */
        val bestAvailableBearer: Bearer?
            get() = getLowestCostBearer(bearers)

        /**
         * Parses the frequency of each bearer; call it before reading Bearer.getFrequency.
         */
        fun initBearers() {
            if (bearers.isNullOrEmpty()) return
            bearers?.forEach {
                it.init()
            }
        }

        /**
         * Returns the frequency list of the first FREQUENCIES feature even when that list is null,
         * and null when no such feature exists.
         */
        val frequencies: ArrayList<Frequency>?
            get() {
                if (features.isNullOrEmpty()) return null
                features?.forEach {
                    if (it.type == FeatureType.FREQUENCIES)
                        return it.frequencies
                }
                return null
            }

        /**
         * True when any feature has type MGS, using the shared companion lookup.
         */
        fun supportsMGS(): Boolean {
            return getFeature(FeatureType.MGS, features) != null
        }

        @Throws(MalformedURLException::class)
        override fun gsonPostProcess() {
            theId = stationId
            theTitle = name

            // Set the description
            theDescription = null

            theImageUrl = lockScreenLogoUrl

            // Uses the lock-screen logo resource for this station id, or -1 when there is no id.
            theImageErrorRes = stationId?.let {
                StationLockscreenLogoImage(it).resourceId
            } ?: -1

            // The banner is only added when adverts is non-null, since tagAdvertAsType appends
            // with a safe call.
            if (getHQTritonSDKConfig() != null || getLQTritonSDKConfig() != null) { // if triton sdk is present
                setUpBanner()
            }

            // When several adverts have source IMA, the last one in the list is passed on.
            var setUpPlayerAdvert: Advert? = null
            if (adverts != null) {
                adverts!!.forEach {
                    if (it.source == AdvertSource.IMA) {
                        setUpPlayerAdvert = it
                    }
                }
            }

            val hqIp = TemplateAppCore.getHQIPBearerForStation(this, setUpPlayerAdvert)
            val lqIp = TemplateAppCore.getLQIPBearerForStation(this, setUpPlayerAdvert)
            // A source is registered only when at least one quality resolved; with both null the
            // station gets no IpSource from here.
            if (hqIp != null || lqIp != null)
                addSource(DefaultService.IpSource(hqIp, lqIp))

            // Appends the companion's single downloadsFeature object, so every station without a
            // downloads feature shares that one instance; nothing is added when features is null.
            if (getFeatureByType(FeatureType.DOWNLOADS).isEmpty()) {
                features?.add(downloadsFeature)
            }
        }

        /**
         * Builds an advert with only type and source set, so id, zone and other fields stay null.
         */
        private fun tagAdvertAsType(type: AdvertType) {
            val banner = Advert()
            banner.type = type
            banner.source = getSourceForType(type)

            adverts?.add(banner)
        }

        private fun setUpBanner() {
            tagAdvertAsType(AdvertType.BANNER)
        }

        /**
         * Returns TRITON for every advert type.
         */
        private fun getSourceForType(type: AdvertType): AdvertSource? {
            return AdvertSource.TRITON
        }


        /**
         * One feature on a station; hero slides come from either the feed defaults or dynamically
         * set images, and login visibility is checked against StartupFeedRepo.
         */
        class Feature {

            var id: String? = null
            var type: FeatureType? = null
            var title: String? = null
            var description: String? = null
            var url: String? = null
            var menuImageUrl: String? = null
            var defaultImageUrl: String? = null
            var showOnAndroidTV: Boolean? = null
            /**
             * Treats a missing showOnAndroidTV as false.
             */
            val isShowOnAndroidTV: Boolean get() = showOnAndroidTV ?: false
            /**
             * Dynamic slides set here take priority over defaultHeroImages in the heroSlides
             * getter; they are transient, so Gson does not write or read them.
             */
            fun setDynamicHeroSlides(heroImages: List<HeroSlide>?) {
                this.dynamicHeroImages = heroImages
            }

            // Non-default slides in order; now-playing slides take the default slide's image
            var heroSlides: List<HeroSlide>?
                get() {
                    // Uses the dynamic images when they are non-empty and otherwise the defaults;
                    // null or empty input is returned as it is.
                    val heroImages = if (dynamicHeroImages.isNullOrEmpty()) defaultHeroImages else dynamicHeroImages
                    if (heroImages.isNullOrEmpty()) return heroImages

                    val slides = ArrayList<HeroSlide>()
                    // The default slide is the first slide with no type or with DEFAULT_THEME_2,
                    // and it is left out of the result.
                    val defaultSlide = heroImages.firstOrNull { it.type == null || it.type == HeroType.DEFAULT_THEME_2 }
                    heroImages.forEach {
                        if (it.type != null && it.type != HeroType.DEFAULT_THEME_2) {
                            // This writes into the source slide objects. For [default url A,
                            // NOW_PLAYING_THEME_1 url B, VIDEO url C] the result is
                            // [NOW_PLAYING_THEME_1 url A, VIDEO url C].
                            if (defaultSlide != null && (it.type == HeroType.NOW_PLAYING_THEME_1 || it.type == HeroType.NOW_PLAYING_THEME_2))
                                it.url = defaultSlide.url
                            slides.add(it)
                        }
                    }
                    // When only default slides exist, one now-playing slide carrying the default's
                    // url is made: HOME_TWO_NOW_PLAYING for HOME2 features and NOW_PLAYING_THEME_1
                    // otherwise.
                    if (slides.size == 0 && defaultSlide != null) {
                        val slide = HeroSlide()
                        slide.type = if (type == FeatureType.HOME2) HeroType.HOME_TWO_NOW_PLAYING else HeroType.NOW_PLAYING_THEME_1
                        slide.url = defaultSlide.url
                        slides.add(slide)
                    }
                    // Each read gives every returned slide a new random UUID, so ids do not stay
                    // the same from one read to the next.
                    slides.forEach { it.assignId() }
                    return slides
                }
                set(heroSlides) {
                    // The setter writes defaultHeroImages, so reading the getter back returns a
                    // filtered and rewritten list, not the list that was set.
                    this.defaultHeroImages = heroSlides
                }
            var rows: Int = 0
            var openLinksInExternalBrowser: Boolean = false
            var limitFeeds: Boolean = false
            var numFeedsToLoadAtStartup: Int = 0
            var layout: LayoutType? = null
            var showOnMenu: Boolean = false
            var showOnHome: Boolean = false
            var showOnHomePage: Boolean = false
            var swipeableOnHomePage: Boolean = false
            var enableMetadataSync: Boolean = false
            var metadataStructure: String? = null
            var displaySeriesOnHomepage: Boolean = false
            var excludeNowPlayingOnHomeScreen: Boolean = false
            var menuAlarmEnabledIconUrl: String? = null
            var menuAlarmDisabledIconUrl: String? = null
            var apps: ArrayList<Station.App>? = null
            var feeds: ArrayList<Station.Feed>? = null
            var links: ArrayList<Station.Link>? = null
            var frequencies: ArrayList<Station.Frequency>? = null
            var adverts: ArrayList<Advert>? = null
            /**
             * Drives shouldLockForLoginState and shouldShowForLoginState; a null value means the
             * feature is shown whenever login exists.
             */
            var loginFeatureVisiblity: LoginFeatureVisibility? = null
            var downloadsEnabled: Boolean = false
            var defaultHeroImages: List<HeroSlide>? = null
            @Transient var dynamicHeroImages: List<HeroSlide>? = null
            var heroIconsColor: String? = null
            var searchUrl: String? = null
            var useNativeView: Boolean = false
            var videoOrientationAndroid: Orientation? = null

            // transient data
            @Suppress("unused")
            var failed: Boolean? = null

            /**
             * Returns the first advert of the given type on this feature, or null when there is
             * none or the list is empty.
             */
            fun getAdvertByType(type: AdvertType) = if (adverts.isNullOrEmpty()) null else adverts?.firstOrNull {
                it.type == type
            }

            /**
             * DEFAULT_THEME_2 always returns the first slide's url; any other type returns the
             * first matching slide's url, or falls back to the first slide's url when none
             * matches.
             */
            fun getDefaultHeroImage(heroType: HeroType): String? {
                val heroImages = defaultHeroImages
                if (heroImages.isNullOrEmpty()) return null
                if (heroType == HeroType.DEFAULT_THEME_2) return heroImages[0].url
                heroImages.forEach {
                    if (it.type == heroType) return it.url
                }
                return heroImages[0].url
            }

            /**
             * Like getDefaultHeroImage, but it returns null instead of the first slide when no
             * slide matches and when heroType is null.
             */
            fun getDefaultHeroSlide(heroType: HeroType?): HeroSlide? {
                val heroImages = defaultHeroImages
                if (!heroImages.isNullOrEmpty() && heroType != null) {
                    if (heroType == HeroType.DEFAULT_THEME_2) return heroImages[0]
                    heroImages.forEach {
                        if (it.type == heroType) return it
                    }
                }
                return null
            }

            /**
             * Bounds-checked access: a negative or too-large index gives null instead of throwing.
             */
            fun getFeed(index: Int): Station.Feed? {
                val feeds = this.feeds
                return if (feeds != null && index < feeds.size && index >= 0) feeds[index] else null
            }

            fun getFeedById(id: String): Station.Feed? {
                return feeds?.firstOrNull { id == it.id }
            }

            /**
             * Locked only when StartupFeedRepo reports login, visibility is LOCKED and the user is
             * logged out.
             */
            fun shouldLockForLoginState(isLoggedIn: Boolean): Boolean {
                return StartupFeedRepo.hasLogin() && loginFeatureVisiblity == LoginFeatureVisibility.LOCKED && !isLoggedIn
            }

            /**
             * Without login, it always returns false. Otherwise null, ALWAYS and LOCKED show the
             * feature, and WHEN_LOGGED_IN or WHEN_LOGGED_OUT show it only in the matching state.
             */
            fun shouldShowForLoginState(isLoggedIn: Boolean): Boolean {
                if (!StartupFeedRepo.hasLogin()) return false
                val visibility = loginFeatureVisiblity
                return visibility == null || visibility == LoginFeatureVisibility.ALWAYS ||
                        visibility == LoginFeatureVisibility.LOCKED ||
                        (visibility == LoginFeatureVisibility.WHEN_LOGGED_IN && isLoggedIn) ||
                        (visibility == LoginFeatureVisibility.WHEN_LOGGED_OUT && !isLoggedIn)
            }

            class HeroSlide {

                var id: String? = null
                var type: HeroType? = null
                var title: String? = null
                var url: String? = null
                var linkUrl: String? = null
                var videoUrl: String? = null

                override fun toString() = "HeroSlide{" +
                        "type=" + type +
                        ", title='" + title + '\'' +
                        ", url='" + url + '\'' +
                        ", linkUrl='" + linkUrl + '\'' +
                        ", videoUrl='" + videoUrl + '\'' +
                        '}'

                /**
                 * Called by the heroSlides getter on each read, so ids are replaced each time.
                 */
                internal fun assignId() {
                    this.id = UUID.randomUUID().toString()
                }

                companion object {
                    fun getInstance(): HeroSlide {
                        return HeroSlide()
                    }
                }
            }

        }


        class Feed {
            var id: String? = null
            var firebaseTopicId: String? = null
            var title: String? = null
            var description: String? = null
            var url: String? = null
            var thumbnailImageUrl: String? = null
            var playParameters: String? = null
            var downloadParameters: String? = null

            // transient data
            @Suppress("unused")
            var failed: Boolean? = null
        }


        class App {
            var title: String? = null
            var imageUrl: String? = null
            var appleAppStoreUrl: String? = null
            var appleDeepLinkUrl: String? = null
            var googlePlayUrl: String? = null
            var googleDeepLinkUrl: String? = null
            var androidPackageId: String? = null
        }


        class Link {
            var title: String? = null
            var url: String? = null
            var thumbnailImageUrl: String? = null
        }


        /**
         * A transmitter entry from the FREQUENCIES feature; frequency stays a string, unlike
         * Bearer.freq.
         */
        class Frequency {
            var frequency: String? = null
            var location: String? = null
            var name: String? = null
            var latitude: Double = 0.toDouble()
            var longitude: Double = 0.toDouble()
        }


        /**
         * Stream type keys that getAudioStream compares against AudioStream.type.
         */
        companion object {
            const val TYPE_HQ = "hq"
            const val TYPE_LQ = "lq"
        }

    }


    /**
     * Run after deserialization: it makes analytics a non-null list that holds at least one
     * FIREBASE entry, then sets the Google and Facebook login flags from the credentials block.
     * When login is null, the flag assignments do nothing.
     */
    override fun gsonPostProcess() {

        // Set up analytics configuration
        if (analytics == null) {
            analytics = ArrayList()
        }
        var containsFirebase = false
        if (analytics != null) {
            for (analytic in analytics!!) {
                if (analytic.type == AnalyticsType.FIREBASE) {
                    containsFirebase = true
                }
            }
            if (!containsFirebase) {
                // The added entry has only its type set, so platform is null and
                // getAnalytics(FIREBASE) finds it on Android.
                val firebaseAnalytics = Analytics()
                firebaseAnalytics.type = AnalyticsType.FIREBASE
                analytics!!.add(firebaseAnalytics)
            }
        }

        login?.loginIdpGoogle = login?.proserLoginConfig?.snIdGoogle != null
        login?.loginIdpFacebook = login?.proserLoginConfig?.snIdFacebook != null
    }

    var live: Boolean? = null
    var dynamicApiEnabled: Boolean = false
    var displayAlbumArtOnLockScreen: Boolean = false
    var launchOnPrimaryStation: Boolean? = null
    var maskMenuIcons: Boolean? = null
    var hqStreamSettings: Boolean? = null
    var autoplayEnabledByDefault: Boolean? = null
    var cmp: CMP? = null
    var androidPackageId: String? = null
    var iosBundleId: String? = null
    var userAgent: String? = null
    var area: AreaConfig? = null
    var userSelectDefaultStation: UserSelectDefaultStationDefinition? = null
    var pushNotification: PushNotification? = null
    var appStore: AppStore? = null
    var images: Images? = null
    var chromecastReceiver: Chromecast? = null
    var dynamicLink: DynamicLink? = null
    var rating: Rating? = null
    var obleNoSdk: ObleNoSdk? = null
    var analytics: ArrayList<Analytics>? = null
    var stations: ArrayList<Station>? = null
    var nineGroupLoginSSO: NineGroupSSOLogin? = null
    var login: Login? = null
    var termsUrl: String? = null
    var privacyUrl: String? = null
    var stationSelectionUsesLocation: Boolean = false
    var privacyConsentRequired: Boolean = false
    var languageCode: String? = null
    /**
     * An empty or missing languageCode gives the device default; otherwise stringToLocale maps the
     * code.
     */
    val appLocale: Locale?
        get() {
            return if (languageCode.isNullOrEmpty()) {
                Locale.getDefault()
            } else stringToLocale(languageCode)
        }

    /**
     * Returns null when pushNotification is absent, otherwise its sender id, which may itself be
     * null.
     */
    fun getGCMSenderId(): String? {
        return if (pushNotification == null) null else pushNotification!!.gcmSenderId
    }


    val areas: List<Area>?
        get() = if (area == null || area?.areas == null) {
            null
        } else area?.areas


    /**
     * True only when receiverId exists and is non-empty, so "" disables Chromecast.
     */
    val isChromecastEnabled: Boolean
        get() = !(chromecastReceiver == null || chromecastReceiver?.receiverId == null || chromecastReceiver?.receiverId!!.isEmpty())


    val chromecastAppId: String?
        get() = if (chromecastReceiver == null) {
            null
        } else chromecastReceiver!!.receiverId


    /**
     * Returns 0 when stations is null.
     */
    val numberOfStations: Int
        get() = if (stations == null) 0 else stations!!.size


    val areaConfig: AreaConfig?
        get() = area


    val isPrivacyConsentRequired: Boolean
        get() = privacyConsentRequired


    val obleNoSDK: ObleNoSdk?
        get() = obleNoSdk


    val additionalImages: Images?
        get() = images


    val menuSettingsIconUrl: String?
        get() = if (this.images == null) {
            null
        } else this.images?.menuSettingsIconUrl


    val menuAlarmDisabledIconUrl: String?
        get() = if (this.images == null) {
            null
        } else this.images?.menuAlarmDisabledIconUrl


    val menuAlarmEnabledIconUrl: String?
        get() = if (this.images == null) {
            null
        } else this.images?.menuAlarmEnabledIconUrl


    fun getLockScreenLogo(stationIdx: Int): String? {
        val station = getStation(stationIdx)
            ?: return null
        return station.lockScreenLogoUrl
    }


    fun getTwitterHandle(stationIdx: Int): String? {
        val station = getStation(stationIdx)
            ?: return null
        return station.twitterHandle
    }


    /**
     * An invalid index gives "#FFFFFF", but a valid station without primaryColor gives null.
     */
    fun getPrimaryColor(stationIdx: Int): String? {
        return if (stations == null || stationIdx < 0 || stationIdx >= stations!!.size)
            "#FFFFFF"
        else stations!![stationIdx].primaryColor
    }


    /**
     * An invalid index gives null, not a default colour.
     */
    fun getPlayerBgColor(stationIdx: Int): String? {
        return if (stations == null || stationIdx < 0 || stationIdx >= stations!!.size) null else stations!![stationIdx].playerBgColour
    }


    fun getMenuLayout(stationIdx: Int): LayoutType? {
        val station = getStation(stationIdx)
            ?: return null
        return station.menuLayout
    }


    /**
     * Collects station adverts with a non-null source, then those of each feature. It returns null
     * when the station id is unknown or the station's own adverts list is null, even if features
     * carry adverts.
     */
    fun getAdverts(stationId: String): ArrayList<Advert>? {
        val station = getStationById(stationId) ?: return null
        if (station.adverts == null) return null

        val adverts = ArrayList<Advert>()
        station.adverts?.forEach {
            if (it.source != null)
                adverts.add(it)
        }

        station.features?.forEach {
            if (it.adverts != null) it.adverts?.forEach {
                if (it.source != null)
                    adverts.add(it)
            }
        }
        return adverts
    }


    /**
     * Never returns null: an unknown station or no matches gives an empty list.
     */
    fun getAdvertsBySource(source: AdvertSource, stationId: String): ArrayList<Advert> {
        val adverts = getAdverts(stationId)
        val results = ArrayList<Advert>()

        if (adverts == null) return results
        adverts.forEach {
            if (it.source == source) results.add(it)
        }
        return results
    }


    /**
     * Returns every advert of the type from station and feature adverts, or an empty list.
     */
    fun getAdvertByType(type: AdvertType, stationId: String): List<Advert> {
        val adverts = getAdverts(stationId) ?: return emptyList()

        val results = ArrayList<Advert>()
        adverts.forEach {
            if (it.type == type) results.add(it)
        }
        return results
    }


    /**
     * Looks only at the station's own adverts and returns the id of the first one that has the
     * given type and a non-null source; an invalid index gives null.
     */
    fun getAdvertId(type: AdvertType, stationIdx: Int): String? {
        val station = getStation(stationIdx)
        station?.adverts?.forEach {
            if (it.type == type)
                if (it.source != null) return it.id
        }
        return null
    }


    /**
     * False when no Android-usable GOOGLE analytics entry exists.
     */
    fun googleAdvertisingFeaturesEnabled(): Boolean {
        val analytics = getAnalytics(AnalyticsType.GOOGLE) ?: return false
        return analytics.enableAdvertisingFeatures
    }


    /**
     * Returns the first entry of the type whose platform is null or exactly "android", so
     * "Android" with a capital letter does not match.
     */
    fun getAnalytics(type: AnalyticsType): Analytics? {
        if (analytics == null) return null
        analytics!!.forEach {
            if ((it.platform == null || it.platform == "android") && it.type == type)
                return it
        }
        return null
    }


    fun googlePlayStoreUrl(): String? {
        return if (appStore == null) null else appStore!!.googlePlayUrl
    }


    fun hasAreas(): Boolean {
        return areas != null && areas?.isNotEmpty()!!
    }


    /**
     * Scans HQ then LQ stream urls of each station for the "#LAT#" or "#LON#" placeholder and
     * stops at the first hit.
     */
    fun checkStationUrlsForLatLonParameters(): Boolean {

        // Return true if one of the streams asks for LAT, LON info

        Logger.d(this, "checkStationUrlsForLatLonParameters()")
        if (stations == null) {
            return false
        }
        for (station in stations!!) {
            val streamUrl = station.getHQStream()
            Logger.d(this, "streamUrl: $streamUrl")
            if (streamUrl != null && (streamUrl.contains("#LAT#") || streamUrl.contains("#LON#")))
                return true

            val streamUrlLQ = station.getLQStream()
            if (streamUrlLQ != null && (streamUrlLQ.contains("#LAT#") || streamUrlLQ.contains("#LON#")))
                return true
        }

        return false
    }


    /**
     * getOrNull makes negative and out-of-range indexes return null.
     */
    fun getStation(stationIdx: Int): Station? {
        return stations?.getOrNull(stationIdx)
    }


    /**
     * Linear scan that returns the first station with a matching id.
     */
    fun getStationById(id: String): Station? {
        if (stations == null) return null
        for (station in stations!!) {
            if (id == station.stationId) {
                return station
            }
        }
        return null
    }


    /**
     * Returns -1 when stations is null or the station is not in the list.
     */
    fun getIndexForStation(content: Station?): Int {
        return if (stations == null) -1 else stations!!.indexOf(content)
    }


    /**
     * Returns the station's features list as it is, which may be null.
     */
    fun getCyreZo(stationIdx: Int): ArrayList<Station.Feature>? {
        val station = getStation(stationIdx)
            ?: return null
        return station.features
    }


    /**
     * An unknown id or a null features list gives a new empty list.
     */
    fun getFeaturesForStation(id: String): List<Station.Feature> {
        return getStationById(id)?.features ?: ArrayList()
    }


    /**
     * Takes the apps of the first OTHER_APPS feature on the station at this index.
     */
    fun getOtherApps(stationIdx: Int): ArrayList<Station.App>? {
        return getFeature(FeatureType.OTHER_APPS, getCyreZo(stationIdx))?.apps
    }


    /**
     * An empty feeds list is turned into null.
     */
    fun getFeatureFeeds(feature: Station.Feature?): ArrayList<Station.Feed>? {
        val feeds = feature?.feeds
        return if (feeds.isNullOrEmpty()) null else feeds
    }


    fun getFeatureFeed(feature: Station.Feature?, feedIdx: Int): Station.Feed? {
        val feeds = feature?.feeds
        return if (feeds != null && feedIdx < feeds.size && feedIdx >= 0) feeds[feedIdx] else null
    }


    /**
     * The flag was set in gsonPostProcess from the credentials block, and hasLogin() must also
     * hold.
     */
    fun hasLoginIdpGoogle(): Boolean {
        return hasLogin() && login?.loginIdpGoogle ?: false
    }


    fun hasLoginIdpEmail(): Boolean {
        return hasLogin() && login?.loginIdpPassword ?: false
    }


    fun hasLoginIdpFacebook(): Boolean {
        return hasLogin() && login?.loginIdpFacebook ?: false
    }


    /**
     * True when a login block exists and loginApp is not NONE; a null loginApp counts as login
     * enabled.
     */
    fun hasLogin(): Boolean {
        return login != null && login?.loginApp != LoginType.NONE
    }


    fun getEmailVerificationDeadline(): Int {
        return if (!hasLogin())
            0
        else
            login?.loginIdpPasswordValidationRequirement ?: 0
    }


    fun getLoginIntroText(): String? {
        return if (!hasLogin()) null else login?.loginIntroText
    }


    fun getLoginAgeFormat(): LoginAgeFormat? {
        return if (hasLogin()) login?.loginRegisterAgeFormat else null
    }


    fun getLoginMarketingText(): String? {
        return if (!hasLogin()) null else login?.loginRegisterMarketingText
    }


    /**
     * With login on, only REQUIRED gives true; with login off, it gives false.
     */
    fun isLoginRequired(): Boolean? {
        return if (hasLogin()) login?.loginApp == LoginType.REQUIRED else false
    }


    /**
     * With login on, a null loginRegisterMarketing counts as requested, because null differs from
     * NONE.
     */
    fun isLoginMarketingRequested(): Boolean? {
        return if (hasLogin()) login?.loginRegisterMarketing != LoginType.NONE else false
    }


    fun isLoginMarketingRequired(): Boolean {
        return if (hasLogin()) login?.loginRegisterMarketing == LoginType.REQUIRED else false
    }


    /**
     * Same rule for age: with login on, null counts as requested.
     */
    fun isLoginAgeRequested(): Boolean? {
        return if (hasLogin()) login?.loginRegisterAge != LoginType.NONE else false
    }


    fun isLoginAgeRequired(): Boolean {
        return if (hasLogin()) login?.loginRegisterAge == LoginType.REQUIRED else false
    }


    /**
     * Same rule for gender: with login on, null counts as requested.
     */
    fun isLoginGenderRequested(): Boolean? {
        return if (hasLogin()) login?.loginRegisterGender != LoginType.NONE else false
    }


    fun isLoginGenderRequired(): Boolean {
        return if (hasLogin()) login?.loginRegisterGender == LoginType.REQUIRED else false
    }


    fun getFrequencies(stationIdx: Int): ArrayList<Station.Frequency>? {
        val station = getStation(stationIdx) ?: return null
        return station.frequencies
    }


    /**
     * True only when baseUrl, callbackUri and clientId are all non-null and non-empty.
     */
    fun hasNineGroupSSOLogin(): Boolean {
        return if (this.nineGroupLoginSSO == null) {
            false
        } else
            this.nineGroupLoginSSO?.baseUrl != null && !this.nineGroupLoginSSO?.baseUrl!!.isEmpty() && this.nineGroupLoginSSO?.callbackUri != null && !this.nineGroupLoginSSO?.callbackUri!!.isEmpty() && this.nineGroupLoginSSO?.clientId != null && !this.nineGroupLoginSSO?.clientId!!.isEmpty()

    }


    /**
     * Parses the bearer frequencies of every station; run it after deserialization and before
     * reading frequencies from Bearer.getFrequency.
     */
    fun initBearers() {
        if (stations.isNullOrEmpty()) return
        stations?.forEach {
            it.initBearers()
        }
    }


    /**
     * A missing maskMenuIcons counts as true.
     */
    fun maskMenuIcons(): Boolean {
        if (this.maskMenuIcons == null) {
            return true
        }
        return this.maskMenuIcons as Boolean
    }


    /**
     * Matches the code ignoring case, so "ES" gives es_ES. It returns null for null input and the
     * device default for any code not listed.
     */
    fun stringToLocale(language: String?): Locale? {
        if (language == null) return null
        if (language.equals("en", ignoreCase = true))
            return Locale.ENGLISH
        if (language.equals("el", ignoreCase = true))
            return Locale("el", "EL")
        if (language.equals("es", ignoreCase = true))
            return Locale("es", "ES")
        if (language.equals("ms", ignoreCase = true)) // Malay
            return Locale("ms", "MS")
        if (language.equals("zh", ignoreCase = true))
            return Locale.SIMPLIFIED_CHINESE
        if (language.equals("ru", ignoreCase = true))
            return Locale("ru", "RU")
        if (language.equals("et", ignoreCase = true))
            return Locale("et", "ET")
        if (language.equals("fr", ignoreCase = true))
            return Locale.FRENCH
        if (language.equals("ja", ignoreCase = true))
            return Locale.JAPANESE
        return if (language.equals("pt", ignoreCase = true)) Locale("pt", "PT") else Locale.getDefault()
    }

    class NineGroupSSOLogin : Serializable {
        var baseUrl: String? = null
        var clientId: String? = null
        var callbackUri: String? = null
    }

    class UserSelectDefaultStationDefinition {
        var title: String? = null
    }

    companion object {

        /**
         * Returns the first feature of the given type; a null type or list gives null.
         */
        fun getFeature(type: FeatureType?, features: ArrayList<Station.Feature>?): Station.Feature? {
            if (type == null || features == null)
                return null
            for (f in features) {
                if (f.type == type)
                    return f
            }

            return null
        }

        /**
         * A mutable shared list holding the six hero types filled in by the second init block.
         */
        var stationMetadataHeroTypes = ArrayList<HeroType>()

        /**
         * A single feature object that Station.gsonPostProcess appends to every station lacking a
         * downloads feature, so a change to it is seen by all those stations.
         */
        val downloadsFeature: Station.Feature

        /**
         * Companion init blocks run in declaration order when the companion is first used, before
         * downloadsFeature or the hero type list can be read.
         */
        init {
            val feature = Station.Feature()
            feature.type = FeatureType.DOWNLOADS
            feature.loginFeatureVisiblity = LoginFeatureVisibility.ALWAYS
            feature.downloadsEnabled = true
            downloadsFeature = feature
        }

        init {
            stationMetadataHeroTypes.add(HeroType.NOW_PLAYING_THEME_1)
            stationMetadataHeroTypes.add(HeroType.SCHEDULE_THEME_1)
            stationMetadataHeroTypes.add(HeroType.TRACKS_THEME_1)
            stationMetadataHeroTypes.add(HeroType.NOW_PLAYING_THEME_2)
            stationMetadataHeroTypes.add(HeroType.HOME_TWO_NOW_PLAYING)
            stationMetadataHeroTypes.add(HeroType.NOW_PLAYING_THEME_3)
        }

    }

}
