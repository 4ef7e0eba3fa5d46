/*
 * Hilt_NewsFragment.injectOnce casts the component to this interface to inject a NewsFragment.
 */
package com.renvolia.templateapp.view.fragment.news;

public interface NewsFragmentInjector {
  void injectNewsFragment(NewsFragment newsFragment);
}
