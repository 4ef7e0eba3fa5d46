/*
 * Declares the injection call that SearchFragmentBase.injectMembers makes on its generated
 * component, guarded to run once per fragment.
 */
package com.renvolia.templateapp.view.fragment.search;

public interface SearchFragmentInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}
