/*
 * Dagger factory that builds a new AreaRowVM on every get() call, then fills its style and
 * primaryColor fields from the two stored providers through the static setters of
 * AreaRowVMMembersInjector.
 */
package di.area;

import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.area.AreaRowVM;

import app.theme.PrimaryColor;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AreaRowVMFactory implements Factory<AreaRowVM> {
    private final Provider<Styles.Style> styleProvider;

    private final Provider<PrimaryColor> primaryColorProvider;

    public AreaRowVMFactory(Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
        this.styleProvider = styleProvider;
        this.primaryColorProvider = primaryColorProvider;
    }

    public static AreaRowVMFactory create(Provider<Styles.Style> styleProvider,
            Provider<PrimaryColor> primaryColorProvider) {
        return new AreaRowVMFactory(styleProvider, primaryColorProvider);
    }

    /**
     * Uses the no-argument constructor, so the returned instance has no style or primary colour
     * until the injectors run.
     */
    public static AreaRowVM newInstance() {
        return new AreaRowVM();
    }

    @Override
    public AreaRowVM get() {
        // The providers are asked again on each call, so whether instances share a style or colour
        // depends on how those providers are scoped.
        AreaRowVM instance = newInstance();
        AreaRowVMMembersInjector.injectStyle(instance, styleProvider.get());
        AreaRowVMMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
        return instance;
    }
}
