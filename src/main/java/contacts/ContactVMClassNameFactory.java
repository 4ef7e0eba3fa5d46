package contacts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory for the key of ContactVM, so one shared instance serves every caller.
 */
public final class ContactVMClassNameFactory implements Factory<String> {
    public static ContactVMClassNameFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(ContactVMClassName.provide());
    }

    @Override
    public String get() {
        return provide();
    }

    private static final class InstanceHolder {
        private static final ContactVMClassNameFactory INSTANCE = new ContactVMClassNameFactory();
    }
}
