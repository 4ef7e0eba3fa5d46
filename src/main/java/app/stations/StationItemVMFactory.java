/*
 * Creates StationItemVM objects for Dagger. get() passes a style from the first provider into the
 * constructor, then hands a PrimaryColor from the second provider to StationItemVMMembersInjector,
 * which stores it in the new object's primaryColor field. Both providers are queried on every
 * get() call, and each call returns a new object.
 */
package app.stations;

import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.stations.StationItemVM;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.theme.PrimaryColor;

public final class StationItemVMFactory implements Factory<StationItemVM> {
    private final Provider<Styles.Style> styleProvider;
    private final Provider<PrimaryColor> primaryColorProvider;

    public StationItemVMFactory(Provider<Styles.Style> provider, Provider<PrimaryColor> provider2) {
        this.styleProvider = provider;
        this.primaryColorProvider = provider2;
    }

    public static StationItemVMFactory create(Provider<Styles.Style> provider, Provider<PrimaryColor> provider2) {
        return new StationItemVMFactory(provider, provider2);
    }

    public static StationItemVM newInstance(Styles.Style style) {
        return new StationItemVM(style);
    }

    @Override
    public StationItemVM get() {
        StationItemVM newInstance = newInstance(this.styleProvider.get());
        // This runs after the constructor returns, so the factory has not yet set primaryColor
        // while the constructor executes.
        StationItemVMMembersInjector.injectPrimaryColor(newInstance, this.primaryColorProvider.get());
        return newInstance;
    }
}
