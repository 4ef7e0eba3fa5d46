/*
 * Supplies the class-name string through the Factory interface. get, provide and create hold no
 * state, and provide turns a null name from AlarmSettingsActivityVMClassName into an exception.
 */
package alarmsettings.vm.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the AlarmSettingsActivityVM class-name string, the key the view-model component
 * maps to its provider. Stateless and shared through a lazy holder singleton.
 */
public final class AlarmSettingsActivityVMNameFactory implements Factory<String> {
    @Override
    public String get() {
        // Delegates to provide, so every get call yields the same string.
        return provide();
    }

    public static AlarmSettingsActivityVMNameFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        // Throws if the name provider returns null.
        return Preconditions.checkNotNullFromProvides(AlarmSettingsActivityVMClassName.provide());
    }

    private static final class InstanceHolder {
        private static final AlarmSettingsActivityVMNameFactory INSTANCE = new AlarmSettingsActivityVMNameFactory();
    }
}
