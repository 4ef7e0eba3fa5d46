/*
 * Single method through which a component injects dependencies into a NewsDetailPagerFragment.
 */
package com.renvolia.templateapp.view.fragment.news.newsdetail;

public interface NewsDetailPagerFragmentInjector {
  void injectNewsDetailPagerFragment(NewsDetailPagerFragment newsDetailPagerFragment);
}
