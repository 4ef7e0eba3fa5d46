/*
 * Builds and holds the view references for one on-demand list row, whose layout id is
 * LayoutIds.on_demand_item_theme_one, and connects that row to an ODListItemVM. The row exposes a
 * play-and-progress button, an options button, artwork with download and lock icons and an
 * overlay, a divider, several wrapper layouts, vertical and horizontal progress panels, and time
 * and title text. Instances come from bind or inflate. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call ViewDataBinding with
 * the row's layout id. The model arrives later through the abstract setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton;
import com.renvolia.framework.mvvvm.view.AIMVerticalProgressPanel;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.adapter.od.ODListItemVM;

public abstract class OnDemandItemThemeOneBinding extends ViewDataBinding {

   /**
    * A framework view that combines play control and progress, separate from the two progress
    * panels further down.
    */
   public final AIMPlayAndProgressButton imgBtOdPlay;

   public final ImageButton imgBtOptions;

   public final AIMImageView imgVwArt;

   public final AIMImageView imgVwDownloadIcon;

   public final AIMImageView imgVwLockIcon;

   /**
    * Plain platform ImageView, unlike the art and icon views, which use AIMImageView.
    */
   public final ImageView imgVwOverlay;

   public final FrameLayout listDivider;

   public final RelativeLayout lytBtOptionsWrapper;

   public final RelativeLayout lytHeader;

   public final FrameLayout lytImg;

   public final RelativeLayout lytOnDemandRowWrapper;

   /**
    * This panel and progPanelPlayback use different classes, vertical and horizontal. They are not
    * interchangeable even though their names look alike.
    */
   public final AIMVerticalProgressPanel progPanelDownload;

   public final AIMHorizontalProgressPanel progPanelPlayback;

   public final AimTextView txtVwTime;

   public final AimTextView txtVwTitle;

   protected ODListItemVM viewModel;

   /**
    * Several parameters share a type: three AIMImageView, three RelativeLayout, two FrameLayout
    * and two AimTextView. Swapping two of them, for example txtVwTime and txtVwTitle, still
    * compiles but wires the wrong view into the field. A subclass must keep this exact order.
    */
   protected OnDemandItemThemeOneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AIMPlayAndProgressButton imgBtOdPlay, ImageButton imgBtOptions,
      AIMImageView imgVwArt, AIMImageView imgVwDownloadIcon, AIMImageView imgVwLockIcon,
      ImageView imgVwOverlay, FrameLayout listDivider, RelativeLayout lytBtOptionsWrapper,
      RelativeLayout lytHeader, FrameLayout lytImg, RelativeLayout lytOnDemandRowWrapper,
      AIMVerticalProgressPanel progPanelDownload,
      AIMHorizontalProgressPanel progPanelPlayback, AimTextView txtVwTime,
      AimTextView txtVwTitle) {
      super(_bindingComponent, _root, _localFieldCount);
      this.imgBtOdPlay = imgBtOdPlay;
      this.imgBtOptions = imgBtOptions;
      this.imgVwArt = imgVwArt;
      this.imgVwDownloadIcon = imgVwDownloadIcon;
      this.imgVwLockIcon = imgVwLockIcon;
      this.imgVwOverlay = imgVwOverlay;
      this.listDivider = listDivider;
      this.lytBtOptionsWrapper = lytBtOptionsWrapper;
      this.lytHeader = lytHeader;
      this.lytImg = lytImg;
      this.lytOnDemandRowWrapper = lytOnDemandRowWrapper;
      this.progPanelDownload = progPanelDownload;
      this.progPanelPlayback = progPanelPlayback;
      this.txtVwTime = txtVwTime;
      this.txtVwTitle = txtVwTitle;
   }

   /**
    * Abstract, so the subclass decides how assigning an ODListItemVM updates the row. viewModel is
    * null after construction, and getViewModel returns it unchanged.
    */
   public abstract void setViewModel(ODListItemVM viewModel);

   public ODListItemVM getViewModel() {
      return viewModel;
   }

   public static OnDemandItemThemeOneBinding bind(View view) {
      // Example: bind(view) becomes bind(view, DataBindingUtil.getDefaultComponent()), which then
      // calls ViewDataBinding.bind with on_demand_item_theme_one.
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   /**
    * Use {@link #bind(View view)} instead.
    */
   @Deprecated
   public static OnDemandItemThemeOneBinding bind(View view,
      Object bindingComponent) {
      return (OnDemandItemThemeOneBinding) ViewDataBinding.bind(bindingComponent, view, LayoutIds.on_demand_item_theme_one);
   }

   public static OnDemandItemThemeOneBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   /**
    * Use {@link #inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)} instead.
    */
   @Deprecated
   public static OnDemandItemThemeOneBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
      // With attachToRoot true, the inflated row is added to root. With false, root only shapes
      // its layout params, which suits adapters that add rows themselves.
      return (OnDemandItemThemeOneBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.on_demand_item_theme_one, root, attachToRoot, bindingComponent);
   }

   public static OnDemandItemThemeOneBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   /**
    * Use {@link #inflate(LayoutInflater inflater)} instead.
    */
   @Deprecated
   public static OnDemandItemThemeOneBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
      // Passes a null parent and false, so the row comes back detached, without parent-derived
      // layout params.
      return (OnDemandItemThemeOneBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.on_demand_item_theme_one, null, false, bindingComponent);
   }
}
