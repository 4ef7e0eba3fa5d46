/*
 * Dagger factory exposing that class name string through both a static provide() and the instance
 * get(), sharing one lazily built instance.
 */
package app.di.lorratec;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LorraTecItemVMNameProvider implements Factory<String> {
  // Holds the single shared instance.
  private static final class SingletonHolder {
    private static final LorraTecItemVMNameProvider INSTANCE = new LorraTecItemVMNameProvider();

    static LorraTecItemVMNameProvider instance() {
      return INSTANCE;
    }
  }

  public static LorraTecItemVMNameProvider create() {
    return SingletonHolder.instance();
  }

  public static String provide() {
    // Fails with a NullPointerException if the name is null.
    return Preconditions.checkNotNullFromProvides(LorraTecItemVMName.provide());
  }

  @Override
  public String get() {
    return provide();
  }
}
