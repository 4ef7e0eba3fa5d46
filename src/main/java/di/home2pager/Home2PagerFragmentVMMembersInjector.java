/*
 * Field injector for Home2PagerFragmentVM that assigns a style and a primary colour directly to an
 * existing instance. injectMembers pulls both values from its providers, while the static setters
 * accept caller-supplied values and are also used by Home2PagerFragmentVMFactory.
 */
package di.home2pager;

import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.fragment.home2pager.Home2PagerFragmentVM;

import app.theme.PrimaryColor;
import javax.inject.Provider;
import dagger.MembersInjector;

public final class Home2PagerFragmentVMMembersInjector implements MembersInjector<Home2PagerFragmentVM> {
    private final Provider<Styles.Style> styleProvider;

    private final Provider<PrimaryColor> primaryColorProvider;

    public Home2PagerFragmentVMMembersInjector(Provider<Styles.Style> styleProvider,
            Provider<PrimaryColor> primaryColorProvider) {
        this.styleProvider = styleProvider;
        this.primaryColorProvider = primaryColorProvider;
    }

    public static MembersInjector<Home2PagerFragmentVM> create(Provider<Styles.Style> styleProvider,
            Provider<PrimaryColor> primaryColorProvider) {
        return new Home2PagerFragmentVMMembersInjector(styleProvider, primaryColorProvider);
    }

    /**
     * Plain field assignment with no null check; a null argument is stored as is.
     */
    public static void injectPrimaryColor(Home2PagerFragmentVM instance, PrimaryColor primaryColor) {
        instance.primaryColor = primaryColor;
    }

    public static void injectStyle(Home2PagerFragmentVM instance, Styles.Style style) {
        instance.style = style;
    }

    @Override
    public void injectMembers(Home2PagerFragmentVM instance) {
        // Style is injected before primary colour, and each provider is asked once per call.
        injectStyle(instance, styleProvider.get());
        injectPrimaryColor(instance, primaryColorProvider.get());
    }
}
