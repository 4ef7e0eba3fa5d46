/*
 * Dagger factory that creates a new Schedule1VM on each get() call and fills four fields from the
 * stored providers: localized strings, style, primary colour and hero icon colour. It delegates
 * each assignment to the static setters of Schedule1VMMembersInjector, so both classes write
 * fields the same way.
 */
package di.schedule1;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.schedule1.Schedule1VM;

import app.theme.HeroIconColor;
import app.theme.PrimaryColor;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class Schedule1VMFactory implements Factory<Schedule1VM> {
    private final Provider<Languages.Language.Strings> stringsProvider;

    private final Provider<Styles.Style> styleProvider;

    private final Provider<PrimaryColor> primaryColorProvider;

    private final Provider<HeroIconColor> heroIconColorProvider;

    public Schedule1VMFactory(Provider<Languages.Language.Strings> stringsProvider,
            Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider,
            Provider<HeroIconColor> heroIconColorProvider) {
        this.stringsProvider = stringsProvider;
        this.styleProvider = styleProvider;
        this.primaryColorProvider = primaryColorProvider;
        this.heroIconColorProvider = heroIconColorProvider;
    }

    public static Schedule1VMFactory create(Provider<Languages.Language.Strings> stringsProvider,
            Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider,
            Provider<HeroIconColor> heroIconColorProvider) {
        return new Schedule1VMFactory(stringsProvider, styleProvider, primaryColorProvider, heroIconColorProvider);
    }

    /**
     * Uses the no-argument constructor; none of the four dependencies is present until the
     * injection calls in get() run.
     */
    public static Schedule1VM newInstance() {
        return new Schedule1VM();
    }

    @Override
    public Schedule1VM get() {
        // Fields are filled in the order strings, style, primary colour, hero icon colour, with
        // one fresh provider lookup each per call, so sharing between instances depends on
        // provider scoping.
        Schedule1VM instance = newInstance();
        Schedule1VMMembersInjector.injectStrings(instance, stringsProvider.get());
        Schedule1VMMembersInjector.injectStyle(instance, styleProvider.get());
        Schedule1VMMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
        Schedule1VMMembersInjector.injectHeroIconColor(instance, heroIconColorProvider.get());
        return instance;
    }
}
