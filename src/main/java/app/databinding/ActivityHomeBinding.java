/*
 * Abstract data-binding holder for the home activity layout. It keeps typed references to the app
 * bar, drawer, expandable play bar, logo image, content frame, search view, side navigation,
 * toolbar and an included toolbar-actions binding, along with the view model and lifecycle owner
 * variables. The static factories pass the layout id activity_home to
 * ViewDataBinding.inflateInternal or bind, and the shorter overloads supply DataBindingUtil's
 * default component. The getters only return the protected fields, so they reflect whatever a
 * subclass's setters store there.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.material.navigation.NavigationView;
import com.renvolia.framework.mvvvm.view.AIMAppBarLayout;
import com.renvolia.framework.mvvvm.view.AIMExpandablePlayBar;
import com.renvolia.framework.mvvvm.view.AIMSearchView;
import com.renvolia.framework.mvvvm.view.AIMToolbar;
import com.renvolia.templateapp.view.view.HomeDrawerLayout;
import com.renvolia.templateapp.viewmodel.activity.home.HomeActivityVM;

public abstract class ActivityHomeBinding extends androidx.databinding.ViewDataBinding {
  // variables
  protected androidx.lifecycle.LifecycleOwner lifecycleOwner;
  protected HomeActivityVM mViewModel;

  /**
   * The caller resolves every view before this runs; the constructor stores those references in
   * the final fields and hands only the component, root and observable-field count to the
   * superclass.
   */
  protected ActivityHomeBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final AIMAppBarLayout appBarLayout,
      final HomeDrawerLayout drawerLayout, final AIMExpandablePlayBar expPlayBar, final ImageView imgVwToolbarLogo,
      final FrameLayout lytContent, final AIMSearchView searchView, final NavigationView sideNavView, final AIMToolbar toolbar,
      final ToolbarCommonActionsBinding toolbarActions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.drawerLayout = drawerLayout;
    this.expPlayBar = expPlayBar;
    this.imgVwToolbarLogo = imgVwToolbarLogo;
    this.lytContent = lytContent;
    this.searchView = searchView;
    this.sideNavView = sideNavView;
    this.toolbar = toolbar;
    this.toolbarActions = toolbarActions;
  }

  /**
   * Concrete subclasses provide this and setLso; getViewModel and getLso read back mViewModel and
   * lifecycleOwner.
   */
  public abstract void setViewModel(HomeActivityVM viewModel);

  public abstract void setLso(androidx.lifecycle.LifecycleOwner lifecycleOwner);

  public HomeActivityVM getViewModel() {
    return mViewModel;
  }

  public androidx.lifecycle.LifecycleOwner getLso() {
    return lifecycleOwner;
  }

  // views
  public final AIMAppBarLayout appBarLayout;
  public final HomeDrawerLayout drawerLayout;
  public final AIMExpandablePlayBar expPlayBar;
  public final ImageView imgVwToolbarLogo;
  public final FrameLayout lytContent;
  public final AIMSearchView searchView;
  public final NavigationView sideNavView;
  public final AIMToolbar toolbar;
  public final ToolbarCommonActionsBinding toolbarActions;

  /**
   * When attachToRoot is true, the inflated hierarchy is added to root; otherwise root only
   * supplies layout parameters.
   */
  public static ActivityHomeBinding inflate(final LayoutInflater inflater, final ViewGroup root,
      final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static ActivityHomeBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static ActivityHomeBinding bind(final View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding inflate(final LayoutInflater inflater, final ViewGroup root,
      final boolean attachToRoot, final Object bindingComponent) {
    // The cast assumes the binding registered for activity_home is a subclass of this type; any
    // other type throws ClassCastException.
    return (ActivityHomeBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.activity_home, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static ActivityHomeBinding inflate(final LayoutInflater inflater, final Object bindingComponent) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return (ActivityHomeBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.activity_home, null, false, bindingComponent);
  }

  @Deprecated
  public static ActivityHomeBinding bind(final View view, final Object bindingComponent) {
    // Binds a view that is already inflated instead of inflating, and casts the result the same
    // way the inflate overloads do.
    return (ActivityHomeBinding) androidx.databinding.ViewDataBinding.bind(bindingComponent, view, com.renvolia.templateapp.LayoutIds.activity_home);
  }
}
