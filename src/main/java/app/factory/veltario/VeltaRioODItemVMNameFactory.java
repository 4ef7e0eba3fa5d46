/*
 * Exposes the VeltaRioODItemVM class name as a Dagger String factory. provide() throws through
 * checkNotNullFromProvides if the name is null, and create() returns one shared instance.
 */
package app.factory.veltario;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VeltaRioODItemVMNameFactory implements Factory<String> {

    public static VeltaRioODItemVMNameFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(VeltaRioODItemVMClassName.provide());
    }

    @Override
    public String get() {
        return provide();
    }

    /**
     * JVM class initialization builds INSTANCE once, on the first create() call.
     */
    private static final class InstanceHolder {
        private static final VeltaRioODItemVMNameFactory INSTANCE = new VeltaRioODItemVMNameFactory();
    }
}
