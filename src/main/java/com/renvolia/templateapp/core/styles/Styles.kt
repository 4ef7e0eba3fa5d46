/*
 * Holds the two looks from the styles feed plus a built-in light look. Gson fills light and dark,
 * and their getters stamp a missing type so a reader can tell which slot a Style came from. An
 * absent section leaves its slot null: the getters never substitute a StyleDefault. StyleDefault
 * extends Style and sets every value in its initializer, so it can stand wherever a Style is
 * expected. Colours stay strings and sizes stay floats here; parsing and applying them is left to
 * the views.
 */
package com.renvolia.templateapp.core.styles

import com.google.gson.annotations.SerializedName

/**
 * The styles feed: one [Style] for stations with a light look and one for a dark look. Colours are
 * "#RRGGBB" / "#AARRGGBB" strings, font sizes are in sp and opacities run from 0 to 1.
 */
class Styles {

    /**
     * Gson maps only the lower-case names "light" and "dark", with no upper-case alternate as
     * Image.Type has. Any other value, "LIGHT" included, reads as null, and the getters then fill
     * in the slot's type.
     */
    enum class StyleType {
        @SerializedName("light")
        LIGHT,
        @SerializedName("dark")
        DARK
    }

    // A section that does not name its own type takes the type of the slot it was read into.
    var light: Style? = null
        get() = field?.also { if (it.type == null) it.type = StyleType.LIGHT }

    /**
     * The getter only fills a missing type and never replaces one, so a section in the dark slot
     * that names "light" stays LIGHT. The fill writes into the stored Style, which keeps the type
     * afterwards.
     */
    var dark: Style? = null
        get() = field?.also { if (it.type == null) it.type = StyleType.DARK }

    /**
     * One look of the app. A value missing from the feed stays null, and the views keep their own
     * look for it.
     */
    open class Style {

        /**
         * Null in a Style read straight from the feed until it is read through light or dark;
         * StyleDefault sets it in its initializer.
         */
        var type: StyleType? = null

