/*
 * Sets the strings and style fields of an existing AreasActivityVM. injectMembers fetches one
 * value from each provider and passes them to the static setters. The factory also calls these
 * setters directly with values it fetched itself.
 */
package viewmodel.areas.factory;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.activity.areas.AreasActivityVM;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the strings and style fields of an AreasActivityVM; the factory uses the static setters.
 */
public final class AreasActivityVMMembersInjector implements MembersInjector<AreasActivityVM> {
    private final Provider<Languages.Language.Strings> stringsProvider;

    private final Provider<Styles.Style> styleProvider;

    public AreasActivityVMMembersInjector(Provider<Languages.Language.Strings> stringsProvider,
                                          Provider<Styles.Style> styleProvider) {
        this.stringsProvider = stringsProvider;
        this.styleProvider = styleProvider;
    }

    public static MembersInjector<AreasActivityVM> create(Provider<Languages.Language.Strings> stringsProvider,
                                                          Provider<Styles.Style> styleProvider) {
        return new AreasActivityVMMembersInjector(stringsProvider, styleProvider);
    }

    @Override
    public void injectMembers(AreasActivityVM instance) {
        // Each call queries both providers again, so an instance injected twice ends up with
        // whatever the providers return the second time.
        injectStrings(instance, stringsProvider.get());
        injectStyle(instance, styleProvider.get());
    }

    public static void injectStrings(AreasActivityVM instance, Languages.Language.Strings strings) {
        // Assigns the field directly; a null value is stored as it is.
        instance.strings = strings;
    }

    public static void injectStyle(AreasActivityVM instance, Styles.Style style) {
        // Like injectStrings, this writes the field with no check, so it can be called on its own
        // to replace only the style.
        instance.style = style;
    }
}
