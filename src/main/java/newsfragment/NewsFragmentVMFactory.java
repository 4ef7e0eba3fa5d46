package newsfragment;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.fragment.news.NewsFragmentVM;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.theme.PrimaryColor;

/**
 * NewsFragmentVM Factory
 */
public final class NewsFragmentVMFactory implements Factory<NewsFragmentVM> {

    /**
     * Style
     */
    private final Provider<Styles.Style> styleProvider;

    /**
     * Strings
     */
    private final Provider<Languages.Language.Strings> stringsProvider;

    /**
     * Primary color provider
     */
    private final Provider<PrimaryColor> primaryColorProvider;

    /**
     * NewsFragmentVMFactory for creating NewsFragmentVM
     *
     * @param styleProvider        Styles.Style Provider
     * @param stringsProvider      Languages.Language.Strings Provider
     * @param primaryColorProvider PrimaryColor Provider
     */
    public NewsFragmentVMFactory(final Provider<Styles.Style> styleProvider, final Provider<Languages.Language.Strings> stringsProvider, final Provider<PrimaryColor> primaryColorProvider) {
        // Only providers are held; values are resolved separately for each view model built.
        this.styleProvider = styleProvider;
        this.stringsProvider = stringsProvider;
        this.primaryColorProvider = primaryColorProvider;
    }

    /**
     * Create NewsFragmentVM Factory
     *
     * @param styleProvider        Styles.Style Provider
     * @param stringsProvider      Languages.Language.Strings Provider
     * @param primaryColorProvider PrimaryColor Provider
     * @return NewsFragmentVM Factory
     */
    public static NewsFragmentVMFactory create(final Provider<Styles.Style> styleProvider, final Provider<Languages.Language.Strings> stringsProvider, final Provider<PrimaryColor> primaryColorProvider) {
        // Each call makes a fresh factory; none of its state is shared between view models.
        return new NewsFragmentVMFactory(styleProvider, stringsProvider, primaryColorProvider);
    }

    /**
     * New NewsFragmentVM instance
     *
     * @return NewsFragmentVM instance
     */
    public static NewsFragmentVM newInstance() {
        // Style, strings and primaryColor are all unset on the returned instance.
        return new NewsFragmentVM();
    }

    /**
     * Get NewsFragmentVM Instance
     *
     * @return NewsFragmentVM instance
     */
    @Override
    public NewsFragmentVM get() {
        // Injection order matches NewsFragmentVMMembersInjector injectMembers: style, strings,
        // then primary color.
        NewsFragmentVM instance = newInstance();
        NewsFragmentVMMembersInjector.injectStyle(instance, styleProvider.get());
        NewsFragmentVMMembersInjector.injectStrings(instance, stringsProvider.get());
        NewsFragmentVMMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
        return instance;
    }
}
