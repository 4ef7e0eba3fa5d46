/*
 * Abstract data binding for the fragment_home layout. It exposes the snooze floating button, the
 * content coordinator layout, a nested hero-layout binding, a recycler view and a toolbar as final
 * view fields. It also holds a lifecycle owner and a HomeFragmentVM as bindable variables. The
 * static factories fill in the default binding component, then inflate or bind
 * LayoutIds.fragment_home through ViewDataBinding and cast the result. Setters are abstract, so a
 * concrete subclass decides how a new owner or view model triggers a rebind, while the getters
 * only read the fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMFloatingActionButton;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.view.view.VeltaRioRecyclerView;
import com.renvolia.templateapp.viewmodel.fragment.home.HomeFragmentVM;

public abstract class HomeBinding extends ViewDataBinding {

  /**
   * View references are fixed at construction and marked NonNull, so callers can use them without
   * null checks once the binding exists.
   */
  @NonNull
  public final AIMFloatingActionButton fabSnooze;

  @NonNull
  public final CoordinatorLayout lytContent;

  /**
   * The hero area is held as its own binding rather than a plain view, so its variables are set
   * through lytHero.
   */
  @NonNull
  public final HomeHeroLayoutBinding lytHero;

  @NonNull
  public final VeltaRioRecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected androidx.lifecycle.LifecycleOwner lso;

  @Bindable
  protected HomeFragmentVM viewModel;

  /**
   * Each view is resolved before construction; this constructor only stores them after
   * ViewDataBinding has taken the root and local field count.
   */
  protected HomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AIMFloatingActionButton fabSnooze, CoordinatorLayout lytContent, HomeHeroLayoutBinding lytHero,
      VeltaRioRecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabSnooze = fabSnooze;
    this.lytContent = lytContent;
    this.lytHero = lytHero;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setLso(@Nullable androidx.lifecycle.LifecycleOwner lso);

  @Nullable
  public androidx.lifecycle.LifecycleOwner getLso() {
    return lso;
  }

  /**
   * Abstract: the implementation stores the view model in the protected field read by getViewModel
   * and decides whether to rebind.
   */
  public abstract void setViewModel(@Nullable HomeFragmentVM viewModel);

  @Nullable
  public HomeFragmentVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Convenience overload that supplies DataBindingUtil's default component and delegates to the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ((HomeBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_home, root, attachToRoot, component));
  }

  @NonNull
  @Deprecated
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so no parent layout params are applied and the
    // root stays detached.
    return ((HomeBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_home, null, false, component));
  }

  @NonNull
  @Deprecated
  public static HomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes it came from fragment_home.
    return ((HomeBinding)bind(component, view, LayoutIds.fragment_home));
  }
}
