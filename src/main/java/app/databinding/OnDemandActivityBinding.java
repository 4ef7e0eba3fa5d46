/*
 * Wraps the activity_on_demand layout: an app bar with its toolbar, a FrameLayout for content, and
 * toolbarActions, together with the OnDemandActivityVM they bind to. toolbarActions is a nested
 * binding for an included layout, not a plain view. The static factories inflate or bind that
 * layout through ViewDataBinding and cast the result to this class. The abstract setViewModel lets
 * the concrete subclass store the model and trigger a rebind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMAppBarLayout;
import com.renvolia.framework.mvvvm.view.AIMToolbar;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.activity.ondemand.OnDemandActivityVM;

public abstract class OnDemandActivityBinding extends ViewDataBinding {

  public final AIMAppBarLayout appBarLayout;

  public final FrameLayout lytContent;

  public final AIMToolbar toolbar;

  /**
   * This is a child binding object rather than a View, so the views of the included toolbar
   * actions are reached through its own fields.
   */
  public final ToolbarCommonActionsBinding toolbarActions;

  /**
   * Null until the subclass's setViewModel stores a model. getViewModel only reads it and takes no
   * lock.
   */
  protected OnDemandActivityVM viewModel;

  protected OnDemandActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AIMAppBarLayout appBarLayout, FrameLayout lytContent,
      AIMToolbar toolbar, ToolbarCommonActionsBinding toolbarActions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.lytContent = lytContent;
    this.toolbar = toolbar;
    this.toolbarActions = toolbarActions;
  }

  public abstract void setViewModel(OnDemandActivityVM ViewModel);

  public OnDemandActivityVM getViewModel() {
    return viewModel;
  }

  public static OnDemandActivityBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Even when attachToRoot is false, root is still used to build layout params for the inflated
   * root view.
   */
  public static OnDemandActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnDemandActivityBinding bind(View view, Object mainComponent) {
    return (OnDemandActivityBinding)bind(mainComponent, view, LayoutIds.activity_on_demand);
  }

  @Deprecated
  public static OnDemandActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object mainComponent) {
    return (OnDemandActivityBinding)inflateInternal(inflater, LayoutIds.activity_on_demand, root, attachToRoot, mainComponent);
  }

  public static OnDemandActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnDemandActivityBinding inflate(LayoutInflater inflater,
      Object mainComponent) {
    return (OnDemandActivityBinding)inflateInternal(inflater, LayoutIds.activity_on_demand, null, false, mainComponent);
  }
}
