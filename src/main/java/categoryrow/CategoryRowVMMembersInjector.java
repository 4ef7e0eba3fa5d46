package categoryrow;

import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.categories.CategoryRowVM;

import javax.inject.Provider;
import dagger.MembersInjector;
import app.theme.PrimaryColor;

/**
 * CategoryRowVM Members Injector
 */
public final class CategoryRowVMMembersInjector implements MembersInjector<CategoryRowVM> {
    /**
     * Style
     */
    private final Provider<Styles.Style> styleProvider;

    /**
     * Primary color provider
     */
    private final Provider<PrimaryColor> primaryColorProvider;

    /**
     * CategoryRowVMMembersInjector for injecting CategoryRowVM Item Members
     *
     * @param styleProvider        Styles.Style Provider
     * @param primaryColorProvider PrimaryColor Provider
     */
    public CategoryRowVMMembersInjector(final Provider<Styles.Style> styleProvider, final Provider<PrimaryColor> primaryColorProvider) {
        // Providers are kept rather than their values, so each injectMembers call reads them
        // again.
        this.styleProvider = styleProvider;
        this.primaryColorProvider = primaryColorProvider;
    }

    /**
     * Create CategoryRowVMMembersInjector
     *
     * @param styleProvider        Styles.Style Provider
     * @param primaryColorProvider PrimaryColor Provider
     * @return MemberInjector of CategoryRowVM
     */
    public static MembersInjector<CategoryRowVM> create(final Provider<Styles.Style> styleProvider, final Provider<PrimaryColor> primaryColorProvider) {
        // The return type is the interface, so callers depend only on injectMembers.
        return new CategoryRowVMMembersInjector(styleProvider, primaryColorProvider);

    }

    /**
     * Inject primary color
     *
     * @param instance     CategoryRowVM Instance
     * @param primaryColor PrimaryColor
     */
    public static void injectPrimaryColor(final CategoryRowVM instance, final PrimaryColor primaryColor) {
        // Writes the field directly, so the field must stay reachable from this package; a null
        // color is stored as given.
        instance.primaryColor = primaryColor;
    }

    /**
     * Inject style
     *
     * @param instance CategoryRowVM instance
     * @param style    Styles.Style
     */
    public static void injectStyle(final CategoryRowVM instance, final Styles.Style style) {
        // Overwrites any style already set, so injecting twice keeps only the second value.
        instance.style = style;
    }

    /**
     * Inject instance members
     *
     * @param instance CategoryRowVM instance
     */
    @Override
    public void injectMembers(final CategoryRowVM instance) {
        // Style is set before primary color; the CategoryRowVMFactory get() method uses the same
        // order, so keep the two in step if the order ever matters.
        injectStyle(instance, styleProvider.get());
        injectPrimaryColor(instance, primaryColorProvider.get());
    }
}
