/*
 * Connects the layout with id LayoutIds.home_content_belt_od_channel_item_view_theme_two to a
 * VeltaRioODChannelItemViewVM. It holds final references to the artwork, a lock icon, the row
 * wrapper and title and subtitle text. Every factory here resolves to ViewDataBinding with that
 * same layout id. The overloads that take no component first insert
 * DataBindingUtil.getDefaultComponent() and then call the deprecated overload that takes one. The
 * model is attached afterwards through setViewModel, whose behaviour a subclass defines.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.od.channel.VeltaRioODChannelItemViewVM;

public abstract class VeltaRioOdChannelItemBinding extends ViewDataBinding {

   /**
    * Plain ImageView, while the lock icon uses AIMImageView. Code that needs framework-specific
    * methods can call them only on imgVwLockIcon.
    */
   public final ImageView imgVwArt;

   public final AIMImageView imgVwLockIcon;

   public final RelativeLayout lytOnDemandRowWrapper;

   public final AimTextView txtVwSubTitle;

   public final AimTextView txtVwTitle;

   protected VeltaRioODChannelItemViewVM viewModel;

   /**
    * txtVwSubTitle and txtVwTitle are both AimTextView and sit next to each other in the list.
    * Passing them in reverse order compiles but swaps the fields.
    */
   protected VeltaRioOdChannelItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgVwArt, AIMImageView imgVwLockIcon,
      RelativeLayout lytOnDemandRowWrapper, AimTextView txtVwSubTitle, AimTextView txtVwTitle) {
      super(_bindingComponent, _root, _localFieldCount);
      this.imgVwArt = imgVwArt;
      this.imgVwLockIcon = imgVwLockIcon;
      this.lytOnDemandRowWrapper = lytOnDemandRowWrapper;
      this.txtVwSubTitle = txtVwSubTitle;
      this.txtVwTitle = txtVwTitle;
   }

   /**
    * Abstract. The constructor does not touch viewModel, so getViewModel returns null until a
    * subclass assigns it.
    */
   public abstract void setViewModel(VeltaRioODChannelItemViewVM viewModel);

   public VeltaRioODChannelItemViewVM getViewModel() {
      return viewModel;
   }

   public static VeltaRioOdChannelItemBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   /**
    * Use {@link #bind(View view)} instead.
    */
   @Deprecated
   public static VeltaRioOdChannelItemBinding bind(View view,
      Object bindingComponent) {
      // The layout id used here is the same constant as in both inflate paths below. Changing it
      // in one place but not the others would make bind and inflate target different layouts.
      return (VeltaRioOdChannelItemBinding) ViewDataBinding.bind(bindingComponent, view, LayoutIds.home_content_belt_od_channel_item_view_theme_two);
   }

   public static VeltaRioOdChannelItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
      // Forwards with the default component, so this call and the deprecated four-argument one
      // give the same result when the default is what the caller wanted.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   /**
    * Use {@link #inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)} instead.
    */
   @Deprecated
   public static VeltaRioOdChannelItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
      // attachToRoot true adds the view to root. False leaves it detached and uses root only for
      // layout params.
      return (VeltaRioOdChannelItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.home_content_belt_od_channel_item_view_theme_two, root, attachToRoot, bindingComponent);
   }

   public static VeltaRioOdChannelItemBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   /**
    * Use {@link #inflate(LayoutInflater inflater)} instead.
    */
   @Deprecated
   public static VeltaRioOdChannelItemBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
      // Null parent: the item comes back detached, and its root XML layout params are not applied
      // until it is added to a parent.
      return (VeltaRioOdChannelItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.home_content_belt_od_channel_item_view_theme_two, null, false, bindingComponent);
   }
}
