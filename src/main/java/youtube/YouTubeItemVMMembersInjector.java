/*
 * Assigns style, strings and primaryColor on an existing YouTubeItemVM. injectMembers pulls one
 * value from each provider and routes it through the matching static setter, and
 * YouTubeItemVMFactory calls those same setters right after construction. A field added to the
 * view model therefore needs a new provider and setter here plus a matching call in the factory.
 */
package youtube;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.youtube.YouTubeItemVM;

import dagger.MembersInjector;
import javax.inject.Provider;
import app.theme.PrimaryColor;

public final class YouTubeItemVMMembersInjector implements MembersInjector<YouTubeItemVM> {
    private final Provider<Styles.Style> styleProvider;

    private final Provider<Languages.Language.Strings> stringsProvider;

    private final Provider<PrimaryColor> primaryColorProvider;

    public YouTubeItemVMMembersInjector(Provider<Styles.Style> styleProvider,
                                 Provider<Languages.Language.Strings> stringsProvider,
                                 Provider<PrimaryColor> primaryColorProvider) {
        this.styleProvider = styleProvider;
        this.stringsProvider = stringsProvider;
        this.primaryColorProvider = primaryColorProvider;
    }

    public static MembersInjector<YouTubeItemVM> create(
            Provider<Styles.Style> styleProvider,
            Provider<Languages.Language.Strings> stringsProvider,
            Provider<PrimaryColor> primaryColorProvider) {
        return new YouTubeItemVMMembersInjector(styleProvider, stringsProvider, primaryColorProvider);
    }

    @Override
    public void injectMembers(YouTubeItemVM instance) {
        // Providers are asked in the order style, strings, primary color, the same order the
        // factory uses.
        injectStyle(instance, styleProvider.get());
        injectStrings(instance, stringsProvider.get());
        injectPrimaryColor(instance, primaryColorProvider.get());
    }

    public static void injectStyle(YouTubeItemVM instance, Styles.Style style) {
        instance.style = style;
    }

    public static void injectStrings(YouTubeItemVM instance, Languages.Language.Strings strings) {
        instance.strings = strings;
    }

    public static void injectPrimaryColor(YouTubeItemVM instance, PrimaryColor primaryColor) {
        // Plain field assignment with no null check, so primaryColor must stay accessible from
        // this package.
        instance.primaryColor = primaryColor;
    }
}
