/*
 * Wraps that class name in a Dagger factory whose single instance comes from create(). Both get()
 * and the static provide() return the name once it passes a not-null check.
 */
package app.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeActivityVMNameFactory implements Factory<String>
{

    public static HomeActivityVMNameFactory create()
    {
        return HomeActivityVMNameFactoryHolder.INSTANCE;
    }

    public static String provide()
    {
        return Preconditions.checkNotNullFromProvides( HomeActivityVMName.provide());
    }

    @Override
    public String get()
    {
        return provide();
    }

    /**
     * The single instance is built lazily, on the first create() call.
     */
    private static final class HomeActivityVMNameFactoryHolder
    {
        private static final HomeActivityVMNameFactory INSTANCE = new HomeActivityVMNameFactory();
    }
}
