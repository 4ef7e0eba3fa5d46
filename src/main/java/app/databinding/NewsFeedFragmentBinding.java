/*
 * Gives typed access to the news-feed fragment layout. It exposes the swipe-to-refresh view as a
 * final field and holds a lifecycle owner and a NewsFeedFragmentVM as bindable variables. The
 * inflate and bind overloads pass that layout id to ViewDataBinding, with the short forms
 * supplying the default binding component. The class is abstract: a concrete subclass passes the
 * already-found swipe view into the constructor and implements both setters, while the getters
 * only read the protected fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMSwipeToRefreshLayout;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.fragment.news.newsfeed.NewsFeedFragmentVM;

public abstract class NewsFeedFragmentBinding extends ViewDataBinding {

  @NonNull
  public static NewsFeedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewsFeedFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates this layout against root with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsFeedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
      return ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_news_feed, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NewsFeedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_news_feed, null, false, component);
  }

  public static NewsFeedFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsFeedFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (NewsFeedFragmentBinding)ViewDataBinding.bind(component, view, LayoutIds.fragment_news_feed);
  }

  /**
   * Set once in the constructor from the view found during binding, so callers can reach the
   * refresh layout without looking it up by id.
   */
  public final AIMSwipeToRefreshLayout sTROnDemand;

  /**
   * Lifecycle owner variable, which stays null until a subclass assigns it.
   */
  protected androidx.lifecycle.LifecycleOwner lso;
  protected NewsFeedFragmentVM viewModel;

  protected NewsFeedFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, AIMSwipeToRefreshLayout sTROnDemand) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sTROnDemand = sTROnDemand;
  }
  public abstract void setLso(@Nullable androidx.lifecycle.LifecycleOwner lso);
  @Nullable
  public androidx.lifecycle.LifecycleOwner getLso() {
    return lso;
  }
  public abstract void setViewModel(@Nullable NewsFeedFragmentVM viewModel);
  @Nullable
  public NewsFeedFragmentVM getViewModel() {
    return viewModel;
  }

}
