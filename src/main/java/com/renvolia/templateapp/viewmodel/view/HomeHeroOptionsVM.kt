/*
 * Builds the option buttons for a home hero slide and tracks whether the now-playing track is a
 * favourite. init stores the slide, decides once whether favourites exist and, if they do,
 * registers an observer with FavouritesManager. onCleared unregisters that observer. refresh reads
 * the now-playing track and the metadata state, then publishes an OptionButtonsConfig through
 * heroOptions. onOptionSelected handles LIKE by toggling the favourite and passes every other
 * option type to the bound view.
 */
package com.renvolia.templateapp.viewmodel.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.context2.ActivityLifecycleTracker
import app.favourite.FavouritesManager
import app.theme.HeroIconColor
import app.theme.PrimaryColor
import app.viewmodel.ViewHolderViewModel
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.metadata.MetaDataRepo
import com.renvolia.templateapp.core.metadata.MetaDataState
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.tracks.NowPlaying
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.core.tracks.TracksFeedRepo
import com.renvolia.templateapp.model.favourite.tracks.FavouriteTrack
import com.renvolia.templateapp.model.home.hero.HomeHeroRepo
import com.renvolia.templateapp.view.view.HeroOptionSelectionListener
import com.renvolia.templateapp.view.view.OptionButtonsConfig
import com.renvolia.templateapp.view.view.OptionType

class HomeHeroOptionsVM : ViewHolderViewModel<HomeHeroOptionsVM.View2>(), HeroOptionSelectionListener {

    /**
     * Binder for the view holder. Both bindData overloads have empty default bodies, so an
     * implementer only has to supply onOptionSelected.
     */
    interface View2 : ViewHolderViewModel.ViewBinder {
        fun bindData(vm: HomeHeroOptionsVM) {
        }

        override fun bindData(owner: ViewModel) {}

        fun onOptionSelected(type: OptionType, slide: Startup.Station.Feature.HeroSlide?)
    }

    /**
     * refresh sets this to the current now-playing track, which may be null. The favourites
     * observer and the LIKE handling both do nothing while it is null.
     */
    var track: TrackType? = null

    lateinit var style: Styles.Style
    lateinit var strings: Languages.Language.Strings
    lateinit var primaryColor: PrimaryColor
    lateinit var heroIconColor: HeroIconColor

    val heroOptions: MutableLiveData<OptionButtonsConfig> = MutableLiveData()
    val isFavourite: MutableLiveData<Boolean> = MutableLiveData()

    var slide: Startup.Station.Feature.HeroSlide? = null
    /**
     * Set only in init and read by refresh, so init must run first or LIKE is never offered.
     */
    private var favouritesAvailable = false

    fun init(slide: Startup.Station.Feature.HeroSlide) {
        this.slide = slide
        favouritesAvailable = TemplateAppCore.getCurrentCyreZoByType(Startup.FeatureType.FAVOURITES).isNotEmpty()
        if (favouritesAvailable) FavouritesManager.startObservingFavouriteTracks(favouriteTracksObserver)
    }

    override fun onCleared() {
        super.onCleared()
        FavouritesManager.stopObservingFavouriteTracks(favouriteTracksObserver)
    }

    /**
     * Recomputes isFavourite for the current track whenever the favourites list changes. It
     * ignores the list it receives and asks FavouritesManager again.
     */
    val favouriteTracksObserver = Observer<List<FavouriteTrack>> { favouriteTracks ->
        track?.let {
            isFavourite.value = FavouritesManager.isTrackFavourited(it)
        }
    }

    override fun onOptionSelected(type: OptionType, slide: Startup.Station.Feature.HeroSlide?) {
        // handle options here - any other types of option can be handled after callback
        when (type) {
            OptionType.LIKE -> {
                // LIKE needs both a current activity and a track, and the tap is dropped if either
                // is missing. If the toggle reports failure, isFavourite is flipped, and a null
                // value stays null.
                ActivityLifecycleTracker.currentActivity?.let { activity ->
                    track?.let { track ->
                        FavouritesManager.toggleFavouriteTrack(activity, track) { success ->
                            if (!success) isFavourite.value = isFavourite.value?.not()
                        }
                    }
                }
            }
            else -> view?.onOptionSelected(type, slide)
        }
    }

    fun refresh(metaDataState: MetaDataState) {
        // isFavourite changes only when a track is playing. With no track it keeps its previous
        // value while track becomes null.
        val nowPlaying = TracksFeedRepo.getCurrentNowPlaying()
        nowPlaying?.let {
            isFavourite.value = FavouritesManager.isTrackFavourited(it)
        }

        track = nowPlaying

        // A track that is not a NowPlaying is passed as null.
        val adActions = HomeHeroRepo.isAdActionsSupported(slide, track as? NowPlaying)

        // Email, call and text appear when the station has that contact, or when ad actions are on
        // and the track carries a matching link. Website depends on the ad-action link alone.
        val setupEmailButton = !TemplateAppCore.currentStationEmail.isNullOrEmpty() || (adActions && track?.links?.any { it.type == TrackType.LinkType.EMAIL } == true)
        val setupCallButton = !TemplateAppCore.currentStationTelephone.isNullOrEmpty() || (adActions && track?.links?.any { it.type == TrackType.LinkType.TEL } == true)
        val setupTextButton = !TemplateAppCore.currentStationSMSNumber.isNullOrEmpty() || (adActions && track?.links?.any { it.type == TrackType.LinkType.SMS } == true)
        val setupWebsiteButton = adActions && track?.links?.any { it.type == TrackType.LinkType.WEB } == true

        val setupVoiceRecordingButton = !TemplateAppCore.currentStationRecordAudioEmails.isNullOrEmpty()
        val trackNowPlaying = MetaDataRepo.trackNowPlaying(metaDataState)
        val showIsOn = MetaDataRepo.isShowOn(metaDataState)
        val podcastOn = MetaDataRepo.isPodcastSelected(metaDataState)
        // Like needs favourites, a playing track and no ad actions.
        val setupLikeButton = favouritesAvailable && trackNowPlaying && !adActions
        val setupMoreButton = !TemplateAppCore.currentStationWhatsApp.isNullOrEmpty()

        val options = arrayListOf<OptionType>()
        val moreOptions = arrayListOf<OptionType>()

        // add share option here
        if (!adActions) options.add(OptionType.SHARE)

        // add like option here
        if (setupLikeButton) options.add(OptionType.LIKE)

        if (setupVoiceRecordingButton) options.add(OptionType.RECORD_MESSAGE)

        if (setupWebsiteButton) options.add(OptionType.OPEN_WEBSITE)

        if (setupCallButton) options.add(OptionType.CALL_US)

        if (setupEmailButton) options.add(OptionType.EMAIL_US)

        if (setupTextButton) options.add(OptionType.TEXT_US)

        if (setupMoreButton) options.add(OptionType.WHATS_APP)

        // options beyond the first three are also listed under the more option
        if (options.size > 3) {
            // Example: SHARE, LIKE, RECORD_MESSAGE, CALL_US, EMAIL_US gives size 5. CALL_US and
            // EMAIL_US are copied to moreOptions but also stay in options, and MORE is appended as
            // the sixth entry.
            moreOptions.addAll(options.subList(3, options.size))
            // MORE_INFO is added after this check, so it never counts toward the three and never
            // lands in moreOptions.
            options.add(OptionType.MORE)
        }

        // add more info option here
        if (showIsOn || podcastOn) options.add(OptionType.MORE_INFO)


        heroOptions.value = OptionButtonsConfig(options, moreOptions)
    }

    companion object
}
