/*
 * Builds a news activity view model for Dagger by constructing it and then setting its style,
 * strings and primary color through the members injector's static setters. Each get call creates a
 * new instance and queries all three providers again, so no value is cached between calls.
 */
package news.vm.injection;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.activity.news.NewsActivityVM;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.theme.PrimaryColor;

public final class NewsActivityVMFactory implements Factory<NewsActivityVM> {
    private final Provider<Styles.Style> styleProvider;
    private final Provider<Languages.Language.Strings> stringsProvider;
    private final Provider<PrimaryColor> primaryColorProvider;

    public NewsActivityVMFactory(Provider<Styles.Style> styleProvider, Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider) {
        this.styleProvider = styleProvider;
        this.stringsProvider = stringsProvider;
        this.primaryColorProvider = primaryColorProvider;
    }

    public static NewsActivityVMFactory create(Provider<Styles.Style> styleProvider, Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider) {
        return new NewsActivityVMFactory(styleProvider, stringsProvider, primaryColorProvider);
    }

    /**
     * Construction only, with no fields set here; callers that bypass get must inject the members
     * themselves.
     */
    public static NewsActivityVM newInstance() {
        return new NewsActivityVM();
    }

    @Override
    public NewsActivityVM get() {
        // Unlike the alarm-days factory, style is injected before strings, matching the order of
        // this class's constructor parameters.
        NewsActivityVM instance = newInstance();
        NewsActivityVMMembersInjector.injectStyle(instance, styleProvider.get());
        NewsActivityVMMembersInjector.injectStrings(instance, stringsProvider.get());
        NewsActivityVMMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
        return instance;
    }
}
