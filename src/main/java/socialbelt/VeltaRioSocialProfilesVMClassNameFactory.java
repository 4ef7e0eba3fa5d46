package socialbelt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory for the key of VeltaRioSocialProfilesVM, so one shared instance serves every caller.
 */
public final class VeltaRioSocialProfilesVMClassNameFactory implements Factory<String> {
    public static VeltaRioSocialProfilesVMClassNameFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(VeltaRioSocialProfilesVMClassName.provide());
    }

    @Override
    public String get() {
        return provide();
    }

    private static final class InstanceHolder {
        private static final VeltaRioSocialProfilesVMClassNameFactory INSTANCE = new VeltaRioSocialProfilesVMClassNameFactory();
    }
}
