/*
 * Declares the injector AreasActivityBase casts its component to when injecting members.
 */
package com.renvolia.templateapp.view.activity.areas;

public interface AreasActivityInjector {
    void injectAreasActivity(AreasActivity areasActivity);
}
