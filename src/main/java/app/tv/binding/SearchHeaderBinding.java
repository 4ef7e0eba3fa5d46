/*
 * Declares the typed binding for the tv_search_header layout. It exposes no view fields and holds
 * a single SearchBarViewModel variable. Its static inflate and bind helpers work like the playbar
 * header ones, differing only in the layout resource and the cast.
 */
package app.tv.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.playbar.SearchBarViewModel;

import com.renvolia.framework.tv.ResourceIds;

public abstract class SearchHeaderBinding extends ViewDataBinding {

  /**
   * Set through the subclass's setViewModel, which also requests a rebind; reading it returns the
   * last value set, or null before the first call.
   */
  protected SearchBarViewModel viewModel;

  protected SearchHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(SearchBarViewModel viewModel);

  public SearchBarViewModel getViewModel() {
    return viewModel;
  }

  public static SearchHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ((SearchHeaderBinding)ViewDataBinding.inflateInternal(inflater, ResourceIds.tv_search_header, root, attachToRoot, component));
  }

  public static SearchHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchHeaderBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null root with attachToRoot false returns a detached root view, which the caller must add
    // to a parent.
    return ((SearchHeaderBinding)ViewDataBinding.inflateInternal(inflater, ResourceIds.tv_search_header, null, false, component));
  }

  public static SearchHeaderBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchHeaderBinding bind(View view, Object component) {
    return (SearchHeaderBinding)ViewDataBinding.bind(component, view, ResourceIds.tv_search_header);
  }
}
