/*
 * Dagger factory that creates a new Home2PagerFragmentVM on every get() call, then sets its style
 * and primaryColor fields from the stored providers. It does this through the static setters of
 * Home2PagerFragmentVMMembersInjector.
 */
package di.home2pager;

import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.fragment.home2pager.Home2PagerFragmentVM;

import app.theme.PrimaryColor;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class Home2PagerFragmentVMFactory implements Factory<Home2PagerFragmentVM> {
    private final Provider<Styles.Style> styleProvider;

    private final Provider<PrimaryColor> primaryColorProvider;

    public Home2PagerFragmentVMFactory(Provider<Styles.Style> styleProvider,
            Provider<PrimaryColor> primaryColorProvider) {
        this.styleProvider = styleProvider;
        this.primaryColorProvider = primaryColorProvider;
    }

    public static Home2PagerFragmentVMFactory create(Provider<Styles.Style> styleProvider,
            Provider<PrimaryColor> primaryColorProvider) {
        return new Home2PagerFragmentVMFactory(styleProvider, primaryColorProvider);
    }

    /**
     * No-argument construction only; style and primary colour stay unset until injection.
     */
    public static Home2PagerFragmentVM newInstance() {
        return new Home2PagerFragmentVM();
    }

    @Override
    public Home2PagerFragmentVM get() {
        // Both providers are queried on each call, so whether instances share values depends on
        // how the providers are scoped.
        Home2PagerFragmentVM instance = newInstance();
        Home2PagerFragmentVMMembersInjector.injectStyle(instance, styleProvider.get());
        Home2PagerFragmentVMMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
        return instance;
    }
}
