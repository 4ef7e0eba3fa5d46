/*
 * Dagger factory that provides the schedule episode view model's class name. It uses one lazily
 * created shared instance, and provide takes the name from the class-name holder and fails with
 * NullPointerException if it is null.
 */
package app.di.schedule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScheduleEpisodeVMNameFactory implements Factory<String> {

    public static ScheduleEpisodeVMNameFactory create() {
        return InstanceHolder.getInstance();
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(ScheduleEpisodeVMClassName.provide());
    }

    @Override
    public String get() {
        return provide();
    }

    /**
     * The singleton is built when this holder class is first initialized, which happens on the
     * first create call.
     */
    private static final class InstanceHolder {
        private static final ScheduleEpisodeVMNameFactory instance = new ScheduleEpisodeVMNameFactory();

        static ScheduleEpisodeVMNameFactory getInstance() {
            return instance;
        }
    }
}
