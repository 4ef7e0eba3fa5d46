/*
 * Abstract data binding for the layout LayoutIds.on_demand_item_theme_two, a list row exposing its
 * many views as final fields. These include a play-and-progress button, art, download and lock
 * icons, an overlay, wrappers and a divider, a vertical download progress panel, a horizontal
 * playback progress panel, and time and title text. It holds one bindable ODListItemVM. Instances
 * come from the static inflate overloads or from bind on an already inflated view. All of those
 * end in a ViewDataBinding call keyed by on_demand_item_theme_two, and the forms without a
 * component argument use DataBindingUtil.getDefaultComponent().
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

public abstract class OnDemandItemThemeTwoBinding extends ViewDataBinding {

  public final AIMPlayAndProgressButton imgBtOdPlay;

  public final ImageButton imgBtOptions;

  public final AIMImageView imgVwArt;

  public final AIMImageView imgVwDownloadIcon;

  public final AIMImageView imgVwLockIcon;

  public final ImageView imgVwOverlay;

  public final FrameLayout listDivider;

  public final RelativeLayout lytBtOptionsWrapper;

  public final RelativeLayout lytHeader;

  public final FrameLayout lytImg;

  public final RelativeLayout lytOnDemandRowWrapper;

  /**
   * Download progress uses the vertical panel type while playback progress below uses the
   * horizontal one, so code updating either must use the matching field.
   */
  public final AIMVerticalProgressPanel progPanelDownload;

  public final AIMHorizontalProgressPanel progPanelPlayback;

  public final AimTextView txtVwTime;

  public final AimTextView txtVwTitle;

  /**
   * Assigned only by a subclass, and returned as-is by getViewModel, which gives null until then.
   */
  protected ODListItemVM viewModel;

  protected OnDemandItemThemeTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AIMPlayAndProgressButton imgBtOdPlay, ImageButton imgBtOptions, AIMImageView imgVwArt,
      AIMImageView imgVwDownloadIcon, AIMImageView imgVwLockIcon, ImageView imgVwOverlay,
      FrameLayout listDivider, RelativeLayout lytBtOptionsWrapper, RelativeLayout lytHeader,
      FrameLayout lytImg, RelativeLayout lytOnDemandRowWrapper,
      AIMVerticalProgressPanel progPanelDownload, AIMHorizontalProgressPanel progPanelPlayback,
      AimTextView txtVwTime, AimTextView txtVwTitle) {
    // Every view reference is stored once here and is final, so a binding instance always points
    // at the views of the row it was built for.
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
   * Abstract: the concrete subclass stores the model and arranges for the row's views to reflect
   * it; this class adds no logic around that.
   */
  public abstract void setViewModel(ODListItemVM viewModel);

  public ODListItemVM getViewModel() {
    return viewModel;
  }

  public static OnDemandItemThemeTwoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // A list adapter would call this with the parent and false, so the row gets layout parameters
    // from the parent but is attached later by the list itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static OnDemandItemThemeTwoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnDemandItemThemeTwoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true the row is added to root during inflation, which a recycler view's
    // adapter does not expect.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.on_demand_item_theme_two, root, attachToRoot, component);
  }

  @Deprecated
  public static OnDemandItemThemeTwoBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent, layout_ attributes on the row's root element are dropped, so its width and
    // height fall back to LayoutInflater defaults.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.on_demand_item_theme_two, null, false, component);
  }

  public static OnDemandItemThemeTwoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnDemandItemThemeTwoBinding bind(View view, Object component) {
    // The cast is valid only for a view inflated from on_demand_item_theme_two, because that id
    // selects the binding class ViewDataBinding builds.
    return (OnDemandItemThemeTwoBinding) ViewDataBinding.bind(component, view, LayoutIds.on_demand_item_theme_two);
  }
}
