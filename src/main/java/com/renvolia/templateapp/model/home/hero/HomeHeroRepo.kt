package com.renvolia.templateapp.model.home.hero

import app.share2.PhoneActions
import app.share2.ShareSender
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.metadata.MetaDataRepo
import com.renvolia.templateapp.core.metadata.MetaDataState
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.startup.Startup.HeroType
import com.renvolia.templateapp.core.startup.Startup.HeroType.*
import com.renvolia.templateapp.core.tracks.NowPlaying
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.core.tracks.TracksFeedRepo
import logging.d
import logging.w

object HomeHeroRepo {

    // home
    private val homeHeroTypes: ArrayList<HeroType> = arrayListOf(
        DEFAULT_THEME_1,
        DEFAULT_THEME_2,
        NOW_PLAYING_THEME_1,
        NOW_PLAYING_THEME_2,
        NOW_PLAYING_THEME_3,
        IMAGE_THEME_1,
        VIDEO,
        WEBLINK_THEME_1,
        SCHEDULE_THEME_1,
        TRACKS_THEME_1,
        PODCASTS_THEME_1,
        LATEST_NEWS_THEME_1,
        LATEST_PODCAST_THEME_1,
    )

    // home2
    private val home2HeroTypes: ArrayList<HeroType> = arrayListOf(
        Startup.HeroType.HOME_TWO_NOW_PLAYING,
        Startup.HeroType.HOME_TWO_VIDEO,
    )

    // variables
    private var homeFeatureType: Startup.FeatureType = Startup.FeatureType.HOME

    // region Hero Management

    /**
     * List of hero slides
     */
    val heroSlides: MutableLiveData<List<Startup.Station.Feature.HeroSlide>> = MutableLiveData<List<Startup.Station.Feature.HeroSlide>>()

    /**
     * Filters out hero slides which are not relevant to home_one or home_two depending on metadata current state
     */
    private fun filterHeroSlides(
        heroState: MetaDataState,
        heroSlides: List<Startup.Station.Feature.HeroSlide>
    ): List<Startup.Station.Feature.HeroSlide> {

        // The result is always a fresh list in the station's slide order, except for the optional
        // default slide at the front. The input list is never modified.
        val validSlides: ArrayList<Startup.Station.Feature.HeroSlide> = arrayListOf()

        when (heroState) {
            // Unknown metadata state keeps no slides. needsDefaultSlide then sees an empty list,
            // so the result is just the default slide.
            MetaDataState.STATE_UNKNOWN -> { /* unknown state - no items */
            }
            MetaDataState.STATE_ONE -> {
                // latest_podcast, latest_news, weblink, video, now_playing(2), default, image_banner, schedule, tracks
                // filter out podcast_grid
                for (slide in heroSlides) if (slide.type != PODCASTS_THEME_1) if (isSlideValidForFeature(
                        slide.type,
                        homeFeatureType
                    )
                ) validSlides.add(slide)
            }
            MetaDataState.STATE_TWO -> {
                // latest_podcast, latest_news, weblink, video, now_playing(2), default, image_banner, tracks
                // filter out podcast_grid and schedule
                for (slide in heroSlides) if (slide.type != PODCASTS_THEME_1) if (slide.type != SCHEDULE_THEME_1) if (isSlideValidForFeature(
                        slide.type,
                        homeFeatureType
                    )
                ) validSlides.add(slide)
            }
            MetaDataState.STATE_THREE -> {
                // latest_podcast, latest_news, weblink, video, now_playing(2), default, image_banner, schedule
                // filter out podcast_grid and tracks
                for (slide in heroSlides) if (slide.type != PODCASTS_THEME_1) if (slide.type != TRACKS_THEME_1) if (isSlideValidForFeature(
                        slide.type,
                        homeFeatureType
                    )
                ) validSlides.add(slide)
            }
            // STATE_FOUR is the only state that also drops NOW_PLAYING_THEME_2. Every state
            // additionally applies isSlideValidForFeature, so types outside the current home
            // layout's list are always dropped.
            MetaDataState.STATE_FOUR -> {
                // latest_podcast, latest_news, weblink, video, now_playing(1), default, image_banner
                // filter out podcast_grid, schedule, tracks, and now_playing(2)
                for (slide in heroSlides) if (slide.type != PODCASTS_THEME_1) if (slide.type != SCHEDULE_THEME_1) if (slide.type != TRACKS_THEME_1) if (slide.type != NOW_PLAYING_THEME_2) if (isSlideValidForFeature(
                        slide.type,
                        homeFeatureType
                    )
                ) validSlides.add(slide)
            }
            // STATE_FIVE and STATE_SIX apply the same exclusions. Both keep PODCASTS_THEME_1,
            // which every other state removes.
            MetaDataState.STATE_FIVE -> {
                // latest_podcast, latest_news, weblink, video, podcast_grid, default, image_banner, now_playing(2)
                // filter out schedule, tracks
                for (slide in heroSlides) if (slide.type != SCHEDULE_THEME_1) if (slide.type != TRACKS_THEME_1) if (isSlideValidForFeature(
                        slide.type,
                        homeFeatureType
                    )
                ) validSlides.add(slide)
            }
            MetaDataState.STATE_SIX -> {
                // latest_podcast, latest_news, weblink, video, podcast_grid, default, image_banner
                // filter out schedule, tracks
                for (slide in heroSlides) if (slide.type != SCHEDULE_THEME_1) if (slide.type != TRACKS_THEME_1) if (isSlideValidForFeature(
                        slide.type,
                        homeFeatureType
                    )
                ) validSlides.add(slide)
            }
        }

        // inject a standard default slide
        if (needsDefaultSlide(
                homeFeatureType,
                validSlides,
                heroSlides
            )
        ) {
            val defaultSlide = Startup.Station.Feature.HeroSlide()
            // The theme is chosen from the unfiltered station slides, not the filtered ones. A
            // layout that contains NOW_PLAYING_THEME_2 gets DEFAULT_THEME_2 even in STATE_FOUR,
            // where that slide itself is removed.
            if (containsNowPlayingTheme2Slide(heroSlides)) {
                val type = DEFAULT_THEME_2
                defaultSlide.url = TemplateAppCore.getDefaultHeroImage(type)
                defaultSlide.type = type
            } else {
                val type = DEFAULT_THEME_1
                defaultSlide.url = TemplateAppCore.getDefaultHeroImage(type)
                defaultSlide.type = type
            }
            // The default slide is inserted at index 0 so it leads the carousel. Only one default
            // slide is ever added per filter pass.
            validSlides.add(
                0,
                defaultSlide
            )
        }

        return validSlides
    }

