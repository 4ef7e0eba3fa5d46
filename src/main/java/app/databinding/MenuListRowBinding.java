/*
 * Holds typed references to one menu row's icon, image frame, constraint wrapper, label and
 * divider, plus the MenuGridCellVM bound to that row. The bind and inflate overloads all go to the
 * same layout id, and the short forms supply DataBindingUtil's default component. setViewModel is
 * left to the concrete subclass, and getViewModel returns the field it maintains.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AimTextView;

import app.menu.MenuGridCellVM;

public abstract class MenuListRowBinding extends ViewDataBinding {

  public final ImageView imgVwIcon;

  public final FrameLayout lytImageFrame;

  public final ConstraintLayout lytWrapper;

  public final AimTextView navTextView;

  /**
   * Typed as a plain View, so only View methods are reachable on the divider through this field.
   */
  public final View viewRowDivider;

  protected MenuGridCellVM viewModel;

  protected MenuListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgVwIcon, FrameLayout lytImageFrame, ConstraintLayout lytWrapper,
      AimTextView navTextView, View viewRowDivider) {
    // Five final view references, fixed for the lifetime of this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwIcon = imgVwIcon;
    this.lytImageFrame = lytImageFrame;
    this.lytWrapper = lytWrapper;
    this.navTextView = navTextView;
    this.viewRowDivider = viewRowDivider;
  }

  public static MenuListRowBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuListRowBinding bind(View view, Object component) {
    // The cast succeeds only when the binding built for the menu row layout id is this type or a
    // subclass of it.
    return (MenuListRowBinding)ViewDataBinding.bind(component, view, com.renvolia.templateapp.LayoutIds.menu_list_row);
  }

  public static MenuListRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static MenuListRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // For example, inflate(inflater, parent, false) passes through the four-argument overload with
    // the default component and reaches inflateInternal with the menu row layout id.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuListRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return (MenuListRowBinding)ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.menu_list_row, parent, attachToParent, component);
  }

  @Deprecated
  public static MenuListRowBinding inflate(LayoutInflater inflater,
      Object component) {
    return (MenuListRowBinding)ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.menu_list_row, null, false, component);
  }

  public abstract void setViewModel(MenuGridCellVM viewModel);

  public MenuGridCellVM getViewModel() {
    // Returns null until a MenuGridCellVM has been stored, normally by the subclass's
    // setViewModel.
    return viewModel;
  }
}
