/*
 * Entry point the base class casts its component to, injecting CategoriesFragment.
 */
package com.renvolia.templateapp.view.fragment.categories;

public interface CategoriesFragmentInjector {
    void injectCategoriesFragment(CategoriesFragment categoriesFragment);
}