    private fun refreshHeroSlides() {
        heroSlides.value = filterHeroSlides(
            MetaDataRepo.getCurrentMetaDataState(),
            TemplateAppCore.currentStationHomeHeroSlides
        )
    }

    /**
     * Determine whether we need to inject a standard default slide
     */
    private fun needsDefaultSlide(
        homeFeatureType: Startup.FeatureType,
        validSlides: List<Startup.Station.Feature.HeroSlide>,
        heroSlides: List<Startup.Station.Feature.HeroSlide>
    ): Boolean {
        // An empty filtered list always gets a default slide, even on HOME2. Otherwise HOME2 never
        // injects one, and HOME injects only when the station layout has a metadata-driven slide
        // that the current state filtered out, so the carousel keeps a placeholder where that
        // slide would have been.
        return if (validSlides.isEmpty()) true else if (homeFeatureType == Startup.FeatureType.HOME2) false else {

            // check if metadata slide in raw layout
            var containsAMetaDataSlide = false
            // This detects a metadata-driven slide anywhere in the raw station layout, using the
            // type list from Startup.
            for (slide in heroSlides) if (Startup.stationMetadataHeroTypes.contains(slide.type)) containsAMetaDataSlide =
                true

            // check if metadata slide in filtered layout
            var containsAMetaDataSlideVisibleForCurrentState = false
            for (slide in validSlides) if (Startup.stationMetadataHeroTypes.contains(slide.type)) containsAMetaDataSlideVisibleForCurrentState =
                true

            // has metadata slide in raw layout but not in filtered! - inject default slide
            containsAMetaDataSlide && !containsAMetaDataSlideVisibleForCurrentState
        }
    }

