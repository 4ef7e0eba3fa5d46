/*
 * Dagger factory that hands out the AreaRowVM class name string;
 * Preconditions.checkNotNullFromProvides throws if that source ever returns null.
 */
package di.area;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AreaRowVMClassNameFactory implements Factory<String> {
    public static AreaRowVMClassNameFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(AreaRowVMClassName.provide());
    }

    @Override
    public String get() {
        return provide();
    }

    /**
     * Holder idiom: the JVM builds the single shared factory lazily and thread-safely when
     * create() first touches this class.
     */
    private static final class InstanceHolder {
        private static final AreaRowVMClassNameFactory INSTANCE = new AreaRowVMClassNameFactory();
    }
}
