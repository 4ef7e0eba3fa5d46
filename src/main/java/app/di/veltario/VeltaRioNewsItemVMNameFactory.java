/*
 * Dagger factory that provides a news item view model's class name. A single lazily built instance
 * is shared, and provide returns the name from the class-name holder after a non-null check that
 * throws NullPointerException.
 */
package app.di.veltario;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VeltaRioNewsItemVMNameFactory implements Factory<String> {

    public static VeltaRioNewsItemVMNameFactory create() {
        return InstanceHolder.getInstance();
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(VeltaRioNewsItemVMClassName.provide());
    }

    @Override
    public String get() {
        return provide();
    }

    /**
     * JVM class initialization builds this instance once, on the first create call.
     */
    private static final class InstanceHolder {
        private static final VeltaRioNewsItemVMNameFactory instance = new VeltaRioNewsItemVMNameFactory();

        static VeltaRioNewsItemVMNameFactory getInstance() {
            return instance;
        }
    }
}
