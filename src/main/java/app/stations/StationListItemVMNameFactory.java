/*
 * Provides the StationListItemVM class name as a Factory<String>. get() delegates to the static
 * provide(), which returns StationListItemVMClassName's string after Dagger's non-null check.
 */
package app.stations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StationListItemVMNameFactory implements Factory<String> {

    /**
     * The JVM initializes this holder on the first create() call, so INSTANCE is built lazily and
     * only once.
     */
    private static final class StationListItemVMNameHolder {
        private static final StationListItemVMNameFactory INSTANCE = new StationListItemVMNameFactory();

        private StationListItemVMNameHolder() {
        }

        static StationListItemVMNameFactory getInstance() {
            return INSTANCE;
        }
    }

    public static StationListItemVMNameFactory create() {
        return StationListItemVMNameHolder.getInstance();
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(StationListItemVMClassName.provide());
    }

    @Override
    public String get() {
        return provide();
    }
}
