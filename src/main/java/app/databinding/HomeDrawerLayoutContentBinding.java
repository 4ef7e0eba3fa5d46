/*
 * Gives typed access to the views of the home_drawer_layout_content layout and to two bound
 * variables, a LifecycleOwner kept as lso and a DrawerVM. An instance comes from one of the static
 * inflate overloads, which build the view tree, or from bind, which attaches to a view tree that
 * already exists. Each path ends in ViewDataBinding, and its result is cast to this class. The
 * abstract setters belong to the concrete subclass those calls return, and the getters only read
 * the protected fields that subclass writes.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.view.view.DrawerRecyclerView;
import com.renvolia.templateapp.viewmodel.view.DrawerVM;

public abstract class HomeDrawerLayoutContentBinding extends ViewDataBinding {
  @NonNull
  public final AIMImageView backButton;

  @NonNull
  public final AIMImageView imgVwAlarm;

  @NonNull
  public final ImageView imgVwMenuLogo;

  @NonNull
  public final AIMImageView imgVwSettings;

  @NonNull
  public final FrameLayout lytDrawerHeader;

  @NonNull
  public final ConstraintLayout lytDrawerWrapper;

  /**
   * This is a ViewStubProxy, not a view, so the stub's layout is inflated only on demand. The real
   * view is reachable through the proxy only after that inflation, so code that touches it earlier
   * must first check the proxy's state.
   */
  @NonNull
  public final ViewStubProxy lytLorraTecWrapper;

  @NonNull
  public final DrawerRecyclerView recyclerDrawer;

  @NonNull
  public final FrameLayout vwDrawerDividerFooter;

  @NonNull
  public final View vwDrawerDividerHeader;

  @NonNull
  public final View vwDrawerFadeOverlay;

  /**
   * The field is protected, so only a subclass writes it; getLso returns null until one stores a
   * value.
   */
  protected LifecycleOwner lso;

  protected DrawerVM viewModel;

  /**
   * The concrete subclass calls this once it has found the layout's views. The root and the local
   * field count go to the superclass, and each view argument becomes the matching public final
   * field, so these references stay fixed for the life of the binding.
   */
  protected HomeDrawerLayoutContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AIMImageView backButton, AIMImageView imgVwAlarm, ImageView imgVwMenuLogo,
      AIMImageView imgVwSettings, FrameLayout lytDrawerHeader, ConstraintLayout lytDrawerWrapper,
      ViewStubProxy lytLorraTecWrapper, DrawerRecyclerView recyclerDrawer,
      FrameLayout vwDrawerDividerFooter, View vwDrawerDividerHeader, View vwDrawerFadeOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.imgVwAlarm = imgVwAlarm;
    this.imgVwMenuLogo = imgVwMenuLogo;
    this.imgVwSettings = imgVwSettings;
    this.lytDrawerHeader = lytDrawerHeader;
    this.lytDrawerWrapper = lytDrawerWrapper;
    this.lytLorraTecWrapper = lytLorraTecWrapper;
    this.recyclerDrawer = recyclerDrawer;
    this.vwDrawerDividerFooter = vwDrawerDividerFooter;
    this.vwDrawerDividerHeader = vwDrawerDividerHeader;
    this.vwDrawerFadeOverlay = vwDrawerFadeOverlay;
  }

  public abstract void setLso(@Nullable LifecycleOwner lso);

  @Nullable
  public LifecycleOwner getLso() {
    return lso;
  }

  public abstract void setViewModel(@Nullable DrawerVM viewModel);

  @Nullable
  public DrawerVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static HomeDrawerLayoutContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component, which is null
    // when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeDrawerLayoutContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeDrawerLayoutContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root only supplies layout parameters for the inflated root, and
    // with a null root the layout's own root parameters are ignored.
    return (HomeDrawerLayoutContentBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.home_drawer_layout_content, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeDrawerLayoutContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (HomeDrawerLayoutContentBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.home_drawer_layout_content, null, false, component);
  }

  public static HomeDrawerLayoutContentBinding bind(@NonNull View view) {
    // Attaches to a view that was already inflated instead of creating one; the cast assumes the
    // view came from home_drawer_layout_content.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeDrawerLayoutContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeDrawerLayoutContentBinding)ViewDataBinding.bind(component, view, LayoutIds.home_drawer_layout_content);
  }
}