        /**
         * The actionSheet title colours use the FontColor suffix where most others use TextColor.
         * Property names are matched as written, so keep each suffix.
         */
        var actionSheetRowTitleFontColor: String? = null
        var actionSheetRowTitleFontSize: Float? = null
        var actionSheetSubTitleFontColor: String? = null
        var actionSheetSubTitleFontSize: Float? = null
        var actionSheetTitleFontColor: String? = null
        var actionSheetTitleFontSize: Float? = null
        var areaDescriptionFontSize: Float? = null
        var areaDescriptionTextColor: String? = null
        var areasTableBackgroundColor: String? = null
        var blockLabelFontSize: Float? = null
        var blockLabelTextColor: String? = null
        var cardThemeBackgroundColor: String? = null
        var comingUpTimeFontSize: Float? = null
        var comingUpTimeTextColor: String? = null
        /**
         * Each *Inverse colour is a key of its own, not derived from the plain colour.
         * StyleDefault pairs black or grey plain colours with white inverse ones.
         */
        var comingUpTimeTextColorInverse: String? = null
        var comingUpTitleFontSize: Float? = null
        var comingUpTitleTextColor: String? = null
        var comingUpTitleTextColorInverse: String? = null
        var highlightedPanelColor: String? = null
        /**
         * Paired by name with highlightedPanelColor, which StyleDefault sets to black at 0.1.
         */
        var highlightedPanelOpacity: Float? = null
        var homeCarouselOnAirTextColor: String? = null
        var homeCarouselShowFontSize: Float? = null
        var homeCarouselShowTextColor: String? = null
        var homeSeeAllFontSize: Float? = null
        var listDescriptionFontSize: Float? = null
        var listDescriptionTextColor: String? = null
        var listDetailFontSize: Float? = null
        var listDetailTextColor: String? = null
        var listErrorFontSize: Float? = null
        var listErrorTextColor: String? = null
        var listSeparatorColor: String? = null
        var listTitleFontSize: Float? = null
        var listTitleTextColor: String? = null
        var menuFontSize: Float? = null
        var menuGridFontSize: Float? = null
        /**
         * menuGridSelectedColor and menuGridSelectedColorSolid are separate keys; they are equal
         * only in StyleDefault, where both are black.
         */
        var menuGridSelectedColor: String? = null
        var menuGridSelectedColorSolid: String? = null
        var menuGridTextColor: String? = null
        var menuGridUnselectedColor: String? = null
        /**
         * menuIconColor and menuIconOpacity come as a pair; StyleDefault gives black at 0.5.
         */
        var menuIconColor: String? = null
        var menuIconOpacity: Float? = null
        var menuOtherStationsBackgroundColor: String? = null
        var menuStationBackgroundColor: String? = null
        var menuTextColor: String? = null
        /**
         * nowPlayingOverlayOpacity has no colour key of its own in Style.
         */
        var nowPlayingOverlayOpacity: Float? = null
        var onDemandChannelDescriptionFontColor: String? = null
        var onDemandChannelDescriptionFontSize: Float? = null
        var onDemandChannelEpisodeFontColor: String? = null
        var onDemandChannelEpisodeFontSize: Float? = null
        var primaryBackgroundColor: String? = null
        var privacyBodyFontSize: Float? = null
        var privacyBodyTextColor: String? = null
        var privacyButtonFontSize: Float? = null
        var privacyButtonTextColor: String? = null
        var privacyHeaderFontSize: Float? = null
        var privacyHeaderTextColor: String? = null
        /**
         * privacyPrimaryBackground and privacySecondaryBackground hold colours even though they
         * lack the Color suffix.
         */
        var privacyPrimaryBackground: String? = null
        var privacySecondaryBackground: String? = null
        var recordCountdownFontSize: Float? = null
        var recordCountdownTextColor: String? = null
        var recordDisclaimerFontSize: Float? = null
        var recordDisclaimerTextColor: String? = null
        var recordLargeFontSize: Float? = null
        var recordMediumFontSize: Float? = null
        var recordSubTitleTextColor: String? = null
        var recordTitleTextColor: String? = null
        var rssDetailBackgroundColor: String? = null
        var rssDetailBodyFontSize: Float? = null
        var rssDetailBodyTextColor: String? = null
        var rssDetailDateFontSize: Float? = null
        var rssDetailDateTextColor: String? = null
        var rssDetailTitleFontSize: Float? = null
        var rssDetailTitleTextColor: String? = null
        var rssTitleFontSize: Float? = null
        var rssTitleTextColor: String? = null
        var rssTitleTextColorInverse: String? = null
        var scheduleDayOfMonthFontSize: Float? = null
        var scheduleDayOfMonthTextColor: String? = null
        var scheduleDayOfWeekFontSize: Float? = null
        var scheduleDayOfWeekTextColor: String? = null
        var searchResultsQueryFontSize: Float? = null
        var searchResultsQueryTextColor: String? = null
        var secondaryBackgroundColor: String? = null
        var sectionHeaderFontSize: Float? = null
        var sectionHeaderTextColor: String? = null
        var settingsFontSize: Float? = null
        var settingsTableBackgroundColor: String? = null
        var settingsTextColor: String? = null
        var showDescriptionFontSize: Float? = null
        var showDescriptionTextColor: String? = null
        var showNameFontSize: Float? = null
        var showNameTextColor: String? = null
        var showTimeFontSize: Float? = null
        var showTimeTextColor: String? = null
        var sleepTimerClockTextColor: String? = null
        /**
         * sleepTimerClockTextSize is a Float size like the FontSize fields, but it is named
         * TextSize.
         */
        var sleepTimerClockTextSize: Float? = null
        var socialBodyFontSize: Float? = null
        var socialBodyTextColor: String? = null
        var socialTitleFontSize: Float? = null
        var socialTitleTextColor: String? = null
        var trackArtistFontSize: Float? = null
        var trackArtistTextColor: String? = null
        var trackArtistTextColorInverse: String? = null
        var trackTitleFontSize: Float? = null
        var trackTitleTextColor: String? = null
        var trackTitleTextColorInverse: String? = null
    }

