/*
 * Supplies the sleep timer view model's class name as a Dagger String factory. provide() passes it
 * through checkNotNullFromProvides, which throws if it is null, and create() hands out one shared
 * instance.
 */
package app.factory.sleeptimer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SleepTimerFragmentVMNameFactory implements Factory<String> {

    public static SleepTimerFragmentVMNameFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(SleepTimerFragmentVMClassName.provide());
    }

    @Override
    public String get() {
        return provide();
    }

    /**
     * The JVM initializes this holder on the first create() call, so INSTANCE is built once,
     * without explicit locking.
     */
    private static final class InstanceHolder {
        private static final SleepTimerFragmentVMNameFactory INSTANCE = new SleepTimerFragmentVMNameFactory();
    }
}
