/*
 * Binds the fragment_you_tube_feed layout to a YouTubeFeedFragmentVM plus a LifecycleOwner held in
 * lso, and exposes one swipe-to-refresh layout. Both variables have abstract setters for a
 * subclass and getters that return the protected fields as stored. The static inflate and bind
 * factories all pass the fragment_you_tube_feed id to ViewDataBinding. They use DataBindingUtil's
 * default component unless one is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.renvolia.framework.mvvvm.view.AIMSwipeToRefreshLayout;
import com.renvolia.templateapp.viewmodel.fragment.youtube.youtubefeed.YouTubeFeedFragmentVM;

public abstract class YouTubeFeedFragmentBinding extends ViewDataBinding {
  @Nullable
  public final AIMSwipeToRefreshLayout sTROnDemand;

  /**
   * Held apart from viewModel; setLso leaves it to a subclass how the owner is used, and getLso
   * returns whatever was stored, or null.
   */
  protected LifecycleOwner lso;

  protected YouTubeFeedFragmentVM viewModel;

  protected YouTubeFeedFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AIMSwipeToRefreshLayout sTROnDemand) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sTROnDemand = sTROnDemand;
  }

  public abstract void setLso(@Nullable LifecycleOwner lso);

  @Nullable
  public LifecycleOwner getLso() {
    return lso;
  }

  public abstract void setViewModel(@Nullable YouTubeFeedFragmentVM viewModel);

  @Nullable
  public YouTubeFeedFragmentVM getViewModel() {
    return viewModel;
  }

  public static YouTubeFeedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches to root only when attachToRoot is true and root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static YouTubeFeedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static YouTubeFeedFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static YouTubeFeedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.fragment_you_tube_feed, root, attachToRoot, component);
  }

  @Deprecated
  public static YouTubeFeedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.fragment_you_tube_feed, null, false, component);
  }

  @Deprecated
  public static YouTubeFeedFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (YouTubeFeedFragmentBinding)ViewDataBinding.bind(component, view, com.renvolia.templateapp.LayoutIds.fragment_you_tube_feed);
  }
}
