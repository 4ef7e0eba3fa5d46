/*
 * Declares the application-level component contract: it joins the app's injector and entry-point
 * interfaces with Hilt's hooks, so one concrete subclass exposes app-wide objects and the builders
 * for the activity-retained and service child components.
 */
package app.config;

import bg.radioplay.app.Application;
import com.renvolia.templateapp.model.startup.StartupPageFlowState;

import consent2.ConsentManager;
import entrypoint.ApplicationEntryPoint;

import java.util.Set;

public abstract class ApplicationComponentBase implements ApplicationInjector, ApplicationEntryPoint, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
    @Override
    public abstract ConsentManager cmpRepo();

    /**
     * Uses a raw Set, as here; Hilt's fragment getContext fix entry point reads this set.
     */
    @Override
    public abstract Set getDisableFragmentGetContextFix();

    @Override
    public abstract void injectApplication(Application application);

    @Override
    public abstract StartupPageFlowState pageFlowState();

    /**
     * Child components start from these builders, so they can see this component's bindings.
     */
    @Override
    public abstract dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder();

    @Override
    public abstract dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder();
}
