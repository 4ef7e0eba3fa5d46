/*
 * Binds the activity_intro layout to an IntroActivityVM and exposes its root RelativeLayout, a
 * ProgressBar and a version TextView. Instances come from the static inflate or bind methods. Each
 * of them resolves to ViewDataBinding with the activity_intro id and, unless given one, the
 * default binding component. A subclass supplies setViewModel, and getViewModel only reads back
 * mViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.templateapp.viewmodel.activity.intro.IntroActivityVM;

public abstract class IntroActivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout lytRoot;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView txtVersion;

  /**
   * Null until written by a subclass or same-package code, because this class never assigns it.
   */
  protected IntroActivityVM mViewModel;

  protected IntroActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout lytRoot, ProgressBar progress, TextView txtVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytRoot = lytRoot;
    this.progress = progress;
    this.txtVersion = txtVersion;
  }

  public abstract void setViewModel(@Nullable IntroActivityVM viewModel);

  @Nullable
  public IntroActivityVM getViewModel() {
    return mViewModel;
  }

  public static IntroActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches the inflated tree to root only when attachToRoot is true and root is non-null; a
    // non-null root still supplies layout parameters when not attaching.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static IntroActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view instead of inflating a new one; the view should come from
   * activity_intro.
   */
  public static IntroActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IntroActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.activity_intro, root, attachToRoot, component);
  }

  @Deprecated
  public static IntroActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.activity_intro, null, false, component);
  }

  @Deprecated
  public static IntroActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (IntroActivityBinding)ViewDataBinding.bind(component, view, com.renvolia.templateapp.LayoutIds.activity_intro);
  }
}
