/*
 * Binds the home_hero_latest_podcast1 layout to an ElleNix1VM and exposes fifteen of its child
 * views as final fields that callers use directly. Every static factory ends in a ViewDataBinding
 * call with that single layout id. The shorter overloads just fill in DataBindingUtil's default
 * component. Reading the model goes through getViewModel, but writing it is left to a subclass's
 * setViewModel, because nothing here assigns the viewModel field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton;
import com.renvolia.framework.mvvvm.view.AIMVerticalProgressPanel;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.ellenix1.ElleNix1VM;

public abstract class ElleNix1Binding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnDownload;

  @NonNull
  public final AIMPlayAndProgressButton imgBtOdPlay;

  @NonNull
  public final ImageButton imgBtnMoreInfo;

  @NonNull
  public final AIMImageView imgVwArt;

  @NonNull
  public final ImageView imgVwArtOverlay;

  @NonNull
  public final ImageView imgVwHeroBackground;

  @NonNull
  public final AIMImageView imgVwLockIcon;

  @NonNull
  public final ImageView imgVwOverlay;

  @NonNull
  public final AIMAspectRatioFrameLayout lytHeader;

  @NonNull
  public final FrameLayout lytImg;

  @NonNull
  public final LinearLayout lytNowPlayingTrack;

  @NonNull
  public final AIMVerticalProgressPanel progPanelDownload;

  @NonNull
  public final AimTextView txtElleNix;

  @NonNull
  public final AimTextView txtElleNixDate;

  @NonNull
  public final AimTextView txtElleNixTitle;

  /**
   * Stays null unless a subclass or same-package code writes it, since this class only reads it.
   */
  protected ElleNix1VM viewModel;

  /**
   * Hands the component, root and local field count straight to ViewDataBinding, then stores each
   * child view. Arguments are matched by position, and several share a type (two ImageButton, two
   * AIMImageView, three ImageView, three AimTextView), so swapping two of them would compile and
   * silently cross the fields.
   */
  protected ElleNix1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnDownload, AIMPlayAndProgressButton imgBtOdPlay, ImageButton imgBtnMoreInfo,
      AIMImageView imgVwArt, ImageView imgVwArtOverlay, ImageView imgVwHeroBackground,
      AIMImageView imgVwLockIcon, ImageView imgVwOverlay, AIMAspectRatioFrameLayout lytHeader,
      FrameLayout lytImg, LinearLayout lytNowPlayingTrack,
      AIMVerticalProgressPanel progPanelDownload, AimTextView txtElleNix,
      AimTextView txtElleNixDate, AimTextView txtElleNixTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.imgBtOdPlay = imgBtOdPlay;
    this.imgBtnMoreInfo = imgBtnMoreInfo;
    this.imgVwArt = imgVwArt;
    this.imgVwArtOverlay = imgVwArtOverlay;
    this.imgVwHeroBackground = imgVwHeroBackground;
    this.imgVwLockIcon = imgVwLockIcon;
    this.imgVwOverlay = imgVwOverlay;
    this.lytHeader = lytHeader;
    this.lytImg = lytImg;
    this.lytNowPlayingTrack = lytNowPlayingTrack;
    this.progPanelDownload = progPanelDownload;
    this.txtElleNix = txtElleNix;
    this.txtElleNixDate = txtElleNixDate;
    this.txtElleNixTitle = txtElleNixTitle;
  }

  public abstract void setViewModel(@Nullable ElleNix1VM viewModel);

  @Nullable
  public ElleNix1VM getViewModel() {
    return viewModel;
  }

  /**
   * With attachToRoot true and a non-null root, the new view is added to root; otherwise the
   * caller must add the returned binding's root view itself.
   */
  public static ElleNix1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so layout parameters declared on the layout's root element are
   * dropped, and the container supplies its defaults when the view is later added.
   */
  public static ElleNix1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ElleNix1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ElleNix1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.home_hero_latest_podcast1, root, attachToRoot, component);
  }

  @Deprecated
  public static ElleNix1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.home_hero_latest_podcast1, null, false, component);
  }

  @Deprecated
  public static ElleNix1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding resolved for this layout id is an ElleNix1Binding; any other
    // type makes it throw ClassCastException.
    return (ElleNix1Binding)ViewDataBinding.bind(component, view, com.renvolia.templateapp.LayoutIds.home_hero_latest_podcast1);
  }
}
