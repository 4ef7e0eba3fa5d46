/*
 * Exposes that class name string as a dependency-injection factory. The instance method and the
 * static provide() both route through ScheduleFragmentClassName, and the result is null-checked on
 * the way out.
 */
package app.di.schedulevm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScheduleFragmentClassNameFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ScheduleFragmentClassNameFactory create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ScheduleFragmentClassName.provide());
  }

  /**
   * Holder class, so the single shared factory is only created on the first call to create(),
   * through JVM class initialization.
   */
  private static final class InstanceHolder {
    private static final ScheduleFragmentClassNameFactory INSTANCE = new ScheduleFragmentClassNameFactory();

    static ScheduleFragmentClassNameFactory instance() {
      return INSTANCE;
    }
  }
}
