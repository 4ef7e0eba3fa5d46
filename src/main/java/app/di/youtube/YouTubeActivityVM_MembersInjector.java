package app.di.youtube;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.activity.youtube.YouTubeActivityVM;

import dagger.MembersInjector;
import javax.inject.Provider;
import app.theme.PrimaryColor;

/**
 * Injector to inject objects into a YouTube activity view model
 */
public final class YouTubeActivityVM_MembersInjector implements MembersInjector<YouTubeActivityVM> {

    /**
     * Resolved only when injectMembers runs.
     */
    private final Provider<Styles.Style> styleProvider;
    private final Provider<Languages.Language.Strings> stringsProvider;
    private final Provider<PrimaryColor> primaryColorProvider;

    public YouTubeActivityVM_MembersInjector(Provider<Styles.Style> styleProvider, Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider) {
        this.styleProvider = styleProvider;
        this.stringsProvider = stringsProvider;
        this.primaryColorProvider = primaryColorProvider;
    }

    /**
     * Method to create the YouTube Activity view model injector
     *
     * @param styleProvider        the style provider
     * @param stringsProvider      the languages provider
     * @param primaryColorProvider the primary color provider
     * @return the YouTubeActivityVM members injector
     */
    public static MembersInjector<YouTubeActivityVM> create(Provider<Styles.Style> styleProvider, Provider<Languages.Language.Strings> stringsProvider,
                                                            Provider<PrimaryColor> primaryColorProvider) {
        return new YouTubeActivityVM_MembersInjector(styleProvider, stringsProvider, primaryColorProvider);
    }

    /**
     * Method to inject the primary color into a YouTube Activity view model
     *
     * @param instance     the YouTube Activity view model
     * @param primaryColor the primary color repository
     */
    public static void injectPrimaryColor(YouTubeActivityVM instance, PrimaryColor primaryColor) {
        // Direct field write; the field must stay visible to this package.
        instance.primaryColor = primaryColor;
    }

    /**
     * Method to inject the languages into a YouTube Activity view model
     *
     * @param instance the YouTube Activity view model
     * @param strings  the languages repository
     */
    public static void injectStrings(YouTubeActivityVM instance, Languages.Language.Strings strings) {
        instance.strings = strings;
    }

    /**
     * Method to inject the style into a YouTube Activity view model
     *
     * @param instance the YouTube Activity view model
     * @param style    the style repository
     */
    public static void injectStyle(YouTubeActivityVM instance, Styles.Style style) {
        instance.style = style;
    }

    /**
     * Method to inject resources/styles/strings to the YouTube activity view model
     *
     * @param instance the YouTube activity view model
     */
    @Override
    public void injectMembers(YouTubeActivityVM instance) {
        // Order matches the factory's get(): style, strings, colour.
        injectStyle(instance, styleProvider.get());
        injectStrings(instance, stringsProvider.get());
        injectPrimaryColor(instance, primaryColorProvider.get());
    }
}
