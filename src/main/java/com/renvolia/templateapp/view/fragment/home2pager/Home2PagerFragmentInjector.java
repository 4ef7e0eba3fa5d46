/*
 * Single method through which a component injects dependencies into a Home2PagerFragment.
 */
package com.renvolia.templateapp.view.fragment.home2pager;

public interface Home2PagerFragmentInjector {
  void injectHome2PagerFragment(Home2PagerFragment home2PagerFragment);
}
