/*
 * Exposes that class-name string as a Dagger factory. create() hands out one shared instance, and
 * both get() and the static provide() return the same name after a not-null check.
 */
package app.adapter.youtube;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VeltaRioYouTubeItemVMNameFactory implements Factory<String>
{

    /**
     * The shared instance is created on the first create() call, through JVM class initialization.
     */
    private static final class VeltaRioYouTubeItemVMNameFactoryHolder
    {
        private static final VeltaRioYouTubeItemVMNameFactory INSTANCE = new VeltaRioYouTubeItemVMNameFactory();
    }

    public static VeltaRioYouTubeItemVMNameFactory create()
    {
        return VeltaRioYouTubeItemVMNameFactoryHolder.INSTANCE;
    }

    public static String provide()
    {
        return Preconditions.checkNotNullFromProvides( VeltaRioYouTubeItemVMName.provide());
    }

    @Override
    public String get()
    {
        return provide();
    }
}
