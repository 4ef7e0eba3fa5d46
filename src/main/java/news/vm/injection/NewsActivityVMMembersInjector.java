/*
 * Sets the style, strings and primary color fields of an existing news activity view model as its
 * Dagger members injector. The static inject methods are shared with the factory. injectMembers
 * takes one value from each provider per call and overwrites whatever the fields held before.
 */
package news.vm.injection;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.activity.news.NewsActivityVM;
import javax.inject.Provider;
import dagger.MembersInjector;
import app.theme.PrimaryColor;

public final class NewsActivityVMMembersInjector implements MembersInjector<NewsActivityVM> {
    private final Provider<Styles.Style> styleProvider;
    private final Provider<Languages.Language.Strings> stringsProvider;
    private final Provider<PrimaryColor> primaryColorProvider;

    public NewsActivityVMMembersInjector(Provider<Styles.Style> styleProvider, Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider) {
        this.styleProvider = styleProvider;
        this.stringsProvider = stringsProvider;
        this.primaryColorProvider = primaryColorProvider;
    }

    public static MembersInjector<NewsActivityVM> create(Provider<Styles.Style> styleProvider, Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider) {
        return new NewsActivityVMMembersInjector(styleProvider, stringsProvider, primaryColorProvider);
    }

    /**
     * Plain field assignment: the field must be reachable from this package, and null is stored
     * without any check.
     */
    public static void injectPrimaryColor(NewsActivityVM instance, PrimaryColor primaryColor) {
        instance.primaryColor = primaryColor;
    }

    public static void injectStrings(NewsActivityVM instance, Languages.Language.Strings strings) {
        instance.strings = strings;
    }

    public static void injectStyle(NewsActivityVM instance, Styles.Style style) {
        instance.style = style;
    }

    @Override
    public void injectMembers(NewsActivityVM instance) {
        // Style, then strings, then primary color, which is the same order the factory's get uses.
        injectStyle(instance, styleProvider.get());
        injectStrings(instance, stringsProvider.get());
        injectPrimaryColor(instance, primaryColorProvider.get());
    }
}