    /**
     * Check if slides contain a now playing theme 2 slide
     */
    private fun containsNowPlayingTheme2Slide(heroSlides: List<Startup.Station.Feature.HeroSlide>): Boolean {
        // The empty check changes nothing, since the loop below already returns false for an empty
        // list.
        return if (heroSlides.isEmpty()) false else {
            for (slide in heroSlides) if (slide.type == NOW_PLAYING_THEME_2) return true
            false
        }
    }

    /**
     * Determine whether hero slide should be included based on which home layout we are currently on
     */
    private fun isSlideValidForFeature(
        heroType: HeroType?,
        homeFeatureType: Startup.FeatureType
    ): Boolean {
        return when (homeFeatureType) {
            // Any feature type other than HOME or HOME2 rejects every slide. A null hero type is
            // never in either list, so it is rejected too.
            Startup.FeatureType.HOME -> homeHeroTypes.contains(heroType)
            Startup.FeatureType.HOME2 -> home2HeroTypes.contains(heroType)
            else -> false
        }
    }

    // endregion

    // region Ad Handling

    /**
     * Should we enable ad actions for this hero slide
     */
    fun isAdActionsSupported(
        slide: Startup.Station.Feature.HeroSlide?,
        track: NowPlaying?
    ): Boolean {
        // Ad actions apply only to NOW_PLAYING_THEME_2 slides whose current track type is exactly
        // "spot". A null slide or a null track gives false.
        return if (slide?.type == NOW_PLAYING_THEME_2)
            track?.trackType == "spot"
        else false
    }

    // endregion

    // region Stations
    fun onSwitchStation() {
        // Switching station re-filters with the current metadata state. It does not re-read the
        // home feature type; only init and setHomeFeatureType change that.
        refreshHeroSlides()
    }
    // endregion

    // region Actions
    /**
     * Get action string for current now playing track.
     */
    fun getCallActionTitle(slide: Startup.Station.Feature.HeroSlide?): String {
        // On an ad slide whose track has no TEL description this returns an empty string. It does
        // not fall back to the localized "call studio" string.
        if (isAdActionsSupported(slide, TracksFeedRepo.getCurrentNowPlaying())) {
            val format: String? = TracksFeedRepo.getCurrentNowPlaying()?.getLinkDescriptionForType(TrackType.LinkType.TEL)
            return format ?: ""
        }

        return LanguagesFeedRepo.strings.options_menu_call_studio ?: ""
    }

    /**
     * Get action string for current now playing track.
     */
    fun getEmailActionTitle(slide: Startup.Station.Feature.HeroSlide?): String {
        if (isAdActionsSupported(slide, TracksFeedRepo.getCurrentNowPlaying())) {
            val format: String? = TracksFeedRepo.getCurrentNowPlaying()?.getLinkDescriptionForType(TrackType.LinkType.EMAIL)
            return format ?: ""
        }

        return LanguagesFeedRepo.strings.options_menu_email ?: ""
    }

    /**
     * Get action string for current now playing track.
     */
    fun getSmsActionTitle(slide: Startup.Station.Feature.HeroSlide?): String {
        if (isAdActionsSupported(slide, TracksFeedRepo.getCurrentNowPlaying())) {
            val format: String? = TracksFeedRepo.getCurrentNowPlaying()?.getLinkDescriptionForType(TrackType.LinkType.SMS)
            return format ?: ""
        }

        return LanguagesFeedRepo.strings.options_menu_sms ?: ""
    }

    /**
     * Get current now playing phone number or station default phone number
     */
    fun getPhoneNumberForSlide(slide: Startup.Station.Feature.HeroSlide?): PhoneActions? {
        // For ad slides the track's own TEL link wins. A parse failure returns null instead of
        // falling back to the station number. If the track or its link is null, the station
        // telephone is used.
        if (isAdActionsSupported(slide, TracksFeedRepo.getCurrentNowPlaying())) {
            TracksFeedRepo.getCurrentNowPlaying()?.let {
                val format: String? = it.getLinkUrlForType(TrackType.LinkType.TEL)
                format?.let { telUrl ->
                    try {
                        val phoneUri: Uri = Uri.parse(telUrl)
                        return PhoneActions(phoneUri)
                    } catch (e: Exception) {
                        w(telUrl, e, "Error invoking dialer")
                        return null
                    }
                }
            }
        }

        return TemplateAppCore.currentStationTelephone?.let { PhoneActions(it) }
    }

