/*
 * A single-method contract that hands a SplashAdActivity to its implementer.
 */
package com.renvolia.templateapp.view.activity.splashad;

public interface SplashAdActivityInjector {
    void injectSplashAdActivity(SplashAdActivity testInjectActivity);
}
