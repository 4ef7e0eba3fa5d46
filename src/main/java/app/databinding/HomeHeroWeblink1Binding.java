/*
 * Connects the layout with id LayoutIds.home_hero_weblink1 to a WebLink1VM. It exposes a plain
 * ImageButton for the link, a background image and an aspect-ratio header. The bind and inflate
 * entry points that take no component use DataBindingUtil.getDefaultComponent(). They forward to
 * the deprecated overloads, which call ViewDataBinding with the layout id and cast the result to
 * this type. Setting the model through setViewModel comes after creation.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.weblink1.WebLink1VM;

public abstract class HomeHeroWeblink1Binding extends ViewDataBinding {

   /**
    * Typed as the platform ImageButton rather than a framework view class, so only ImageButton
    * methods are available on it without a cast.
    */
   public final ImageButton btnWeblink;

   public final AIMImageView imgVwHeroBackground;

   public final AIMAspectRatioFrameLayout lytHeader;

   protected WebLink1VM viewModel;

   /**
    * Each view argument goes into a final field once. A subclass must pass them in this order:
    * link button, background image, header.
    */
   protected HomeHeroWeblink1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnWeblink, AIMImageView imgVwHeroBackground, AIMAspectRatioFrameLayout lytHeader) {
      super(_bindingComponent, _root, _localFieldCount);
      this.btnWeblink = btnWeblink;
      this.imgVwHeroBackground = imgVwHeroBackground;
      this.lytHeader = lytHeader;
   }

   /**
    * Abstract. Until a subclass assigns viewModel, getViewModel yields null, because the
    * constructor leaves the field unset.
    */
   public abstract void setViewModel(WebLink1VM viewModel);

   public WebLink1VM getViewModel() {
      return viewModel;
   }

   public static HomeHeroWeblink1Binding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   /**
    * Use {@link #bind(View view)} instead.
    */
   @Deprecated
   public static HomeHeroWeblink1Binding bind(View view,
      Object bindingComponent) {
      // The cast to HomeHeroWeblink1Binding is checked only at run time, after ViewDataBinding has
      // produced the binding for home_hero_weblink1.
      return (HomeHeroWeblink1Binding) ViewDataBinding.bind(bindingComponent, view, LayoutIds.home_hero_weblink1);
   }

   public static HomeHeroWeblink1Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   /**
    * Use {@link #inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)} instead.
    */
   @Deprecated
   public static HomeHeroWeblink1Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
      // LayoutInflater semantics apply: attachToRoot true adds the view to root, and false uses
      // root only to build layout params.
      return (HomeHeroWeblink1Binding) ViewDataBinding.inflateInternal(inflater, LayoutIds.home_hero_weblink1, root, attachToRoot, bindingComponent);
   }

   public static HomeHeroWeblink1Binding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   /**
    * Use {@link #inflate(LayoutInflater inflater)} instead.
    */
   @Deprecated
   public static HomeHeroWeblink1Binding inflate(LayoutInflater inflater,
      Object bindingComponent) {
      // Inflates with no parent, so the view is returned detached and its root-level XML layout
      // params are ignored.
      return (HomeHeroWeblink1Binding) ViewDataBinding.inflateInternal(inflater, LayoutIds.home_hero_weblink1, null, false, bindingComponent);
   }
}
