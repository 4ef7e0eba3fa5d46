package categoryrow;

import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.categories.CategoryRowVM;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.theme.PrimaryColor;

/**
 * CategoryRowVM Item Factory
 */
public final class CategoryRowVMFactory implements Factory<CategoryRowVM> {

    /**
     * Style
     */
    private final Provider<Styles.Style> styleProvider;

    /**
     * Primary color provider
     */
    private final Provider<PrimaryColor> primaryColorProvider;

    /**
     * CategoryRowVMFactory for creating CategoryRowVM Item
     *
     * @param styleProvider        Styles.Style Provider
     * @param primaryColorProvider PrimaryColor Provider
     */
    public CategoryRowVMFactory(final Provider<Styles.Style> styleProvider, final Provider<PrimaryColor> primaryColorProvider) {
        // Only the providers are stored here; nothing is resolved until get() is called, so each
        // get() may see a different style or color.
        this.styleProvider = styleProvider;
        this.primaryColorProvider = primaryColorProvider;
    }

    /**
     * Create CategoryRowVM Factory
     *
     * @param styleProvider        Styles.Style Provider
     * @param primaryColorProvider PrimaryColor Provider
     * @return CategoryRowVM Factory
     */
    public static CategoryRowVMFactory create(final Provider<Styles.Style> styleProvider, final Provider<PrimaryColor> primaryColorProvider) {
        // Each call builds a new factory; the factory holds no cached instance, so sharing it does
        // not share view models.
        return new CategoryRowVMFactory(styleProvider, primaryColorProvider);
    }

    /**
     * New CategoryRowVM instance
     *
     * @return CategoryRowVM instance
     */
    public static CategoryRowVM newInstance() {
        // The instance comes back with style and primaryColor unset; callers that skip the
        // injector must assign both before use.
        return new CategoryRowVM();
    }

    /**
     * Get CategoryRowVM Instance
     *
     * @return CategoryRowVM instance
     */
    @Override
    public CategoryRowVM get() {
        // Every get() makes a new CategoryRowVM and pulls fresh values from both providers.
        CategoryRowVM instance = newInstance();
        CategoryRowVMMembersInjector.injectStyle(instance, styleProvider.get());
        CategoryRowVMMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
        return instance;
    }
}
