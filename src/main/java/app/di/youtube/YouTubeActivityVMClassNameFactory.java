/*
 * Supplies the YouTubeActivityVM class name to Dagger through one shared factory; get() and
 * provide() both return YouTubeActivityVMClassName's value, checked non-null.
 */
package app.di.youtube;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the {@link YouTubeActivityVM} class name
 */
public final class YouTubeActivityVMClassNameFactory implements Factory<String> {

    public static YouTubeActivityVMClassNameFactory create() {
        return SingletonHolder.INSTANCE;
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(YouTubeActivityVMClassName.provide());
    }

    @Override
    public String get() {
        return provide();
    }

    /**
     * The holder defers building the single instance until create() first reads it.
     */
    private static final class SingletonHolder {
        private static final YouTubeActivityVMClassNameFactory INSTANCE = new YouTubeActivityVMClassNameFactory();
    }
}
