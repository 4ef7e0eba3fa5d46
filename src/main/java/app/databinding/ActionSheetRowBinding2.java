/*
 * Binds one action sheet row layout (LayoutIds.action_sheet_row_item) to an ActionViewModel and
 * exposes its icon, row container and action text views as fields. A caller gets an instance in
 * one of two ways: by inflating the layout through an inflate overload, or by wrapping an already
 * inflated view with bind. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads, which do the work through ViewDataBinding. Pushing data
 * into the views is left to a subclass's setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import rw.ActionViewModel;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.LayoutIds;

public abstract class ActionSheetRowBinding2 extends ViewDataBinding {
  public final ImageView imgVwIcon;
  public final LinearLayout lytRow;
  public final AimTextView txtVwAction;
  /**
   * Returned by getViewModel. Nothing in this class assigns it, so it reads null until a
   * subclass's setViewModel stores a value.
   */
  protected ActionViewModel mViewModel;

  protected ActionSheetRowBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgVwIcon, LinearLayout lytRow, AimTextView txtVwAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwIcon = imgVwIcon;
    this.lytRow = lytRow;
    this.txtVwAction = txtVwAction;
  }

  public abstract void setViewModel(ActionViewModel viewModel);

  public ActionViewModel getViewModel() {
    return mViewModel;
  }

  public static ActionSheetRowBinding2 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionSheetRowBinding2 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      Object component) {
    return (ActionSheetRowBinding2)ViewDataBinding.inflateInternal(inflater, LayoutIds.action_sheet_row_item, root, attachToRoot, component);
  }

  public static ActionSheetRowBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionSheetRowBinding2 inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false returns the row's root view unattached, so the caller
    // must add it wherever it belongs.
    return (ActionSheetRowBinding2)ViewDataBinding.inflateInternal(inflater, LayoutIds.action_sheet_row_item, null, false, component);
  }

  public static ActionSheetRowBinding2 bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionSheetRowBinding2 bind(View view,
      Object component) {
    return (ActionSheetRowBinding2)ViewDataBinding.bind(component, view, LayoutIds.action_sheet_row_item);
  }
}
