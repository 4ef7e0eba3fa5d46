/*
 * Dagger factory that returns the Schedule1VM class name string;
 * Preconditions.checkNotNullFromProvides throws if that source returns null.
 */
package di.schedule1;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Schedule1VMClassNameFactory implements Factory<String> {
    public static Schedule1VMClassNameFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(Schedule1VMClassName.provide());
    }

    @Override
    public String get() {
        return provide();
    }

    /**
     * Holder idiom: the JVM creates the shared factory lazily and thread-safely on first access.
     */
    private static final class InstanceHolder {
        private static final Schedule1VMClassNameFactory INSTANCE = new Schedule1VMClassNameFactory();
    }
}
