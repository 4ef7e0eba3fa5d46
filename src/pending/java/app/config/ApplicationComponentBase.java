package app.config;

import bg.radioplay.app.Application;
import com.renvolia.templateapp.model.startup.StartupPageFlowState;

import consent2.ConsentManager;
import entrypoint.ApplicationEntryPoint;

import java.util.Set;

/**
 * Root component base; it exposes app-wide objects and the builders for the retained and service
 * child components.
 */
public abstract class ApplicationComponentBase implements ApplicationInjector, ApplicationEntryPoint, yz.a_2.a_3,
        c00.g_2, c00.i_2, f00.a_2 {
    @Override
    public abstract ConsentManager cmpRepo();

    /**
     * Raw Set of fragment classes that opt out of the fragment context fix; an empty set leaves
     * the fix on for all of them.
     */
    @Override
    public abstract Set getDisableFragmentGetContextFix();

    @Override
    public abstract void injectApplication(Application application);

    @Override
    public abstract StartupPageFlowState pageFlowState();

    /**
     * Builder for the child component that survives activity recreation.
     */
    @Override
    public abstract a00.b_2 retainedComponentBuilder();

    @Override
    public abstract a00.d_2 serviceComponentBuilder();
}
