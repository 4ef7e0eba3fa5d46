/*
 * Connects the layout with id LayoutIds.home_content_belt_theme_one to two variables, a
 * LifecycleOwner named lso and a VeltaRioVM. It exposes a header, a section header, a
 * VeltaRioItemRecyclerView for the belt's items, and see-more and title text. Creation goes
 * through bind or inflate. The overloads without a component add
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated versions, which call
 * ViewDataBinding with the layout id and cast the result. setLso and setViewModel then supply the
 * variables.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.view.view.VeltaRioItemRecyclerView;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.VeltaRioVM;

public abstract class VeltaRioThemeOneBinding extends ViewDataBinding {

   /**
    * The header is a LinearLayout and the section header is a ConstraintLayout. They are two
    * separate views, not one view under two names.
    */
   public final LinearLayout lytHeader;

   public final ConstraintLayout lytSectionHeader;

   public final VeltaRioItemRecyclerView recyclerView;

   public final AimTextView txtVwSeeMore;

   public final AimTextView txtVwTitle;

   /**
    * A layout variable of its own, separate from any lifecycle owner ViewDataBinding keeps. It is
    * null until a subclass implementation of setLso stores it.
    */
   protected LifecycleOwner lso;

   protected VeltaRioVM viewModel;

   /**
    * The two AimTextView parameters, see-more and title, come last in that order. Reversing them
    * compiles but mis-assigns the fields.
    */
   protected VeltaRioThemeOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lytHeader, ConstraintLayout lytSectionHeader,
      VeltaRioItemRecyclerView recyclerView, AimTextView txtVwSeeMore,
      AimTextView txtVwTitle) {
      super(_bindingComponent, _root, _localFieldCount);
      this.lytHeader = lytHeader;
      this.lytSectionHeader = lytSectionHeader;
      this.recyclerView = recyclerView;
      this.txtVwSeeMore = txtVwSeeMore;
      this.txtVwTitle = txtVwTitle;
   }

   /**
    * Abstract. This class does not require any particular order between this call and
    * setViewModel.
    */
   public abstract void setLso(LifecycleOwner lso);

   public LifecycleOwner getLso() {
      return lso;
   }

   public abstract void setViewModel(VeltaRioVM viewModel);

   /**
    * Returns the stored field as is. It is null after construction because the constructor leaves
    * it unset.
    */
   public VeltaRioVM getViewModel() {
      return viewModel;
   }

   public static VeltaRioThemeOneBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   /**
    * Use {@link #bind(View view)} instead.
    */
   @Deprecated
   public static VeltaRioThemeOneBinding bind(View view,
      Object bindingComponent) {
      // The result is cast to VeltaRioThemeOneBinding, so the cast only succeeds if
      // ViewDataBinding returns an instance of this type for home_content_belt_theme_one.
      return (VeltaRioThemeOneBinding) ViewDataBinding.bind(bindingComponent, view, LayoutIds.home_content_belt_theme_one);
   }

   public static VeltaRioThemeOneBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   /**
    * Use {@link #inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)} instead.
    */
   @Deprecated
   public static VeltaRioThemeOneBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
      // attachToRoot true adds the view to root. False uses root only to build layout params for
      // the inflated top element.
      return (VeltaRioThemeOneBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.home_content_belt_theme_one, root, attachToRoot, bindingComponent);
   }

   public static VeltaRioThemeOneBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   /**
    * Use {@link #inflate(LayoutInflater inflater)} instead.
    */
   @Deprecated
   public static VeltaRioThemeOneBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
      // With a null parent, the view is returned detached and the top-level XML layout params are
      // dropped.
      return (VeltaRioThemeOneBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.home_content_belt_theme_one, null, false, bindingComponent);
   }
}
