/*
 * Wraps ElleNix1VMName.provide() as a String factory. create() returns one shared instance, which
 * the holder class builds on first use under the JVM's class-initialisation guarantees.
 */
package ellenix;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the ElleNix1VM class name as a String binding.
 */
public final class ElleNix1VMNameFactory implements Factory<String> {
  private static final class InstanceHolder {
    private static final ElleNix1VMNameFactory INSTANCE = new ElleNix1VMNameFactory();

    static ElleNix1VMNameFactory instance() {
      return INSTANCE;
    }
  }

  @Override
  public String get() {
    return provide();
  }

  public static ElleNix1VMNameFactory create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    // Throws NullPointerException if the name source returns null, instead of handing null to the
    // caller.
    return Preconditions.checkNotNullFromProvides(ElleNix1VMName.provide());
  }
}
