/*
 * Exposes the alarm-days view model's class name as a Dagger-provided string and fails through
 * checkNotNullFromProvides if it is null. create always returns one shared instance.
 */
package alarmsettings.vm.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlarmSettingsDaysFragmentVMNameFactory implements Factory<String> {
    public static AlarmSettingsDaysFragmentVMNameFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(AlarmSettingsDaysFragmentVMClassName.provide());
    }

    @Override
    public String get() {
        return provide();
    }

    /**
     * The holder class defers building the shared instance until create is first called.
     */
    private static final class InstanceHolder {
        private static final AlarmSettingsDaysFragmentVMNameFactory INSTANCE = new AlarmSettingsDaysFragmentVMNameFactory();
    }
}
