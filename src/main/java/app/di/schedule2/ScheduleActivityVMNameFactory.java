/*
 * Exposes the schedule activity view model class name as a Dagger String binding. It delegates to
 * the fixed-name class and applies Dagger's provides null check. One shared factory instance lives
 * in a lazy holder.
 */
package app.di.schedule2;

public final class ScheduleActivityVMNameFactory implements dagger.internal.Factory<String> {
  public static ScheduleActivityVMNameFactory create() {
    return ScheduleActivityVMNameFactory.InstanceHolder.getInstance();
  }

  public static String provide() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ScheduleActivityVMClassName.provide());
  }

  @Override
  public String get() {
    return provide();
  }

  /**
   * The JVM creates INSTANCE once, when getInstance first loads this holder.
   */
  private static final class InstanceHolder {
    private static final ScheduleActivityVMNameFactory INSTANCE = new ScheduleActivityVMNameFactory();

    static ScheduleActivityVMNameFactory getInstance() {
      return INSTANCE;
    }
  }
}
