package app.theme

import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.styles.Styles

/**
 * Provides app specific theme values and strings taken from the core.
 */
object ThemeModule {

    /**
     * Provide the hero icon colour.
     */
    fun provideHeroIconColor(): HeroIconColor = HeroIconColor(TemplateAppCore.heroIconColor)

    /**
     * Provide the play bar background colour.
     */
    fun providePlayBarBgColor(): PlayBarBgColor = PlayBarBgColor(TemplateAppCore.playBarBgColor)

    /**
     * Provide the primary colour, or an empty string when none is set.
     */
    fun providePrimaryColor(): PrimaryColor = PrimaryColor(TemplateAppCore.primaryColor?: "")

    /**
     * Provide App strings
     */
    fun provideAppStrings(): Languages.Language.Strings = LanguagesFeedRepo.strings

    /**
     * Provide the current station style
     */
    fun provideStationStyle(): Styles.Style? = TemplateAppCore.currentStationStyle
}