    /**
     * The light look used while no styles feed has loaded, or when the feed lacks a section.
     */
    class StyleDefault : Style() {
        /**
         * Runs after Style's own initializers have set every property to null, so these
         * assignments are the values that remain. Each StyleDefault() is a fresh object, so
         * changing one instance leaves the others alone.
         */
        init {
            // Set directly, so a StyleDefault needs no getter to stamp its type.
            type = StyleType.LIGHT
            // The default palette: #000000 for main text, #666666 for secondary text, #FFFFFF and
            // #F2F2F2 for backgrounds, #DDDDDD for list separators and #888888 for unselected grid
            // items.
            actionSheetRowTitleFontColor = "#000000"
            actionSheetRowTitleFontSize = 16f
            actionSheetSubTitleFontColor = "#666666"
            actionSheetSubTitleFontSize = 16f
            actionSheetTitleFontColor = "#000000"
            actionSheetTitleFontSize = 16f
            areaDescriptionFontSize = 12f
            areaDescriptionTextColor = "#666666"
            areasTableBackgroundColor = "#F2F2F2"
            blockLabelFontSize = 12f
            blockLabelTextColor = "#000000"
            cardThemeBackgroundColor = "#F2F2F2"
            comingUpTimeFontSize = 12f
            comingUpTimeTextColor = "#666666"
            comingUpTimeTextColorInverse = "#FFFFFF"
            comingUpTitleFontSize = 16f
            comingUpTitleTextColor = "#000000"
            comingUpTitleTextColorInverse = "#FFFFFF"
            highlightedPanelColor = "#000000"
            // The three opacities differ: 0.1 for the highlighted panel, 0.5 for menu icons and
            // 0.6 for the now-playing overlay.
            highlightedPanelOpacity = 0.1f
            homeCarouselOnAirTextColor = "#000000"
            homeCarouselShowFontSize = 14f
            homeCarouselShowTextColor = "#000000"
            homeSeeAllFontSize = 14f
            listDescriptionFontSize = 12f
            listDescriptionTextColor = "#666666"
            listDetailFontSize = 12f
            listDetailTextColor = "#666666"
            listErrorFontSize = 14f
            listErrorTextColor = "#000000"
            listSeparatorColor = "#DDDDDD"
            listTitleFontSize = 16f
            listTitleTextColor = "#000000"
            menuFontSize = 14f
            menuGridFontSize = 14f
            menuGridSelectedColor = "#000000"
            menuGridSelectedColorSolid = "#000000"
            menuGridTextColor = "#000000"
            menuGridUnselectedColor = "#888888"
            menuIconColor = "#000000"
            menuIconOpacity = 0.5f
            menuOtherStationsBackgroundColor = "#F2F2F2"
            // menuStationBackgroundColor is white while menuOtherStationsBackgroundColor is
            // #F2F2F2, so the two menu areas differ in the default look.
            menuStationBackgroundColor = "#FFFFFF"
            menuTextColor = "#000000"
            nowPlayingOverlayOpacity = 0.6f
            onDemandChannelDescriptionFontColor = "#666666"
            onDemandChannelDescriptionFontSize = 12f
            onDemandChannelEpisodeFontColor = "#666666"
            onDemandChannelEpisodeFontSize = 12f
            // primaryBackgroundColor is white and secondaryBackgroundColor is #F2F2F2, the same
            // pair that the privacy and menu backgrounds repeat.
            primaryBackgroundColor = "#FFFFFF"
            privacyBodyFontSize = 14f
            privacyBodyTextColor = "#000000"
            privacyButtonFontSize = 14f
            privacyButtonTextColor = "#000000"
            privacyHeaderFontSize = 16f
            privacyHeaderTextColor = "#000000"
            privacyPrimaryBackground = "#FFFFFF"
            privacySecondaryBackground = "#F2F2F2"
            // The record screen takes the largest sizes but one: 32 for the countdown and for
            // large text, and 20 for medium text.
            recordCountdownFontSize = 32f
            recordCountdownTextColor = "#000000"
            recordDisclaimerFontSize = 12f
            recordDisclaimerTextColor = "#666666"
            recordLargeFontSize = 32f
            recordMediumFontSize = 20f
            recordSubTitleTextColor = "#666666"
            recordTitleTextColor = "#000000"
            // The rssDetail values are all 12 in size and #666666 in colour, the title included,
            // unlike rssTitle at 16 and black.
            rssDetailBackgroundColor = "#FFFFFF"
            rssDetailBodyFontSize = 12f
            rssDetailBodyTextColor = "#666666"
            rssDetailDateFontSize = 12f
            rssDetailDateTextColor = "#666666"
            rssDetailTitleFontSize = 12f
            rssDetailTitleTextColor = "#666666"
            rssTitleFontSize = 16f
            rssTitleTextColor = "#000000"
            rssTitleTextColorInverse = "#FFFFFF"
            // The schedule's day of week is set larger than its day of month (14 against 12), and
            // in black against grey.
            scheduleDayOfMonthFontSize = 12f
            scheduleDayOfMonthTextColor = "#666666"
            scheduleDayOfWeekFontSize = 14f
            scheduleDayOfWeekTextColor = "#000000"
            searchResultsQueryFontSize = 16f
            searchResultsQueryTextColor = "#000000"
            secondaryBackgroundColor = "#F2F2F2"
            sectionHeaderFontSize = 16f
            sectionHeaderTextColor = "#000000"
            settingsFontSize = 14f
            settingsTableBackgroundColor = "#F2F2F2"
            settingsTextColor = "#000000"
            showDescriptionFontSize = 12f
            showDescriptionTextColor = "#666666"
            showNameFontSize = 16f
            showNameTextColor = "#000000"
            showTimeFontSize = 12f
            showTimeTextColor = "#666666"
            sleepTimerClockTextColor = "#666666"
            // 48 is the largest size in the default look.
            sleepTimerClockTextSize = 48f
            socialBodyFontSize = 14f
            socialBodyTextColor = "#000000"
            socialTitleFontSize = 16f
            socialTitleTextColor = "#000000"
            trackArtistFontSize = 12f
            trackArtistTextColor = "#666666"
            trackArtistTextColorInverse = "#FFFFFF"
            // trackTitle and trackArtist follow the pattern of the list fields: 16 and black for
            // the title, 12 and grey for the artist.
            trackTitleFontSize = 16f
            trackTitleTextColor = "#000000"
            trackTitleTextColorInverse = "#FFFFFF"
        }
    }

}
