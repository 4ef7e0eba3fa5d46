/*
 * Gives typed access to the alarm-settings-days layout: every inflate and bind overload passes
 * that one layout id to ViewDataBinding, and the shorter overloads fill in the default binding
 * component. The class is abstract, so the object returned is a concrete subclass that implements
 * setViewModel, while getViewModel reads the protected field kept here.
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
import com.renvolia.templateapp.viewmodel.fragment.alarmsettings.alarmsettingsdays.AlarmSettingsDaysFragmentVM;

public abstract class AlarmSettingsDaysFragmentBinding extends ViewDataBinding {

  /**
   * Inflates with no parent and without attaching, by delegating to the two-argument overload with
   * the default component.
   */
  @NonNull
  public static AlarmSettingsDaysFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root only supplies layout parameters unless attachToRoot is true, in which case the inflated
   * tree is also added to it.
   */
  @NonNull
  public static AlarmSettingsDaysFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlarmSettingsDaysFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
      return ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_alarm_settings_days, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AlarmSettingsDaysFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_alarm_settings_days, null, false, component);
  }

  public static AlarmSettingsDaysFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlarmSettingsDaysFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to find or build for view, and the result is
    // cast to this type.
    return (AlarmSettingsDaysFragmentBinding)ViewDataBinding.bind(component, view, LayoutIds.fragment_alarm_settings_days);
  }


  /**
   * Returned by getViewModel. It stays null until a subclass assigns it, because nothing in this
   * class writes it.
   */
  protected AlarmSettingsDaysFragmentVM mViewModel;

  protected AlarmSettingsDaysFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public abstract void setViewModel(@Nullable AlarmSettingsDaysFragmentVM viewModel);
  @Nullable
  public AlarmSettingsDaysFragmentVM getViewModel() {
    return mViewModel;
  }

}
