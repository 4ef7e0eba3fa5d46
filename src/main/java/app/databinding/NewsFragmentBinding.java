/*
 * Binds the news fragment layout, which holds an app bar, a search view, a tab layout and a
 * ViewPager2 for the news feeds. It takes two variables, a Fragment and a NewsFragmentVM. Each
 * variable has a protected field that only the concrete subclass assigns through its setter, and a
 * getter that reads that field. Callers create instances through inflate for a new tree from
 * LayoutIds.fragment_news, or through bind for an existing one. The overloads without a component
 * supply DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.renvolia.framework.mvvvm.view.AIMSearchView;
import com.renvolia.framework.mvvvm.view.AIMTabLayout;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.fragment.news.NewsFragmentVM;

public abstract class NewsFragmentBinding extends ViewDataBinding {
  /**
   * Fragment handed to the layout as a variable; getFragment returns it, or null if setFragment
   * was never called.
   */
  protected Fragment fragment;

  /**
   * View model variable for the layout; getViewModel returns this field.
   */
  protected NewsFragmentVM viewModel;

  @NonNull
  public final AppBarLayout lytAppBar;

  /**
   * Pager that displays the news feeds.
   */
  @NonNull
  public final ViewPager2 pgrNewsFeeds;

  @NonNull
  public final AIMSearchView searchView;

  @NonNull
  public final AIMTabLayout tabLayout;

  /**
   * The four view references are final and assigned once here, so callers can keep them for the
   * life of the binding.
   */
  protected NewsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout lytAppBar, ViewPager2 pgrNewsFeeds, AIMSearchView searchView,
      AIMTabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytAppBar = lytAppBar;
    this.pgrNewsFeeds = pgrNewsFeeds;
    this.searchView = searchView;
    this.tabLayout = tabLayout;
  }

  /**
   * Abstract, so how the fragment reaches the views is left to the implementing subclass.
   */
  public abstract void setFragment(@Nullable Fragment fragment);

  @Nullable
  public Fragment getFragment() {
    return fragment;
  }

  /**
   * Abstract; the subclass decides how a new or null view model is applied to the views.
   */
  public abstract void setViewModel(@Nullable NewsFragmentVM viewModel);

  @Nullable
  public NewsFragmentVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static NewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must attach
    // the returned root view.
    return ViewDataBinding.<NewsFragmentBinding>inflateInternal(inflater, LayoutIds.fragment_news, root, attachToRoot, component);
  }

  @NonNull
  public static NewsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root view is detached.
    return ViewDataBinding.<NewsFragmentBinding>inflateInternal(inflater, LayoutIds.fragment_news, null, false, component);
  }

  public static NewsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_news for this cast to hold.
    return (NewsFragmentBinding)bind(component, view, LayoutIds.fragment_news);
  }
}
