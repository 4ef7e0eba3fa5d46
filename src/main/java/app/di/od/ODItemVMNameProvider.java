/*
 * Dagger factory handing out that class name through static provide() and instance get(), backed
 * by one shared instance.
 */
package app.di.od;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ODItemVMNameProvider implements Factory<String> {
  // Holds the single shared instance.
  private static final class SingletonHolder {
    /**
     * Built on first use of create(), since the holder class initializes only when first accessed.
     */
    private static final ODItemVMNameProvider INSTANCE = new ODItemVMNameProvider();

    static ODItemVMNameProvider instance() {
      return INSTANCE;
    }
  }

  public static ODItemVMNameProvider create() {
    return SingletonHolder.instance();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ODItemVMName.provide());
  }

  @Override
  public String get() {
    return provide();
  }
}
