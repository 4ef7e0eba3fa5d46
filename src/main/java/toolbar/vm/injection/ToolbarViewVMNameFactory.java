/*
 * Exposes the toolbar view model's class name as a Dagger-provided string, checked against null.
 * create always returns one shared instance.
 */
package toolbar.vm.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ToolbarViewVMNameFactory implements Factory<String> {
    public static ToolbarViewVMNameFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(ToolbarViewVMClassName.provide());
    }

    @Override
    public String get() {
        return provide();
    }

    /**
     * The holder class builds the shared instance lazily, on the first create call.
     */
    private static final class InstanceHolder {
        private static final ToolbarViewVMNameFactory INSTANCE = new ToolbarViewVMNameFactory();
    }
}
