/*
 * Connects the hero layout with id LayoutIds.home_hero_default1 to a Default1VM. It exposes the
 * layout's options button, background image and aspect-ratio header as final view references. You
 * get an instance by binding an existing view or by one of the inflate overloads. Each
 * non-deprecated entry point fills in DataBindingUtil.getDefaultComponent() and passes the call to
 * the deprecated overload that takes an explicit component, which hands the layout id to
 * ViewDataBinding. Supplying the model through setViewModel is the last step.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.default1.Default1VM;

public abstract class HomeHeroDefault1Binding extends ViewDataBinding {

   public final AIMImageButton imgBtOptions;

   public final AIMImageView imgVwHeroBackground;

   public final AIMAspectRatioFrameLayout lytHeader;

   protected Default1VM viewModel;

   /**
    * Takes views that were already found in _root. Because the fields are final, these three
    * references stay tied to this root for the life of the binding.
    */
   protected HomeHeroDefault1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AIMImageButton imgBtOptions, AIMImageView imgVwHeroBackground,
      AIMAspectRatioFrameLayout lytHeader) {
      super(_bindingComponent, _root, _localFieldCount);
      this.imgBtOptions = imgBtOptions;
      this.imgVwHeroBackground = imgVwHeroBackground;
      this.lytHeader = lytHeader;
   }

   /**
    * Abstract, so storing the model in viewModel and refreshing the views happen in a subclass.
    * The constructor never sets viewModel, so getViewModel returns null until that happens.
    */
   public abstract void setViewModel(Default1VM viewModel);

   public Default1VM getViewModel() {
      return viewModel;
   }

   public static HomeHeroDefault1Binding bind(View view) {
      // With no component argument, the process-wide default component is used, and that default
      // may be null if none was registered.
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   /**
    * Use {@link #bind(View view)} instead.
    */
   @Deprecated
   public static HomeHeroDefault1Binding bind(View view, Object bindingComponent) {
      return (HomeHeroDefault1Binding) ViewDataBinding.bind(bindingComponent, view, LayoutIds.home_hero_default1);
   }

   public static HomeHeroDefault1Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   /**
    * Use {@link #inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)} instead.
    */
   @Deprecated
   public static HomeHeroDefault1Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
      // When attachToRoot is true, LayoutInflater adds the new view to root. When it is false,
      // root only supplies layout params for the inflated top element.
      return (HomeHeroDefault1Binding) ViewDataBinding.inflateInternal(inflater, LayoutIds.home_hero_default1, root, attachToRoot, bindingComponent);
   }

   public static HomeHeroDefault1Binding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   /**
    * Use {@link #inflate(LayoutInflater inflater)} instead.
    */
   @Deprecated
   public static HomeHeroDefault1Binding inflate(LayoutInflater inflater,
      Object bindingComponent) {
      // With a null parent and attachToRoot false, the top element's XML layout params are not
      // applied until the caller adds the view to a parent.
      return (HomeHeroDefault1Binding) ViewDataBinding.inflateInternal(inflater, LayoutIds.home_hero_default1, null, false, bindingComponent);
   }
}
