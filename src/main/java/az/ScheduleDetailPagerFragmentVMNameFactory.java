/*
 * Wraps that pager class-name string in a Dagger Factory. create always hands back one lazily
 * built shared factory, and both get and provide return the name after checking that it is not
 * null.
 */
package az;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScheduleDetailPagerFragmentVMNameFactory implements Factory<String> {

  // Holds the lazily created shared instance.
  private static final class Holder {
    private static final ScheduleDetailPagerFragmentVMNameFactory INSTANCE = new ScheduleDetailPagerFragmentVMNameFactory();
  }

  public static ScheduleDetailPagerFragmentVMNameFactory create() {
    return Holder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ScheduleDetailPagerFragmentVMName.provide());
  }

  @Override
  public String get() {
    return provide();
  }
}
