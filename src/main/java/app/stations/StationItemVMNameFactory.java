/*
 * Provides the StationItemVM class name as a Factory<String>. create() returns one shared instance
 * held in a nested class, and get() delegates to the static provide(), which passes
 * StationItemVMClassName's string through Dagger's non-null check.
 */
package app.stations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StationItemVMNameFactory implements Factory<String> {

    private static final class StationItemVMNameHolder {
        private static final StationItemVMNameFactory INSTANCE = new StationItemVMNameFactory();

        private StationItemVMNameHolder() {
        }

        static StationItemVMNameFactory getInstance() {
            return INSTANCE;
        }
    }

    public static StationItemVMNameFactory create() {
        return StationItemVMNameHolder.getInstance();
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(StationItemVMClassName.provide());
    }

    @Override
    public String get() {
        return provide();
    }
}
