/*
 * Single method through which a component injects dependencies into a NewsGalleryItemFragment.
 */
package com.renvolia.templateapp.view.fragment.news.gallery;

public interface NewsGalleryItemFragmentInjector {
  void injectNewsGalleryItemFragment(NewsGalleryItemFragment newsGalleryItemFragment);
}
