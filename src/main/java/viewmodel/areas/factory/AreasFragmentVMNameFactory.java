package viewmodel.areas.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes the AreasFragmentVM class name as a bound String through AreasFragmentVMNameProvider,
 * rejecting null. create always hands back one instance, which a nested holder class initialises
 * on first access.
 */
public final class AreasFragmentVMNameFactory implements Factory<String> {
    public static String provide() {
        return Preconditions.checkNotNullFromProvides(AreasFragmentVMNameProvider.provide());
    }

    @Override
    public String get() {
        return provide();
    }

    public static AreasFragmentVMNameFactory create() {
        return AreasFragmentVMNameHolder.getInstance();
    }

    private static final class AreasFragmentVMNameHolder {
        private static final AreasFragmentVMNameFactory INSTANCE = new AreasFragmentVMNameFactory();

        static AreasFragmentVMNameFactory getInstance() {
            return INSTANCE;
        }
    }
}
