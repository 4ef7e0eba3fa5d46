/*
 * Exposes the schedule day class name constant as a Dagger Factory of String, and hands out one
 * shared factory object.
 */
package ixroro;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScheduleDayFragmentVMNameFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Every call returns the same object held by the nested holder class.
   */
  public static ScheduleDayFragmentVMNameFactory create() {
    return InstanceHolder.instance();
  }

  /**
   * Passes the constant through Dagger's null check for provided values before returning it.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ScheduleDayFragmentVMClassName.provide());
  }

  /**
   * The holder class defers building the shared factory until create first runs.
   */
  private static final class InstanceHolder {
    private static final ScheduleDayFragmentVMNameFactory INSTANCE = new ScheduleDayFragmentVMNameFactory();

    static ScheduleDayFragmentVMNameFactory instance() {
      return INSTANCE;
    }
  }
}
