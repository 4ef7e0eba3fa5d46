/*
 * Binds the web detail fragment layout through two variables: a LifecycleOwner stored in lso, and
 * a WebDetailFragmentVM. No view references are exposed. Both variables sit in protected fields
 * that only the concrete subclass writes through its abstract setters, and the getters return
 * them. Instances come from inflate for LayoutIds.fragment_web_detail, or from bind on an existing
 * view. Overloads without a component pass DataBindingUtil's default component.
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
import com.renvolia.templateapp.viewmodel.fragment.webview.WebDetailFragmentVM;

public abstract class WebDetailFragmentBinding extends ViewDataBinding {
  /**
   * LifecycleOwner passed as a layout variable and returned by getLso.
   */
  protected androidx.lifecycle.LifecycleOwner lso;

  protected WebDetailFragmentVM viewModel;

  /**
   * Takes no view arguments, so this class holds no direct references to views inside the layout;
   * callers reach them only through the root view.
   */
  protected WebDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLso(@Nullable androidx.lifecycle.LifecycleOwner lso);

  @Nullable
  public androidx.lifecycle.LifecycleOwner getLso() {
    return lso;
  }

  /**
   * Abstract; how the view model reaches the layout is defined by the subclass.
   */
  public abstract void setViewModel(@Nullable WebDetailFragmentVM viewModel);

  @Nullable
  public WebDetailFragmentVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static WebDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller must add
    // the returned root view.
    return ViewDataBinding.<WebDetailFragmentBinding>inflateInternal(inflater, LayoutIds.fragment_web_detail, root, attachToRoot, component);
  }

  @NonNull
  public static WebDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root view is detached.
    return ViewDataBinding.<WebDetailFragmentBinding>inflateInternal(inflater, LayoutIds.fragment_web_detail, null, false, component);
  }

  public static WebDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_web_detail for the cast to hold.
    return (WebDetailFragmentBinding)bind(component, view, LayoutIds.fragment_web_detail);
  }
}
