package entrypoint;

import com.renvolia.templateapp.model.startup.StartupPageFlowState;

import consent2.ConsentManager;

/**
 * App-wide objects that code outside the injected screens reads from the root component, through
 * {@code EntryPointAccessors.fromApplication(context, ApplicationEntryPoint.class)}.
 */
public interface ApplicationEntryPoint {
    /** The consent manager the app runs its consent platform with. */
    ConsentManager cmpRepo();

    /** Where the start-up page flow stands. */
    StartupPageFlowState pageFlowState();
}
