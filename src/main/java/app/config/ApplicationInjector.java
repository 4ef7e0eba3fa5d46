/*
 * BaseAppConfig casts its root component to this and calls it once, in onCreate.
 */
package app.config;

import bg.radioplay.app.Application;

/**
 * Implemented by the root component to inject the application once it is created.
 */
public interface ApplicationInjector {
    void injectApplication(Application application);
}
