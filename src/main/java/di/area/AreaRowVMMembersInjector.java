/*
 * Field injector for AreaRowVM that writes a style and a primary colour into an existing instance
 * by direct assignment. injectMembers takes those values from the stored providers, while the
 * static setters take caller-supplied values; AreaRowVMFactory calls the same setters.
 */
package di.area;

import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.area.AreaRowVM;

import app.theme.PrimaryColor;
import javax.inject.Provider;
import dagger.MembersInjector;

public final class AreaRowVMMembersInjector implements MembersInjector<AreaRowVM> {
    private final Provider<Styles.Style> styleProvider;

    private final Provider<PrimaryColor> primaryColorProvider;

    public AreaRowVMMembersInjector(Provider<Styles.Style> styleProvider,
            Provider<PrimaryColor> primaryColorProvider) {
        this.styleProvider = styleProvider;
        this.primaryColorProvider = primaryColorProvider;
    }

    public static MembersInjector<AreaRowVM> create(Provider<Styles.Style> styleProvider,
            Provider<PrimaryColor> primaryColorProvider) {
        return new AreaRowVMMembersInjector(styleProvider, primaryColorProvider);
    }

    /**
     * Assigns without any check, so whatever the caller passes, including null, is stored.
     */
    public static void injectPrimaryColor(AreaRowVM instance, PrimaryColor primaryColor) {
        instance.primaryColor = primaryColor;
    }

    public static void injectStyle(AreaRowVM instance, Styles.Style style) {
        instance.style = style;
    }

    @Override
    public void injectMembers(AreaRowVM instance) {
        // Style is set before primary colour, and each provider is queried exactly once per call.
        injectStyle(instance, styleProvider.get());
        injectPrimaryColor(instance, primaryColorProvider.get());
    }
}
