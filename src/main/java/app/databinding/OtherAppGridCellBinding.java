/*
 * Declares the binding type for the other_apps_grid_cell layout, exposing its art image and title
 * text and holding an OtherAppVM. The static bind and inflate helpers pass the layout id to the
 * data binding library, using the default component when none is given, and cast the result.
 * Subclasses implement setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.adapter.otherapps.OtherAppVM;

public abstract class OtherAppGridCellBinding extends androidx.databinding.ViewDataBinding {
  public final AIMImageView imgVwArt;
  public final AimTextView txtVwTitle;
  /**
   * Written by subclass setViewModel implementations; getViewModel only reads it back.
   */
  protected OtherAppVM viewModel;
  protected OtherAppGridCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AIMImageView imgVwArt, AimTextView txtVwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwArt = imgVwArt;
    this.txtVwTitle = txtVwTitle;
  }
  public static OtherAppGridCellBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static OtherAppGridCellBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  public abstract void setViewModel(OtherAppVM viewModel);
  public OtherAppVM getViewModel() {
    return viewModel;
  }
  @Deprecated
  public static OtherAppGridCellBinding bind(View view, Object component) {
    return (OtherAppGridCellBinding) androidx.databinding.ViewDataBinding.bind(component, view, LayoutIds.other_apps_grid_cell);
  }
  @Deprecated
  public static OtherAppGridCellBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated view is added to root; the cast expects the library to
    // return a subclass of this type.
    return (OtherAppGridCellBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.other_apps_grid_cell, root, attachToRoot, component);
  }
  public static OtherAppGridCellBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static OtherAppGridCellBinding inflate(LayoutInflater inflater, Object component) {
    // Passes a null parent and attachToRoot false, leaving the caller to attach the view.
    return (OtherAppGridCellBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.other_apps_grid_cell, null, false, component);
  }
}
