/*
 * Exposes BraneTorEpisodeVMName's class-name string as a Factory, with one shared instance that
 * the Holder class creates lazily on the first create() call.
 */
package branetor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BraneTorEpisodeVMNameFactory implements Factory<String> {
  private static final class Holder {
    private static final BraneTorEpisodeVMNameFactory INSTANCE = new BraneTorEpisodeVMNameFactory();
  }

  public static BraneTorEpisodeVMNameFactory create() {
    return Holder.INSTANCE;
  }

  public static String provide() {
    // Rejects a null result with an exception.
    return Preconditions.checkNotNullFromProvides(BraneTorEpisodeVMName.provide());
  }

  @Override
  public String get() {
    return provide();
  }
}
