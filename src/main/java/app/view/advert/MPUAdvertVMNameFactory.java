/*
 * Provides the advert view model's class name through a Dagger factory. create() returns one
 * shared instance, and get() forwards to the static provide(), which rejects a null result.
 */
package app.view.advert;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MPUAdvertVMNameFactory implements Factory<String>
{

    public static MPUAdvertVMNameFactory create()
    {
        return MPUAdvertVMNameFactoryHolder.INSTANCE;
    }

    public static String provide()
    {
        return Preconditions.checkNotNullFromProvides( MPUAdvertVMName.provide());
    }

    @Override
    public String get()
    {
        return provide();
    }

    /**
     * The instance comes into being only when create() first loads this holder.
     */
    private static final class MPUAdvertVMNameFactoryHolder
    {
        private static final MPUAdvertVMNameFactory INSTANCE = new MPUAdvertVMNameFactory();
    }
}
