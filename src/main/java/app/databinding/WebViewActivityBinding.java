/*
 * Abstract data binding for the activity_web_view layout. It exposes the app bar, toolbar, content
 * frame and a nested ToolbarCommonActionsBinding2 for the toolbar's action buttons. A
 * WebViewActivityVM is the only bindable variable; it is stored in mViewModel and returned by
 * getViewModel. The static factories pass the default component, or a given one, to
 * ViewDataBinding with LayoutIds.activity_web_view and cast the inflated or bound result to this
 * type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMAppBarLayout;
import com.renvolia.framework.mvvvm.view.AIMToolbar;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.activity.webview.WebViewActivityVM;

public abstract class WebViewActivityBinding extends ViewDataBinding {

  @NonNull
  public final AIMAppBarLayout appBarLayout;

  /**
   * Frame for the page content; like the other view fields it is set once in the constructor.
   */
  @NonNull
  public final FrameLayout lytContent;

  @NonNull
  public final AIMToolbar toolbar;

  /**
   * Nested action-button binding; its own view model and action color are set on this object
   * directly, not through setViewModel here.
   */
  @NonNull
  public final ToolbarCommonActionsBinding2 toolbarActions;

  /**
   * The field is named mViewModel, so an implementation of setViewModel has to assign it for
   * getViewModel to return the value.
   */
  @Bindable
  protected WebViewActivityVM mViewModel;

  /**
   * Views arrive already resolved and are stored after the base class has taken the root and local
   * field count.
   */
  protected WebViewActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AIMAppBarLayout appBarLayout, FrameLayout lytContent, AIMToolbar toolbar,
      ToolbarCommonActionsBinding2 toolbarActions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.lytContent = lytContent;
    this.toolbar = toolbar;
    this.toolbarActions = toolbarActions;
  }

  public abstract void setViewModel(@Nullable WebViewActivityVM viewModel);

  @Nullable
  public WebViewActivityVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WebViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload that supplies DataBindingUtil's default component and delegates to the
    // four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WebViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WebViewActivityBinding bind(@NonNull View view) {
    // Binds an existing view with the default component; the cast below assumes the view came from
    // activity_web_view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((WebViewActivityBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_web_view, root, attachToRoot, component));
  }

  @NonNull
  @Deprecated
  public static WebViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the root is returned detached and without parent layout
    // params.
    return ((WebViewActivityBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_web_view, null, false, component));
  }

  @NonNull
  @Deprecated
  public static WebViewActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return ((WebViewActivityBinding)bind(component, view, LayoutIds.activity_web_view));
  }
}
