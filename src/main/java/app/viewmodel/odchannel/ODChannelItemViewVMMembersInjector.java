/*
 * Sets primaryColor on an already constructed ODChannelItemViewVM from a provider; the static
 * injectPrimaryColor is also used by the factory's get, so both paths assign the field the same
 * way.
 */
package app.viewmodel.odchannel;

import com.renvolia.templateapp.viewmodel.adapter.od.odchannelitem.ODChannelItemViewVM;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.theme.PrimaryColor;

public final class ODChannelItemViewVMMembersInjector
    implements MembersInjector<ODChannelItemViewVM> {
  private final Provider<PrimaryColor> primaryColorProvider;

  public ODChannelItemViewVMMembersInjector(Provider<PrimaryColor> primaryColorProvider) {
    this.primaryColorProvider = primaryColorProvider;
  }

  @Override
  public void injectMembers(ODChannelItemViewVM instance) {
    injectPrimaryColor(instance, primaryColorProvider.get());
  }

  public static MembersInjector<ODChannelItemViewVM> create(Provider<PrimaryColor> primaryColorProvider) {
    return new ODChannelItemViewVMMembersInjector(primaryColorProvider);
  }

  /**
   * Writes the field directly, so the field must be public since the view model sits in another
   * package; any earlier value is replaced.
   */
  public static void injectPrimaryColor(ODChannelItemViewVM instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }
}
