/*
 * Sets primaryColor on an existing StationItemVM, taking a fresh value from the Provider on each
 * injectMembers call. The static injectPrimaryColor does the write, and StationItemVMFactory also
 * calls it right after construction.
 */
package app.stations;

import com.renvolia.templateapp.viewmodel.adapter.stations.StationItemVM;

import javax.inject.Provider;

import app.theme.PrimaryColor;

public final class StationItemVMMembersInjector implements dagger.MembersInjector<StationItemVM> {
    private final Provider<PrimaryColor> primaryColorProvider;

    public StationItemVMMembersInjector(Provider<PrimaryColor> provider) {
        this.primaryColorProvider = provider;
    }

    public static dagger.MembersInjector<StationItemVM> create(Provider<PrimaryColor> provider) {
        return new StationItemVMMembersInjector(provider);
    }

    public static void injectPrimaryColor(StationItemVM stationItemVM, PrimaryColor primaryColor) {
        // This is a direct field write from another package, so primaryColor must stay public and
        // non-final in StationItemVM.
        stationItemVM.primaryColor = primaryColor;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(StationItemVM stationItemVM) {
        injectPrimaryColor(stationItemVM, this.primaryColorProvider.get());
    }
}
