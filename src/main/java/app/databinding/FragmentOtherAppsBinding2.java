/*
 * Abstract data binding for the fragment_other_apps layout, with a lifecycle owner and an
 * OtherAppsFragmentVM as bindable variables. Callers get an instance through the static inflate or
 * bind factories. Each factory ends in ViewDataBinding.inflateInternal or bind with
 * LayoutIds.fragment_other_apps and casts the result. A concrete subclass implements the two
 * setters, and the getters read back the protected fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.fragment.otherapps.OtherAppsFragmentVM;

public abstract class FragmentOtherAppsBinding2 extends ViewDataBinding {

  /**
   * Bindable so the layout's expressions can use it; getLso returns this field, which holds the
   * Java default null until an implementation stores a value.
   */
  @Bindable
  protected androidx.lifecycle.LifecycleOwner lso;

  @Bindable
  protected OtherAppsFragmentVM viewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable sources the layout tracks; it is
   * passed through unchanged.
   */
  protected FragmentOtherAppsBinding2(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLso(@Nullable androidx.lifecycle.LifecycleOwner lso);

  @Nullable
  public androidx.lifecycle.LifecycleOwner getLso() {
    return lso;
  }

  public abstract void setViewModel(@Nullable OtherAppsFragmentVM viewModel);

  @Nullable
  public OtherAppsFragmentVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentOtherAppsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOtherAppsBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOtherAppsBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated, but the three-argument inflate still reaches it, passing DataBindingUtil's default
   * component.
   */
  @NonNull
  @Deprecated
  public static FragmentOtherAppsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((FragmentOtherAppsBinding2)ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_other_apps, root, attachToRoot, component));
  }

  @NonNull
  @Deprecated
  public static FragmentOtherAppsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((FragmentOtherAppsBinding2)ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_other_apps, null, false, component));
  }

  @NonNull
  @Deprecated
  public static FragmentOtherAppsBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_other_apps, since that layout id is
    // what bind is asked to match.
    return ((FragmentOtherAppsBinding2)bind(component, view, LayoutIds.fragment_other_apps));
  }
}
