/*
 * Abstract data-binding base for the home hero options layout: it exposes one AIMCheckBox, nine
 * AIMImageView fields and a spacer view, and keeps the HomeHeroOptionsVM that a concrete subclass
 * stores through setViewModel. All inflate and bind overloads use the home_hero_options_horizontal
 * layout id. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads, which call ViewDataBinding directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMCheckBox;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.templateapp.viewmodel.view.HomeHeroOptionsVM;

public abstract class HomeHeroOptionsHorizontalBinding extends ViewDataBinding {

  public final AIMCheckBox ckBoxLike;

  public final AIMImageView imgBtCallUs;

  public final AIMImageView imgBtEmailus;

  public final AIMImageView imgBtMore;

  public final AIMImageView imgBtRecordMessage;

  public final AIMImageView imgBtShare;

  public final AIMImageView imgBtTextUs;

  public final AIMImageView imgBtWebsite;

  public final AIMImageView imgBtWhatsApp;

  public final AIMImageView imgBtnMoreInfo;

  /**
   * A plain View rather than an AIM widget.
   */
  public final View vwSpacer;

  /**
   * Null until a subclass's setViewModel stores a model; getViewModel returns this field as is.
   */
  protected HomeHeroOptionsVM viewModel;

  /**
   * This class is abstract and cannot be instantiated directly.
   * Instances are created through the inflate and bind methods.
   */
  protected HomeHeroOptionsHorizontalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AIMCheckBox ckBoxLike, AIMImageView imgBtCallUs,
      AIMImageView imgBtEmailus, AIMImageView imgBtMore, AIMImageView imgBtRecordMessage,
      AIMImageView imgBtShare, AIMImageView imgBtTextUs, AIMImageView imgBtWebsite,
      AIMImageView imgBtWhatsApp, AIMImageView imgBtnMoreInfo, View vwSpacer) {
    // The base class receives the root and the local field count. Each view argument then goes
    // into its final field, so these references never change after construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.ckBoxLike = ckBoxLike;
    this.imgBtCallUs = imgBtCallUs;
    this.imgBtEmailus = imgBtEmailus;
    this.imgBtMore = imgBtMore;
    this.imgBtRecordMessage = imgBtRecordMessage;
    this.imgBtShare = imgBtShare;
    this.imgBtTextUs = imgBtTextUs;
    this.imgBtWebsite = imgBtWebsite;
    this.imgBtWhatsApp = imgBtWhatsApp;
    this.imgBtnMoreInfo = imgBtnMoreInfo;
    this.vwSpacer = vwSpacer;
  }

  public abstract void setViewModel(HomeHeroOptionsVM viewModel);

  public HomeHeroOptionsVM getViewModel() {
    return viewModel;
  }

  public static HomeHeroOptionsHorizontalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeHeroOptionsHorizontalBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null root and attachToRoot false, the view comes back detached and the caller must
    // add it to a parent.
    return ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.home_hero_options_horizontal, null, false, component);
  }

  public static HomeHeroOptionsHorizontalBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Routes through the deprecated overload with the default component, so both the three- and
    // four-argument paths reach the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeHeroOptionsHorizontalBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.home_hero_options_horizontal, root, attachToRoot, component);
  }

  public static HomeHeroOptionsHorizontalBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeHeroOptionsHorizontalBinding bind(View view,
      Object component) {
    // The cast assumes the view belongs to the home_hero_options_horizontal layout.
    return (HomeHeroOptionsHorizontalBinding)ViewDataBinding.bind(component, view, com.renvolia.templateapp.LayoutIds.home_hero_options_horizontal);
  }
}
