/*
 * Supplies the CategoryRowVM class name string to Dagger; create() shares one factory whose get()
 * defers to provide().
 */
package categoryrow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * CategoryRowVMClassName Factory
 */
public final class ClassNameFactory implements Factory<String> {
    public static ClassNameFactory create() {
        return Holder.getInstance();
    }

    /**
     * Throws if the name source returns null.
     */
    public static String provide() {
        return Preconditions.checkNotNullFromProvides(CategoryRowVMClassName.provide());
    }

    @Override
    public String get() {
        return provide();
    }

    /**
     * Loaded on the first create() call, so the single instance is built lazily once.
     */
    private static final class Holder {
        private static final ClassNameFactory instance = new ClassNameFactory();

        static ClassNameFactory getInstance() {
            return instance;
        }
    }
}
