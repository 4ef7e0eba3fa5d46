/*
 * Dagger factory that provides the episode list item view model's class name. One stateless
 * instance is shared, and provide reads the name from the class-name holder and rejects null.
 */
package app.di.schedule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScheduleEpisodeListItemVMNameFactory implements Factory<String> {

    /**
     * Creates the single instance lazily on the first create call; JVM class initialization makes
     * sure this happens once.
     */
    private static final class InstanceHolder {
        private static final ScheduleEpisodeListItemVMNameFactory INSTANCE = new ScheduleEpisodeListItemVMNameFactory();

        static ScheduleEpisodeListItemVMNameFactory getInstance() {
            return INSTANCE;
        }
    }

    public static ScheduleEpisodeListItemVMNameFactory create() {
        return InstanceHolder.getInstance();
    }

    public static String provide() {
        // Throws NullPointerException if the supplied name were null.
        return Preconditions.checkNotNullFromProvides(ScheduleEpisodeListItemVMClassName.provide());
    }

    @Override
    public String get() {
        return provide();
    }
}
