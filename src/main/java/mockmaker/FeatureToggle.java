package mockmaker;

/**
An API that can be used to test if a feature is enabled 
 */
public interface FeatureToggle {

    /**
     * Returns whether the named feature is enabled.
     */
    boolean isEnabled(String s);
}
