/*
 * Hands Dagger the AreasActivityVM class-name string: get() defers to the static provide(), which
 * takes the name from AreasActivityVMNameProvider and passes it through Dagger's null check.
 */
package viewmodel.areas.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the AreasActivityVM class-name string. It is stateless and shared through a lazy
 * holder singleton.
 */
public final class AreasActivityVMNameFactory implements Factory<String> {
    public static String provide() {
        // Throws if the name provider returns null.
        return Preconditions.checkNotNullFromProvides(AreasActivityVMNameProvider.provide());
    }

    @Override
    public String get() {
        return provide();
    }

    public static AreasActivityVMNameFactory create() {
        return AreasActivityVMNameHolder.getInstance();
    }

    /**
     * The JVM loads this class on the first create() call, and class initialisation runs once, so
     * INSTANCE is built once.
     */
    private static final class AreasActivityVMNameHolder {
        private static final AreasActivityVMNameFactory INSTANCE = new AreasActivityVMNameFactory();

        static AreasActivityVMNameFactory getInstance() {
            return INSTANCE;
        }
    }
}
