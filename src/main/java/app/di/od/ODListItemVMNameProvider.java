/*
 * Dagger factory exposing that class name string through static provide() and get(), with one
 * instance shared by every create() call.
 */
package app.di.od;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ODListItemVMNameProvider implements Factory<String> {
  // Holds the single shared instance.
  private static final class SingletonHolder {
    private static final ODListItemVMNameProvider INSTANCE = new ODListItemVMNameProvider();

    static ODListItemVMNameProvider instance() {
      return INSTANCE;
    }
  }

  public static ODListItemVMNameProvider create() {
    return SingletonHolder.instance();
  }

  public static String provide() {
    // Throws NullPointerException if the name comes back null.
    return Preconditions.checkNotNullFromProvides(ODListItemVMName.provide());
  }

  @Override
  public String get() {
    return provide();
  }
}
