/*
 * Exposes the news activity view model's class name as a Dagger-provided string, checked against
 * null. create always returns one shared instance.
 */
package news.vm.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsActivityVMNameFactory implements Factory<String> {
    public static NewsActivityVMNameFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(NewsActivityVMClassName.provide());
    }

    @Override
    public String get() {
        return provide();
    }

    /**
     * The holder class builds the shared instance lazily, on the first create call.
     */
    private static final class InstanceHolder {
        private static final NewsActivityVMNameFactory INSTANCE = new NewsActivityVMNameFactory();
    }
}
