/*
 * Supplies the Video1VM class name string to Dagger; create() shares one factory whose get()
 * defers to provide().
 */
package video1;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Video1VMClassName Factory
 */
public final class ClassNameFactory implements Factory<String> {
    public static ClassNameFactory create() {
        return Holder.getInstance();
    }

    public static String provide() {
        // Throws if the name source returns null.
        return Preconditions.checkNotNullFromProvides(Video1VMClassName.provide());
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
