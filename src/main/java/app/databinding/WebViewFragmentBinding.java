/*
 * Wraps the fragment_web_view layout, giving typed fields for four AIMImageButton views and a
 * LinearLayout, plus one WebViewFragmentVM variable. The static inflate methods create the view
 * tree and bind attaches to an existing one. Both go through ViewDataBinding and cast to this
 * class, whose concrete subclass implements setViewModel and writes the field that getViewModel
 * reads.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.fragment.webview.WebViewFragmentVM;

public abstract class WebViewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AIMImageButton imgButNavBack;

  @NonNull
  public final AIMImageButton imgButNavForward;

  @NonNull
  public final AIMImageButton imgButRefresh;

  @NonNull
  public final AIMImageButton imgButShare;

  @NonNull
  public final LinearLayout lytWebViewControls;

  /**
   * Null until a subclass stores a view model; getViewModel returns it unchanged.
   */
  protected WebViewFragmentVM viewModel;

  /**
   * Four arguments share the AIMImageButton type, so only the parameter order keeps back, forward,
   * refresh and share assigned to the right fields.
   */
  protected WebViewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AIMImageButton imgButNavBack, AIMImageButton imgButNavForward, AIMImageButton imgButRefresh,
      AIMImageButton imgButShare, LinearLayout lytWebViewControls) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgButNavBack = imgButNavBack;
    this.imgButNavForward = imgButNavForward;
    this.imgButRefresh = imgButRefresh;
    this.imgButShare = imgButShare;
    this.lytWebViewControls = lytWebViewControls;
  }

  public abstract void setViewModel(@Nullable WebViewFragmentVM viewModel);

  @Nullable
  public WebViewFragmentVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static WebViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WebViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (WebViewFragmentBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_web_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WebViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the returned root has no parent and no
    // parent-derived layout parameters.
    return (WebViewFragmentBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_web_view, null, false, component);
  }

  public static WebViewFragmentBinding bind(@NonNull View view) {
    // Binds an existing fragment_web_view view tree; the cast fails for a view from another
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebViewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (WebViewFragmentBinding)ViewDataBinding.bind(component, view, LayoutIds.fragment_web_view);
  }
}
