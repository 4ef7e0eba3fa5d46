/*
 * Declares the typed binding for the tv_playbar_header layout. It exposes that layout's buttons,
 * controls row and spacer as public fields and holds one PlaybarActionsViewModel variable, whose
 * setter the concrete subclass supplies. Every static inflate and bind helper routes to the
 * ViewDataBinding entry points with the same layout resource, so callers get a typed binding
 * without naming the subclass. The overloads without a component argument pass DataBindingUtil's
 * default component.
 */
package app.tv.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.playbar.PlaybarActionsViewModel;

import com.renvolia.framework.tv.ResourceIds;
import com.renvolia.framework.tv.view.view.AIMTVImageButton;
import com.renvolia.framework.tv.view.view.AIMTVPlayButton;

public abstract class PlaybarHeaderBinding extends ViewDataBinding {

  public final AIMTVImageButton imgBtCustomLeft;

  public final AIMTVImageButton imgBtCustomRight;

  public final AIMTVPlayButton imgBtPlay;

  public final LinearLayout lytPlaybackControls;

  public final AIMTVImageButton search;

  public final Space spaceMenu;

  /**
   * Written only by the subclass's setViewModel, which in the playbar header implementation also
   * marks the binding dirty and requests a rebind; getViewModel returns whatever was last set, or
   * null before the first call.
   */
  protected PlaybarActionsViewModel viewModel;

  protected PlaybarHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AIMTVImageButton imgBtCustomLeft, AIMTVImageButton imgBtCustomRight,
      AIMTVPlayButton imgBtPlay, LinearLayout lytPlaybackControls,
      AIMTVImageButton search, Space spaceMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBtCustomLeft = imgBtCustomLeft;
    this.imgBtCustomRight = imgBtCustomRight;
    this.imgBtPlay = imgBtPlay;
    this.lytPlaybackControls = lytPlaybackControls;
    this.search = search;
    this.spaceMenu = spaceMenu;
  }

  public abstract void setViewModel(PlaybarActionsViewModel viewModel);

  public PlaybarActionsViewModel getViewModel() {
    return viewModel;
  }

  /**
   * With attachToRoot false, the parent only supplies layout params and the caller must add the
   * returned root view itself.
   */
  public static PlaybarHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlaybarHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ((PlaybarHeaderBinding)ViewDataBinding.inflateInternal(inflater, ResourceIds.tv_playbar_header, root, attachToRoot, component));
  }

  public static PlaybarHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlaybarHeaderBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent, so the root view gets no parent layout params until the caller
    // attaches it somewhere.
    return ((PlaybarHeaderBinding)ViewDataBinding.inflateInternal(inflater, ResourceIds.tv_playbar_header, null, false, component));
  }

  public static PlaybarHeaderBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlaybarHeaderBinding bind(View view, Object component) {
    return (PlaybarHeaderBinding)ViewDataBinding.bind(component, view, ResourceIds.tv_playbar_header);
  }
}
