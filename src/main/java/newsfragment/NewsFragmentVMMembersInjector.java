package newsfragment;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.fragment.news.NewsFragmentVM;

import javax.inject.Provider;
import dagger.MembersInjector;
import app.theme.PrimaryColor;

/**
 * NewsFragmentVM Members Injector
 */
public final class NewsFragmentVMMembersInjector implements MembersInjector<NewsFragmentVM> {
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
     * NewsFragmentVMMembersInjector for injecting NewsFragmentVM Members
     *
     * @param styleProvider        Styles.Style Provider
     * @param stringsProvider      Languages.Language.Strings Provider
     * @param primaryColorProvider PrimaryColor Provider
     */
    public NewsFragmentVMMembersInjector(final Provider<Styles.Style> styleProvider, final Provider<Languages.Language.Strings> stringsProvider, final Provider<PrimaryColor> primaryColorProvider) {
        // Storing providers defers the lookups to injectMembers, which reads all three again on
        // every call.
        this.styleProvider = styleProvider;
        this.stringsProvider = stringsProvider;
        this.primaryColorProvider = primaryColorProvider;
    }

    /**
     * Create NewsFragmentVMMembersInjector
     *
     * @param styleProvider        Styles.Style Provider
     * @param stringsProvider      Languages.Language.Strings Provider
     * @param primaryColorProvider PrimaryColor Provider
     * @return MemberInjector of NewsFragmentVM
     */
    public static MembersInjector<NewsFragmentVM> create(final Provider<Styles.Style> styleProvider, final Provider<Languages.Language.Strings> stringsProvider, final Provider<PrimaryColor> primaryColorProvider) {
        // Returns the interface, keeping callers off this concrete class.
        return new NewsFragmentVMMembersInjector(styleProvider, stringsProvider, primaryColorProvider);

    }

    /**
     * Inject primary color
     *
     * @param instance     NewsFragmentVM Instance
     * @param primaryColor PrimaryColor
     */
    public static void injectPrimaryColor(final NewsFragmentVM instance, final PrimaryColor primaryColor) {
        // Plain field assignment; a null color is stored as passed and replaces any earlier value.
        instance.primaryColor = primaryColor;
    }

    /**
     * Inject strings
     *
     * @param instance NewsFragmentVM instance
     * @param strings  Languages.Language.Strings
     */
    public static void injectStrings(final NewsFragmentVM instance, final Languages.Language.Strings strings) {
        // Replaces any strings already on the instance; the field must stay visible to this
        // package.
        instance.strings = strings;
    }

    /**
     * Inject style
     *
     * @param instance NewsFragmentVM instance
     * @param style    Styles.Style
     */
    public static void injectStyle(final NewsFragmentVM instance, final Styles.Style style) {
        // Replaces any earlier style; there is no check that the instance is new.
        instance.style = style;
    }

    /**
     * Inject instance members
     *
     * @param instance NewsFragmentVM instance
     */
    @Override
    public void injectMembers(final NewsFragmentVM instance) {
        // Fixed order of style, strings, then primary color, the same as NewsFragmentVMFactory
        // get(); change both together if one field starts to depend on another.
        injectStyle(instance, styleProvider.get());
        injectStrings(instance, stringsProvider.get());
        injectPrimaryColor(instance, primaryColorProvider.get());
    }
}
