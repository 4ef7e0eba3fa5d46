/*
 * Abstract data binding for the layout LayoutIds.home_content_belt_theme_two, a belt with a
 * section header, a title, a see-more button and a VeltaRioItemRecyclerView. Besides the view
 * references it has two bindable variables, each with an abstract setter for the concrete subclass
 * and a getter that returns the protected field. A caller creates it through the inflate overloads
 * or attaches it to an existing view with bind. Each of these reaches ViewDataBinding with the
 * same layout id, and the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.view.view.VeltaRioItemRecyclerView;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.VeltaRioVM;

/**
 * Binding for the theme-two content belt layout; it holds two bindable values, the belt view model
 * and an LifecycleOwner instance kept in mLso.
 */
public abstract class HomeVeltaRioThemeTwoBinding extends ViewDataBinding {

  public final ImageButton imgBtSeeMore;

  public final LinearLayout lytHeader;

  public final ConstraintLayout lytSectionHeader;

  public final VeltaRioItemRecyclerView recyclerView;

  public final AimTextView txtVwTitle;

  /**
   * Backing field for setLso and getLso; this class never assigns it, so it stays null until a
   * subclass stores a value.
   */
  protected LifecycleOwner lso;

  protected VeltaRioVM viewModel;

  /**
   * The recycler view is stored as the belt's own VeltaRioItemRecyclerView type, so callers can
   * use it without a cast.
   */
  protected HomeVeltaRioThemeTwoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton imgBtSeeMore, LinearLayout lytHeader,
      ConstraintLayout lytSectionHeader, VeltaRioItemRecyclerView recyclerView,
      AimTextView txtVwTitle) {
    // _localFieldCount reaches ViewDataBinding so it can size the slots for the observable fields
    // the layout's expressions watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBtSeeMore = imgBtSeeMore;
    this.lytHeader = lytHeader;
    this.lytSectionHeader = lytSectionHeader;
    this.recyclerView = recyclerView;
    this.txtVwTitle = txtVwTitle;
  }

  /**
   * Abstract so the subclass controls how the owner is stored and used during binding; getLso only
   * returns what was stored.
   */
  public abstract void setLso(LifecycleOwner lso);

  public LifecycleOwner getLso() {
    return lso;
  }

  /**
   * The subclass stores the VeltaRioVM in viewModel; nothing in this class reads it except
   * getViewModel.
   */
  public abstract void setViewModel(VeltaRioVM viewModel);

  public VeltaRioVM getViewModel() {
    return viewModel;
  }

  public static HomeVeltaRioThemeTwoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The root and attachToRoot arguments behave as in LayoutInflater: root supplies layout
    // parameters, and true also adds the view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HomeVeltaRioThemeTwoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeVeltaRioThemeTwoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.home_content_belt_theme_two, root, attachToRoot, component);
  }

  @Deprecated
  public static HomeVeltaRioThemeTwoBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent leaves the inflated belt detached, with its root element's layout_ attributes
    // unresolved.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.home_content_belt_theme_two, null, false, component);
  }

  public static HomeVeltaRioThemeTwoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeVeltaRioThemeTwoBinding bind(View view,
      Object component) {
    // The cast holds only when the view was inflated from home_content_belt_theme_two, the id used
    // to choose the binding class.
    return (HomeVeltaRioThemeTwoBinding) ViewDataBinding.bind(component, view, LayoutIds.home_content_belt_theme_two);
  }
}
