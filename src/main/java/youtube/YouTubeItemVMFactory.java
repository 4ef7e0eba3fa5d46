/*
 * Dagger factory for YouTubeItemVM that needs three providers: style, strings and primary color.
 * get constructs the object, then writes the three fields in that order through the static setters
 * of YouTubeItemVMMembersInjector, pulling one value from each provider per call.
 */
package youtube;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.youtube.YouTubeItemVM;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.theme.PrimaryColor;

public final class YouTubeItemVMFactory implements Factory<YouTubeItemVM> {
    private final Provider<Styles.Style> styleProvider;

    private final Provider<Languages.Language.Strings> stringsProvider;

    private final Provider<PrimaryColor> primaryColorProvider;

    /**
     * Parameters come in the order style, strings, primary color, as in create; each has a
     * distinct type, so a wrong order fails to compile.
     */
    public YouTubeItemVMFactory(Provider<Styles.Style> styleProvider,
                                 Provider<Languages.Language.Strings> stringsProvider,
                                 Provider<PrimaryColor> primaryColorProvider) {
        this.styleProvider = styleProvider;
        this.stringsProvider = stringsProvider;
        this.primaryColorProvider = primaryColorProvider;
    }

    @Override
    public YouTubeItemVM get() {
        // newInstance gives a fresh object on each call; nothing is cached in this factory.
        YouTubeItemVM instance = newInstance();
        YouTubeItemVMMembersInjector.injectStyle(instance, styleProvider.get());
        YouTubeItemVMMembersInjector.injectStrings(instance, stringsProvider.get());
        YouTubeItemVMMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
        return instance;
    }

    public static YouTubeItemVMFactory create(
            Provider<Styles.Style> styleProvider, Provider<Languages.Language.Strings> stringsProvider,
            Provider<PrimaryColor> primaryColorProvider) {
        return new YouTubeItemVMFactory(styleProvider, stringsProvider, primaryColorProvider);
    }

    public static YouTubeItemVM newInstance() {
        return new YouTubeItemVM();
    }
}
