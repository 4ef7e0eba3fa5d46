/*
 * Binds the on_demand_item_view_advert layout to an ODListItemVM without exposing any child view,
 * so callers reach the layout only through the binding's root and the model. The static factories
 * pass that layout id to ViewDataBinding, and the shorter overloads fill in DataBindingUtil's
 * default component. Writing the model is left to a subclass's setViewModel, while getViewModel
 * returns mViewModel as is.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.templateapp.viewmodel.adapter.od.ODListItemVM;

public abstract class OdListItemAdvertBinding extends ViewDataBinding {
  protected ODListItemVM mViewModel;

  /**
   * Takes no view arguments because the class declares no view fields; everything goes to
   * ViewDataBinding.
   */
  protected OdListItemAdvertBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ODListItemVM viewModel);

  @Nullable
  public ODListItemVM getViewModel() {
    return mViewModel;
  }

  public static OdListItemAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static OdListItemAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must add the returned root to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static OdListItemAdvertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OdListItemAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.on_demand_item_view_advert, root, attachToRoot, component);
  }

  @Deprecated
  public static OdListItemAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.on_demand_item_view_advert, null, false, component);
  }

  @Deprecated
  public static OdListItemAdvertBinding bind(@NonNull View view, @Nullable Object component) {
    return (OdListItemAdvertBinding)ViewDataBinding.bind(component, view, com.renvolia.templateapp.LayoutIds.on_demand_item_view_advert);
  }
}