    /**
     * Get current now playing sms number or station default sms number
     */
    fun getSmsNumberForSlide(slide: Startup.Station.Feature.HeroSlide?): PhoneActions? {
        // Same precedence as the phone case, using the track's SMS link. A parse failure returns
        // null rather than the station SMS number.
        if (isAdActionsSupported(slide, TracksFeedRepo.getCurrentNowPlaying())) {
            TracksFeedRepo.getCurrentNowPlaying()?.let {
                val format: String? = it.getLinkUrlForType(TrackType.LinkType.SMS)
                format?.let { smsUrl ->
                    try {
                        val messageUri: Uri = Uri.parse(smsUrl)
                        return PhoneActions(messageUri)
                    } catch (e: Exception) {
                        w(smsUrl, e, "Error invoking messaging app")
                        return null
                    }
                }
            }
        }

        return TemplateAppCore.currentStationSMSNumber?.let { PhoneActions(it) }
    }

    /**
     * Get current now playing email or station default email
     */
    fun getEmailForSlide(slide: Startup.Station.Feature.HeroSlide?): ShareSender? {
        // Same precedence as the phone case, using the track's EMAIL link. The station fallback
        // wraps the single address in a one-element array.
        if (isAdActionsSupported(slide, TracksFeedRepo.getCurrentNowPlaying())) {
            TracksFeedRepo.getCurrentNowPlaying()?.let {
                val format: String? = it.getLinkUrlForType(TrackType.LinkType.EMAIL)
                format?.let { email ->
                    try {
                        val emailUri: Uri = Uri.parse(email)
                        return ShareSender(emailUri)
                    } catch (e: Exception) {
                        w(email, e, "Error sending email")
                        return null
                    }
                }
            }
        }

        return TemplateAppCore.currentStationEmail?.let { ShareSender(arrayOf(it)) }
    }

    // endregion

    // region Init
    private val metaDataStateObserver: Observer<MetaDataState> =
        object : Observer<MetaDataState> {
            override fun onChanged(metaDataState: MetaDataState) {
                val heroSlides: List<Startup.Station.Feature.HeroSlide> =
                    filterHeroSlides(
                        metaDataState,
                        TemplateAppCore.currentStationHomeHeroSlides
                    )
                this.d(
                    "Valid hero slides : ${heroSlides.joinToString(transform = { it.type.toString() })}"
                )
                // Assigning value directly requires this callback to run on the main thread, which
                // LiveData observers do.
                heroSlides.let { HomeHeroRepo.heroSlides.value = it }
            }
        }

    fun init() {
        // A station with no home feature defaults to HOME. The feature type must be set before the
        // first refresh because filtering depends on it.
        homeFeatureType = TemplateAppCore.currentStationHomeFeature?.type ?: Startup.FeatureType.HOME

        // initial select hero slides
        refreshHeroSlides()

        // observe metadata state
        MetaDataRepo.startObservingHeroState(metaDataStateObserver)
    }

    // endregion

    // region Home Two

    /**
     * Set home feature type
     */
    fun setHomeFeatureType(homeFeatureType: Startup.FeatureType) {
        // The type is stored before re-filtering so the new layout's allowed types apply
        // immediately.
        this.homeFeatureType = homeFeatureType
        heroSlides.value = filterHeroSlides(
            MetaDataRepo.getCurrentMetaDataState(),
            TemplateAppCore.currentStationHomeHeroSlides
        )
    }

    // endregion

    // region MutableLiveData lifecycle
    fun startObservingHeroSlides(observer: Observer<List<Startup.Station.Feature.HeroSlide>>) {
        // observeForever is not tied to a lifecycle. Each observer added here must be passed to
        // stopObservingHeroSlides, or it stays registered.
        heroSlides.observeForever(observer)
    }

    fun stopObservingHeroSlides(observer: Observer<List<Startup.Station.Feature.HeroSlide>>) {
        heroSlides.removeObserver(observer)
    }
    // endregion

    // region LifeCycle
    fun clearDown() {
        // This removes only the metadata observer. Hero slide observers and the last emitted slide
        // list are left in place.
        MetaDataRepo.stopObservingHeroState(metaDataStateObserver)
    }
    // endregion

}
