package app.di.privacypolicy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory to create and provide {@link PrivacyPolicyUninstallFragmentVM} class name
 */
public final class PrivacyPolicyUninstallFragmentVMClassNameFactory implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    /**
     * Method to create a {@link PrivacyPolicyUninstallFragmentVM} class name factory
     *
     * @return {@link PrivacyPolicyUninstallFragmentVM} class name factory
     */
    public static PrivacyPolicyUninstallFragmentVMClassNameFactory create() {
        // One shared factory is returned for every call; the holder class defers creating it until
        // create() is first used.
        return SingletonHolder.INSTANCE;
    }

    /**
     * Method to provide the {@link PrivacyPolicyUninstallFragmentVM} class name
     *
     * @return the {@link PrivacyPolicyUninstallFragmentVM} class name
     */
    public static String provide() {
        // The provided name is checked for null and rejected rather than handed on to the graph.
        return Preconditions.checkNotNullFromProvides(PrivacyPolicyUninstallFragmentVMClassName.provide());
    }

    /**
     * Nested holder gives lazy, thread-safe creation through the JVM's class initialisation rules.
     */
    private static final class SingletonHolder {
        private static final PrivacyPolicyUninstallFragmentVMClassNameFactory INSTANCE = new PrivacyPolicyUninstallFragmentVMClassNameFactory();
    }
}
