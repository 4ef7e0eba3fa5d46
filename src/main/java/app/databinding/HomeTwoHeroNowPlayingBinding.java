/*
 * Abstract data binding for the layout LayoutIds.home_two_hero_now_playing, exposing each
 * identified view of that layout as a final field and carrying one HomeTwoNowPlayingVM as its
 * bindable variable. The constructor only stores view references handed in by a subclass. Every
 * static inflate or bind overload ends in a ViewDataBinding call with the same layout id. The
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated forms that take it explicitly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMCheckBox;
import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.home2nowplaying.HomeTwoNowPlayingVM;

public abstract class HomeTwoHeroNowPlayingBinding extends ViewDataBinding {

  public final AIMCheckBox ckBoxLike;

  public final AIMImageButton imgBtOptions;

  public final ImageButton imgBtnMoreInfo;

  public final ImageView imgVwArt;

  public final LinearLayout lytArea;

  public final FrameLayout lytAreaDot;

  public final AimTextView txtVwAreaName;

  public final AimTextView txtVwNowPlaying;

  /**
   * Read by getViewModel but never assigned here; a subclass's setViewModel is the only writer in
   * this hierarchy.
   */
  protected HomeTwoNowPlayingVM viewModel;

  protected HomeTwoHeroNowPlayingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AIMCheckBox ckBoxLike, AIMImageButton imgBtOptions,
      ImageButton imgBtnMoreInfo, ImageView imgVwArt, LinearLayout lytArea,
      FrameLayout lytAreaDot, AimTextView txtVwAreaName, AimTextView txtVwNowPlaying) {
    // _localFieldCount tells ViewDataBinding how many observable fields this layout's expressions
    // watch, so it sizes the base class's listener slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.ckBoxLike = ckBoxLike;
    this.imgBtOptions = imgBtOptions;
    this.imgBtnMoreInfo = imgBtnMoreInfo;
    this.imgVwArt = imgVwArt;
    this.lytArea = lytArea;
    this.lytAreaDot = lytAreaDot;
    this.txtVwAreaName = txtVwAreaName;
    this.txtVwNowPlaying = txtVwNowPlaying;
  }

  /**
   * Left abstract so the concrete subclass can store the model and schedule the views to refresh;
   * the getter below only returns the stored field.
   */
  public abstract void setViewModel(HomeTwoNowPlayingVM viewModel);

  public HomeTwoNowPlayingVM getViewModel() {
    return viewModel;
  }

  public static HomeTwoHeroNowPlayingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the row's layout parameters are resolved against that
    // parent but the view is not added to it, the usual form for list item holders.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HomeTwoHeroNowPlayingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTwoHeroNowPlayingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.home_two_hero_now_playing, root, attachToRoot, component);
  }

  @Deprecated
  public static HomeTwoHeroNowPlayingBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent, layout_ attributes on the root element of home_two_hero_now_playing are
    // ignored.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.home_two_hero_now_playing, null, false, component);
  }

  public static HomeTwoHeroNowPlayingBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTwoHeroNowPlayingBinding bind(View view, Object component) {
    // The cast assumes the view came from home_two_hero_now_playing; the layout id selects which
    // binding ViewDataBinding builds.
    return (HomeTwoHeroNowPlayingBinding) ViewDataBinding.bind(component, view, LayoutIds.home_two_hero_now_playing);
  }
}
