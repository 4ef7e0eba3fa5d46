/*
 * Declares the binding type for the activity_news layout: an app bar, a toolbar, content and
 * full-screen containers, and the binding of an included toolbar-actions layout. It holds a
 * NewsActivityVM that subclasses set through setViewModel. The static bind and inflate helpers
 * pass the layout id to the data binding library, defaulting the component, and cast the returned
 * binding to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.renvolia.framework.mvvvm.view.AIMToolbar;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.activity.news.NewsActivityVM;

public abstract class ViewBindingBase extends androidx.databinding.ViewDataBinding {
  public final AppBarLayout appBarLayout;
  public final FrameLayout fullScreenContainer;
  public final FrameLayout lytContent;
  public final AIMToolbar toolbar;
  /**
   * Binding object of the included actions layout, so the included views are reached through this
   * field rather than directly.
   */
  public final ToolbarCommonActionsBinding toolbarActions;
  protected NewsActivityVM viewModel;
  protected ViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, FrameLayout fullScreenContainer, FrameLayout lytContent,
      AIMToolbar toolbar, ToolbarCommonActionsBinding toolbarActions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.fullScreenContainer = fullScreenContainer;
    this.lytContent = lytContent;
    this.toolbar = toolbar;
    this.toolbarActions = toolbarActions;
  }
  public static ViewBindingBase bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ViewBindingBase inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  public abstract void setViewModel(NewsActivityVM viewModel);
  public NewsActivityVM getViewModel() {
    return viewModel;
  }
  @Deprecated
  public static ViewBindingBase bind(View view, Object component) {
    // Binds an already inflated view; the cast expects the library's binding for activity_news to
    // extend this class.
    return (ViewBindingBase) androidx.databinding.ViewDataBinding.bind(component, view, LayoutIds.activity_news);
  }
  @Deprecated
  public static ViewBindingBase inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ViewBindingBase) androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_news, root, attachToRoot, component);
  }
  public static ViewBindingBase inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ViewBindingBase inflate(LayoutInflater inflater, Object component) {
    // A null parent with attachToRoot false leaves attaching the root view to the caller.
    return (ViewBindingBase) androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_news, null, false, component);
  }
}
