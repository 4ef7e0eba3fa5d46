/*
 * Supplies the ODChannelListItemViewVM name string through Factory<String>; provide fetches it
 * from the name provider and throws through checkNotNullFromProvides on null, and create hands
 * back a single instance made when InstanceHolder first loads.
 */
package app.viewmodel.odchannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ODChannelListItemViewVMNameFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ODChannelListItemViewVMNameFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ODChannelListItemViewVMNameProvider.provide());
  }

  private static final class InstanceHolder {
    private static final ODChannelListItemViewVMNameFactory INSTANCE = new ODChannelListItemViewVMNameFactory();
  }
}
