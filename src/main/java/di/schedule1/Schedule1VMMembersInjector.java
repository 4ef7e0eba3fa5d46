/*
 * Field injector for Schedule1VM that writes localized strings, a style, a primary colour and a
 * hero icon colour into an existing instance by direct assignment. injectMembers pulls each value
 * from its stored provider, while the static setters take values from the caller.
 * Schedule1VMFactory uses those same setters after construction.
 */
package di.schedule1;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.schedule1.Schedule1VM;

import app.theme.HeroIconColor;
import app.theme.PrimaryColor;
import javax.inject.Provider;
import dagger.MembersInjector;

public final class Schedule1VMMembersInjector implements MembersInjector<Schedule1VM> {
    private final Provider<Languages.Language.Strings> stringsProvider;

    private final Provider<Styles.Style> styleProvider;

    private final Provider<PrimaryColor> primaryColorProvider;

    private final Provider<HeroIconColor> heroIconColorProvider;

    public Schedule1VMMembersInjector(Provider<Languages.Language.Strings> stringsProvider,
            Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider,
            Provider<HeroIconColor> heroIconColorProvider) {
        this.stringsProvider = stringsProvider;
        this.styleProvider = styleProvider;
        this.primaryColorProvider = primaryColorProvider;
        this.heroIconColorProvider = heroIconColorProvider;
    }

    public static MembersInjector<Schedule1VM> create(Provider<Languages.Language.Strings> stringsProvider,
            Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider,
            Provider<HeroIconColor> heroIconColorProvider) {
        return new Schedule1VMMembersInjector(stringsProvider, styleProvider, primaryColorProvider, heroIconColorProvider);
    }

    /**
     * Each static setter assigns its argument to the matching field without a check, so null is
     * stored as given.
     */
    public static void injectHeroIconColor(Schedule1VM instance, HeroIconColor heroIconColor) {
        instance.heroIconColor = heroIconColor;
    }

    public static void injectPrimaryColor(Schedule1VM instance, PrimaryColor primaryColor) {
        instance.primaryColor = primaryColor;
    }

    public static void injectStrings(Schedule1VM instance, Languages.Language.Strings strings) {
        instance.strings = strings;
    }

    public static void injectStyle(Schedule1VM instance, Styles.Style style) {
        instance.style = style;
    }

    @Override
    public void injectMembers(Schedule1VM instance) {
        // Injection order is strings, style, primary colour, then hero icon colour. Each provider
        // is queried once per call, and a provider that throws leaves the earlier fields already
        // set and the later ones untouched.
        injectStrings(instance, stringsProvider.get());
        injectStyle(instance, styleProvider.get());
        injectPrimaryColor(instance, primaryColorProvider.get());
        injectHeroIconColor(instance, heroIconColorProvider.get());
    }
}
