/*
 * Exposes that class-name string as a Dagger Factory. create returns one shared factory instance,
 * and both get and provide return the name after a non-null check.
 */
package az;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScheduleDetailFragmentVMNameFactory implements Factory<String> {

  // Holds the lazily created shared instance.
  private static final class Holder {
    private static final ScheduleDetailFragmentVMNameFactory INSTANCE = new ScheduleDetailFragmentVMNameFactory();
  }

  public static ScheduleDetailFragmentVMNameFactory create() {
    return Holder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ScheduleDetailFragmentVMName.provide());
  }

  @Override
  public String get() {
    return provide();
  }
}
