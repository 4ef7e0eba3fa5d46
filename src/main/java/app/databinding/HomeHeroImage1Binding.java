/*
 * Abstract data binding for the layout LayoutIds.home_hero_image1, holding its background image
 * view and aspect-ratio header frame as final fields and one bindable Image1VM. Callers get an
 * instance either by inflating that layout through the static inflate overloads or by attaching to
 * a view already inflated from it through bind. Both paths call ViewDataBinding helpers keyed by
 * the same layout id, so the object they return is the concrete subclass generated for this
 * layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.image1.Image1VM;

public abstract class HomeHeroImage1Binding extends ViewDataBinding {

  public final AIMImageView imgVwHeroBackground;

  public final AIMAspectRatioFrameLayout lytHeader;

  /**
   * This class never writes this field, so getViewModel reports only what a subclass has stored
   * here, and null if nothing has.
   */
  protected Image1VM viewModel;

  protected HomeHeroImage1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AIMImageView imgVwHeroBackground, AIMAspectRatioFrameLayout lytHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwHeroBackground = imgVwHeroBackground;
    this.lytHeader = lytHeader;
  }

  public abstract void setViewModel(Image1VM viewModel);

  public Image1VM getViewModel() {
    return viewModel;
  }

  public static HomeHeroImage1Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The three-argument form supplies DataBindingUtil.getDefaultComponent(), so adapters applied
    // during binding come from the globally set component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HomeHeroImage1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeHeroImage1Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.home_hero_image1, root, attachToRoot, component);
  }

  @Deprecated
  public static HomeHeroImage1Binding inflate(LayoutInflater inflater,
      Object component) {
    // Passing a null parent with attachToRoot false leaves the view detached, and the root
    // element's layout_ attributes have no parent to be resolved against.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.home_hero_image1, null, false, component);
  }

  public static HomeHeroImage1Binding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeHeroImage1Binding bind(View view, Object component) {
    // The cast holds only when the view was inflated from home_hero_image1, because the layout id
    // decides which binding class ViewDataBinding builds.
    return (HomeHeroImage1Binding) ViewDataBinding.bind(component, view, LayoutIds.home_hero_image1);
  }
}
