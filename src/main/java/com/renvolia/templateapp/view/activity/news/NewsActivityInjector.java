/*
 * Declares the injector NewsActivityBase casts its component to for member injection.
 */
package com.renvolia.templateapp.view.activity.news;

public interface NewsActivityInjector {
    void injectNewsActivity(NewsActivity newsActivity);
}
