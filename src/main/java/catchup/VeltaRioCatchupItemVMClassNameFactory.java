/*
 * Wraps that class-name string as a Dagger Factory: get() defers to the static provide(), which
 * passes the value through checkNotNullFromProvides, and create() hands out one lazily built
 * shared instance.
 */
package catchup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VeltaRioCatchupItemVMClassNameFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VeltaRioCatchupItemVMClassNameFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VeltaRioCatchupItemVMClassName.provide());
  }

  private static final class InstanceHolder {
    private static final VeltaRioCatchupItemVMClassNameFactory INSTANCE = new VeltaRioCatchupItemVMClassNameFactory();
  }
}
