/*
 * Dagger factory for that class name string; static provide() and instance get() give the same
 * value, and create() always returns one shared instance.
 */
package app.di.otherapps;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OtherAppsFragmentVMNameProvider implements Factory<String> {
  // Holds the single shared instance.
  private static final class SingletonHolder {
    private static final OtherAppsFragmentVMNameProvider INSTANCE = new OtherAppsFragmentVMNameProvider();

    static OtherAppsFragmentVMNameProvider instance() {
      return INSTANCE;
    }
  }

  public static OtherAppsFragmentVMNameProvider create() {
    return SingletonHolder.instance();
  }

  public static String provide() {
    // A null name would raise NullPointerException here rather than reach callers.
    return Preconditions.checkNotNullFromProvides(OtherAppsFragmentVMName.provide());
  }

  @Override
  public String get() {
    return provide();
  }
}
