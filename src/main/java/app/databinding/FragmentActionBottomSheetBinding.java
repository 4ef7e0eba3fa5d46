/*
 * Exposes the art image, action list and two text views of the action bottom sheet layout, plus
 * two bindable values, a view model and a lifecycle owner kept in lso. A concrete subclass
 * implements the setters for both. All static inflate and bind overloads route to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the fragment_action_bottom_sheet
 * layout id, using DataBindingUtil.getDefaultComponent() when no component is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.view.view.ActionBottomSheetRecyclerView;
import com.renvolia.templateapp.viewmodel.fragment.actionbottomsheet.ActionBottomSheetFragmentVM;

public abstract class FragmentActionBottomSheetBinding extends androidx.databinding.ViewDataBinding {

  public final AIMImageView imgVwArt;

  public final ActionBottomSheetRecyclerView recVwActions;

  public final AimTextView txtVwSubTitle;

  public final AimTextView txtVwTitle;

  /**
   * getLso and getViewModel return these fields as last assigned by the subclass's setter, or null
   * before any setter has run.
   */
  protected androidx.lifecycle.LifecycleOwner lso;

  protected ActionBottomSheetFragmentVM viewModel;

  protected FragmentActionBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AIMImageView imgVwArt, ActionBottomSheetRecyclerView recVwActions,
      AimTextView txtVwSubTitle, AimTextView txtVwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwArt = imgVwArt;
    this.recVwActions = recVwActions;
    this.txtVwSubTitle = txtVwSubTitle;
    this.txtVwTitle = txtVwTitle;
  }

  public abstract void setLso(androidx.lifecycle.LifecycleOwner lso);

  public androidx.lifecycle.LifecycleOwner getLso() {
    return lso;
  }

  public abstract void setViewModel(ActionBottomSheetFragmentVM viewModel);

  public ActionBottomSheetFragmentVM getViewModel() {
    return viewModel;
  }

  /**
   * Follows LayoutInflater semantics: a non-null root lends its layout parameters, and
   * attachToRoot adds the sheet to it.
   */
  public static FragmentActionBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActionBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ((FragmentActionBottomSheetBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.fragment_action_bottom_sheet, root, attachToRoot, component));
  }

  public static FragmentActionBottomSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActionBottomSheetBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates detached, with a null root and no parent layout parameters, so the caller adds the
    // view where it is needed.
    return ((FragmentActionBottomSheetBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.fragment_action_bottom_sheet, null, false, component));
  }

  public static FragmentActionBottomSheetBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActionBottomSheetBinding bind(View view,
      Object component) {
    // Wraps an already inflated sheet view rather than creating a new one.
    return ((FragmentActionBottomSheetBinding)androidx.databinding.ViewDataBinding.bind(component, view, com.renvolia.templateapp.LayoutIds.fragment_action_bottom_sheet));
  }
}
