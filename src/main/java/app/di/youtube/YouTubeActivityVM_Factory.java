package app.di.youtube;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.activity.youtube.YouTubeActivityVM;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.theme.PrimaryColor;

/**
 * Factory to provide instances of a {@link YouTubeActivityVM}
 */
public final class YouTubeActivityVM_Factory implements Factory<YouTubeActivityVM> {

    /**
     * Resolved once per get() call.
     */
    private final Provider<PrimaryColor> primaryColorProvider;
    /**
     * Provider for the language strings
     */
    private final Provider<Languages.Language.Strings> stringsProvider;
    /**
     * Provider for the style
     */
    private final Provider<Styles.Style> styleProvider;

    /**
     * Constructor for the {@link YouTubeActivityVM} factory
     *
     * @param styleProvider        - the style provider
     * @param stringsProvider      - the languages provider
     * @param primaryColorProvider - the primary color provider
     */
    public YouTubeActivityVM_Factory(Provider<Styles.Style> styleProvider, Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider) {
        // Constructor order is style, strings, colour, unlike the privacy policy factory.
        this.styleProvider = styleProvider;
        this.stringsProvider = stringsProvider;
        this.primaryColorProvider = primaryColorProvider;
    }

    /**
     * Factory method for creating the {@link YouTubeActivityVM_Factory}
     *
     * @param styleProvider        - the style provider
     * @param stringsProvider      - the languages provider
     * @param primaryColorProvider - the primary color provider
     * @return YouTubeActivityVM_Factory - the {@link YouTubeActivityVM} factory
     */
    public static YouTubeActivityVM_Factory create(Provider<Styles.Style> styleProvider, Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider) {
        return new YouTubeActivityVM_Factory(styleProvider, stringsProvider, primaryColorProvider);
    }

    /**
     * Method to provide a new instance of a YouTube Activity View Model (VM)
     *
     * @return YouTubeActivityVM - a new instance of a {@link YouTubeActivityVM}
     */
    public static YouTubeActivityVM newInstance() {
        // No-argument construction; injected fields stay unset until get() fills them.
        return new YouTubeActivityVM();
    }

    @Override
    public YouTubeActivityVM get() {
        final YouTubeActivityVM instance = newInstance();
        // Style, then strings, then colour, matching the members injector's order.
        YouTubeActivityVM_MembersInjector.injectStyle(instance, styleProvider.get());
        YouTubeActivityVM_MembersInjector.injectStrings(instance, stringsProvider.get());
        YouTubeActivityVM_MembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
        return instance;
    }
}
