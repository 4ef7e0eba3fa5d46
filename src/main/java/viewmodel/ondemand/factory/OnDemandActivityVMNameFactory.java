package viewmodel.ondemand.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the OnDemandActivityVM class name as a bound String from
 * OnDemandActivityVMNameProvider, throwing if it is null. create returns one instance held by a
 * nested holder class, which is created on first use.
 */
public final class OnDemandActivityVMNameFactory implements Factory<String> {
    public static String provide() {
        return Preconditions.checkNotNullFromProvides(OnDemandActivityVMNameProvider.provide());
    }

    @Override
    public String get() {
        return provide();
    }

    public static OnDemandActivityVMNameFactory create() {
        return OnDemandActivityVMNameHolder.getInstance();
    }

    private static final class OnDemandActivityVMNameHolder {
        private static final OnDemandActivityVMNameFactory INSTANCE = new OnDemandActivityVMNameFactory();

        static OnDemandActivityVMNameFactory getInstance() {
            return INSTANCE;
        }
    }
}
