/*
 * Serves that class name through a Dagger factory. One shared instance comes from create(), and
 * get() delegates to the static provide(), which rejects a null name.
 */
package app.fragment.alarmsettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlarmSettingsFragmentVMNameFactory implements Factory<String>
{

    public static AlarmSettingsFragmentVMNameFactory create()
    {
        return AlarmSettingsFragmentVMNameFactoryHolder.INSTANCE;
    }

    public static String provide()
    {
        return Preconditions.checkNotNullFromProvides( AlarmSettingsFragmentVMName.provide());
    }

    @Override
    public String get()
    {
        return provide();
    }

    /**
     * The holder class delays building the single instance until create() first touches it.
     */
    private static final class AlarmSettingsFragmentVMNameFactoryHolder
    {
        private static final AlarmSettingsFragmentVMNameFactory INSTANCE = new AlarmSettingsFragmentVMNameFactory();
    }
}
