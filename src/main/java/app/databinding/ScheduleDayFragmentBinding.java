/*
 * Gives typed access to the schedule-day fragment layout, which has two bindable variables: a
 * lifecycle owner and a ScheduleDayFragmentVM. Every inflate and bind overload passes the
 * fragment_schedule_day id to ViewDataBinding, with the short forms filling in the default binding
 * component. The class is abstract, so a concrete subclass implements both setters. The getters
 * only return the protected fields, which stay null until assigned.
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
import com.renvolia.templateapp.viewmodel.fragment.schedule.scheduleday.ScheduleDayFragmentVM;

public abstract class ScheduleDayFragmentBinding extends ViewDataBinding {

  @NonNull
  public static ScheduleDayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScheduleDayFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleDayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
      return ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_schedule_day, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ScheduleDayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_schedule_day, null, false, component);
  }

  public static ScheduleDayFragmentBinding bind(@NonNull View view) {
    // For a view tree that already exists, returns the binding for view, resolved with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduleDayFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ScheduleDayFragmentBinding)ViewDataBinding.bind(component, view, LayoutIds.fragment_schedule_day);
  }


  protected androidx.lifecycle.LifecycleOwner lso;
  protected ScheduleDayFragmentVM viewModel;

  /**
   * _localFieldCount is handed to the base class, which sizes its table of observed fields by it.
   */
  protected ScheduleDayFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public abstract void setLso(@Nullable androidx.lifecycle.LifecycleOwner lso);
  @Nullable
  public androidx.lifecycle.LifecycleOwner getLso() {
    return lso;
  }
  public abstract void setViewModel(@Nullable ScheduleDayFragmentVM viewModel);
  @Nullable
  public ScheduleDayFragmentVM getViewModel() {
    return viewModel;
  }

}
