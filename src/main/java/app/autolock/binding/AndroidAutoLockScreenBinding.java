/*
 * Declares the typed binding for the auto-lock screen layout
 * LayoutIds.activity_android_auto_lock_screen, with static factories that inflate that layout or
 * attach to a view already inflated from it. The generated subclass supplies setViewModel. Each
 * overload without a component forwards to its component overload with
 * DataBindingUtil.getDefaultComponent(), so every creation path ends in inflateInternal or bind
 * with the same layout id.
 */
package app.autolock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import autolockscreen.LayoutIds;
import presenter.DataPresenter;

public abstract class AndroidAutoLockScreenBinding extends ViewDataBinding {
  /**
   * Holds whatever the subclass setter stored, and getViewModel returns it as is, so it is null
   * until setViewModel runs.
   */
  protected DataPresenter mViewModel;

  protected AndroidAutoLockScreenBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(DataPresenter viewModel);

  public DataPresenter getViewModel() {
    return mViewModel;
  }

  public static AndroidAutoLockScreenBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AndroidAutoLockScreenBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When root is non-null it supplies the layout parameters, and attachToRoot true also adds the
    // inflated view to it.
    return ViewDataBinding.<AndroidAutoLockScreenBinding>inflateInternal(inflater, LayoutIds.activity_android_auto_lock_screen, root, attachToRoot, component);
  }

  public static AndroidAutoLockScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AndroidAutoLockScreenBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null root with false gives a detached view that takes no parent layout parameters.
    return ViewDataBinding.<AndroidAutoLockScreenBinding>inflateInternal(inflater, LayoutIds.activity_android_auto_lock_screen, null, false, component);
  }

  public static AndroidAutoLockScreenBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AndroidAutoLockScreenBinding bind(View view,
      Object component) {
    return (AndroidAutoLockScreenBinding)bind(component, view, LayoutIds.activity_android_auto_lock_screen);
  }
}
