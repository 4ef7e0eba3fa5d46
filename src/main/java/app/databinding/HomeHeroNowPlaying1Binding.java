/*
 * Gives typed access to the views of the now-playing hero layout and holds the NowPlaying1VM they
 * display. The views are a like checkbox, options and more-info buttons, art and background
 * images, a header frame, a details wrapper, a progress panel and three text views. Instances come
 * from the static bind and inflate factories, each of which targets the same layout id. The
 * overloads without a component argument fall back to DataBindingUtil's default component and then
 * delegate to the deprecated forms. The concrete subclass implements setViewModel, and
 * getViewModel only returns the field it fills.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMCheckBox;
import com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel;
import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying1.NowPlaying1VM;

public abstract class HomeHeroNowPlaying1Binding extends ViewDataBinding {

  public final AIMCheckBox ckBoxLike;

  public final AIMImageButton imgBtOptions;

  public final ImageButton imgBtnMoreInfo;

  public final ImageView imgVwArt;

  public final ImageView imgVwHeroBackground;

  public final AIMAspectRatioFrameLayout lytHeader;

  public final LinearLayout lytHeroDetailsWrapper;

  public final AIMHorizontalProgressPanel progPanelHero;

  public final AimTextView txtVwPlaybackType;

  public final AimTextView txtVwSubTitle;

  public final AimTextView txtVwTitle;

  protected NowPlaying1VM viewModel;

  /**
   * Eleven view references are assigned once here. Each is final, so pointing a field at a
   * different view means building a new binding.
   */
  protected HomeHeroNowPlaying1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AIMCheckBox ckBoxLike, AIMImageButton imgBtOptions, ImageButton imgBtnMoreInfo,
      ImageView imgVwArt, ImageView imgVwHeroBackground, AIMAspectRatioFrameLayout lytHeader,
      LinearLayout lytHeroDetailsWrapper, AIMHorizontalProgressPanel progPanelHero,
      AimTextView txtVwPlaybackType, AimTextView txtVwSubTitle, AimTextView txtVwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ckBoxLike = ckBoxLike;
    this.imgBtOptions = imgBtOptions;
    this.imgBtnMoreInfo = imgBtnMoreInfo;
    this.imgVwArt = imgVwArt;
    this.imgVwHeroBackground = imgVwHeroBackground;
    this.lytHeader = lytHeader;
    this.lytHeroDetailsWrapper = lytHeroDetailsWrapper;
    this.progPanelHero = progPanelHero;
    this.txtVwPlaybackType = txtVwPlaybackType;
    this.txtVwSubTitle = txtVwSubTitle;
    this.txtVwTitle = txtVwTitle;
  }

  public static HomeHeroNowPlaying1Binding bind(View view) {
    // Delegates to the deprecated overload with the current default component, so both paths end
    // in the same library bind call.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeHeroNowPlaying1Binding bind(View view, Object component) {
    return (HomeHeroNowPlaying1Binding)ViewDataBinding.bind(component, view, com.renvolia.templateapp.LayoutIds.home_hero_now_playing1);
  }

  public static HomeHeroNowPlaying1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static HomeHeroNowPlaying1Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, the inflated root is added to parent. If it is false, parent
    // supplies only layout parameters and the caller must add the root itself.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeHeroNowPlaying1Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return (HomeHeroNowPlaying1Binding)ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.home_hero_now_playing1, parent, attachToParent, component);
  }

  @Deprecated
  public static HomeHeroNowPlaying1Binding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and no attachment. The root therefore carries no parent-derived
    // layout parameters until it is added to a container.
    return (HomeHeroNowPlaying1Binding)ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.home_hero_now_playing1, null, false, component);
  }

  public abstract void setViewModel(NowPlaying1VM viewModel);

  public NowPlaying1VM getViewModel() {
    // Returns null until the model field has been written, normally by the concrete subclass's
    // setViewModel.
    return viewModel;
  }
}
