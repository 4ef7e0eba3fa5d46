package otherapps;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory for the key of OtherAppVM, so one shared instance serves every caller.
 */
public final class OtherAppVMClassNameFactory implements Factory<String> {
    public static OtherAppVMClassNameFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(OtherAppVMClassName.provide());
    }

    @Override
    public String get() {
        return provide();
    }

    private static final class InstanceHolder {
        private static final OtherAppVMClassNameFactory INSTANCE = new OtherAppVMClassNameFactory();
    }
}
