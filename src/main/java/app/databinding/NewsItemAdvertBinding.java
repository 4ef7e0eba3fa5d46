/*
 * Wraps the LayoutIds.news_item_view_advert layout in a binding that exposes no child views, only
 * the root and a NewsListItemVM slot. Instances come from the inflate overloads or from bind on an
 * existing view, and each path ends in a ViewDataBinding call with that one layout id. The view
 * model is set through the abstract setViewModel and read back with getViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.adapter.news.NewsListItemVM;

public abstract class NewsItemAdvertBinding extends ViewDataBinding {
  protected NewsListItemVM mViewModel;

  /**
   * There are no view fields to fill, so the constructor only hands the component, root and local
   * field count to the superclass.
   */
  protected NewsItemAdvertBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable NewsListItemVM viewModel);

  @Nullable
  public NewsListItemVM getViewModel() {
    // Returns null until something assigns the protected field.
    return mViewModel;
  }

  public static NewsItemAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static NewsItemAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsItemAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsItemAdvertBinding>inflateInternal(inflater, LayoutIds.news_item_view_advert, root, attachToRoot, component);
  }

  @Deprecated
  public static NewsItemAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false means the returned root has no parent. It also gets no
    // container layout params.
    return ViewDataBinding.<NewsItemAdvertBinding>inflateInternal(inflater, LayoutIds.news_item_view_advert, null, false, component);
  }

  public static NewsItemAdvertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsItemAdvertBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from news_item_view_advert.
    return (NewsItemAdvertBinding)ViewDataBinding.bind(component, view, LayoutIds.news_item_view_advert);
  }
}
