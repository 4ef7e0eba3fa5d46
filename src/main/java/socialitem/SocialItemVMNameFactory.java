/*
 * Wraps SocialItemVMName as a Factory of String. The Holder class creates the single shared
 * instance on the first create() call, and provide() rejects a null name.
 */
package socialitem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SocialItemVMNameFactory implements Factory<String> {
  private static final class Holder {
    private static final SocialItemVMNameFactory INSTANCE = new SocialItemVMNameFactory();
  }

  public static SocialItemVMNameFactory create() {
    return Holder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SocialItemVMName.provide());
  }

  @Override
  public String get() {
    return provide();
  }
}
