/*
 * Keeps a WebViewScreenVM for the generated subclass to read when it rebinds, and offers inflate
 * and bind factories. The shorter overloads fill in DataBindingUtil.getDefaultComponent() and
 * defer to the longer ones.
 */
package app.tv.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.webview.WebViewScreenVM;
import com.renvolia.framework.tv.ResourceIds;

/**
 * Binding base for the web view layout, resolved from ResourceIds.tv_web_view.
 */
public abstract class WebViewBinding extends ViewDataBinding {
  /**
   * Stays null until setViewModel runs; the subclass reads it on each rebind.
   */
  protected WebViewScreenVM mViewModel;

  protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(WebViewScreenVM viewModel);

  public WebViewScreenVM getViewModel() {
    return mViewModel;
  }

  public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // When root is non-null it supplies the layout parameters, and attachToRoot true also adds the
    // inflated view to it.
    return ViewDataBinding.<WebViewBinding>inflateInternal(inflater, ResourceIds.tv_web_view, root, attachToRoot, component);
  }

  public static WebViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebViewBinding inflate(LayoutInflater inflater, Object component) {
    // With no root the inflated view is detached and takes no parent layout parameters.
    return ViewDataBinding.<WebViewBinding>inflateInternal(inflater, ResourceIds.tv_web_view, null, false, component);
  }

  public static WebViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebViewBinding bind(View view, Object component) {
    // The cast succeeds only for a view inflated from tv_web_view.
    return (WebViewBinding)bind(component, view, ResourceIds.tv_web_view);
  }
}
