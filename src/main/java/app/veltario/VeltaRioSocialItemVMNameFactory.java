/*
 * Exposes the VeltaRioSocialItemVM class name as a Factory<String>. create() hands out one
 * instance kept in a lazily initialized nested holder class. Both get() and provide() return
 * VeltaRioSocialItemVMClassName's string after Dagger's non-null check.
 */
package app.veltario;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VeltaRioSocialItemVMNameFactory implements Factory<String> {

    private static final class VeltaRioSocialItemVMNameHolder {
        private static final VeltaRioSocialItemVMNameFactory INSTANCE = new VeltaRioSocialItemVMNameFactory();

        private VeltaRioSocialItemVMNameHolder() {
        }

        static VeltaRioSocialItemVMNameFactory getInstance() {
            return INSTANCE;
        }
    }

    public static VeltaRioSocialItemVMNameFactory create() {
        return VeltaRioSocialItemVMNameHolder.getInstance();
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(VeltaRioSocialItemVMClassName.provide());
    }

    @Override
    public String get() {
        return provide();
    }
}
