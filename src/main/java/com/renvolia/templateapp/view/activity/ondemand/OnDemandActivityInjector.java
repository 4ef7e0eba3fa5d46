/*
 * Declares the injector OnDemandActivityBase casts its component to for member injection.
 */
package com.renvolia.templateapp.view.activity.ondemand;

public interface OnDemandActivityInjector {
    void injectOnDemandActivity(OnDemandActivity onDemandActivity);
}
