/*
 * Provides the CategoriesActivityVM class name as a Dagger String binding through one shared
 * factory instance.
 */
package categories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoriesActivityVMNameFactory implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    public static CategoriesActivityVMNameFactory create() {
        // InstanceHolder is loaded on first use, so the single instance is built lazily and only
        // once by the class loader.
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(CategoriesActivityVMName.provide());
    }

    private static final class InstanceHolder {
        private static final CategoriesActivityVMNameFactory INSTANCE = new CategoriesActivityVMNameFactory();
    }
}
