/*
 * Wraps that class name in a Dagger Factory<String>. get() and the static provide() return the
 * same value, which Preconditions.checkNotNullFromProvides rejects if null. create() always hands
 * out a single shared factory.
 */
package injection.defaultstation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DefaultStationSelectionActivityVMClassNameFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DefaultStationSelectionActivityVMClassNameFactory create() {
    return Holder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DefaultStationSelectionActivityVMClassName.provide());
  }

  /**
   * Holder class keeps the shared instance from being built until create() first reads it.
   */
  private static final class Holder {
    private static final DefaultStationSelectionActivityVMClassNameFactory INSTANCE = new DefaultStationSelectionActivityVMClassNameFactory();
  }
}
