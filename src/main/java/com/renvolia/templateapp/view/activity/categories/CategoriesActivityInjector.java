/*
 * Declares the injector CategoriesActivityBase casts its component to for member injection.
 */
package com.renvolia.templateapp.view.activity.categories;

public interface CategoriesActivityInjector {
    void injectCategoriesActivity(CategoriesActivity categoriesActivity);
}
