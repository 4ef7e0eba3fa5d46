/*
 * Declares the injector HomeActivityBase casts its component to for member injection.
 */
package com.renvolia.templateapp.view.activity.home;

public interface HomeActivityInjector {
    void injectHomeActivity(HomeActivity homeActivity);
}
