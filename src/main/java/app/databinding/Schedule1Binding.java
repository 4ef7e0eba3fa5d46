/*
 * Gives typed access to the home_hero_schedule1 layout: a hero header with a background image, an
 * options button, a more-info button, a progress panel and three text lines. It also holds the
 * Schedule1VM a subclass binds to them. The static factories inflate that layout or attach to a
 * view already inflated from it. Each one goes through ViewDataBinding with the layout id and
 * casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel;
import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.schedule1.Schedule1VM;

public abstract class Schedule1Binding extends androidx.databinding.ViewDataBinding {
  /**
   * The nine view references are final and assigned once in the constructor, so they stay fixed
   * for the binding's lifetime.
   */
  @NonNull
  public final AIMImageButton imgBtOptions;

  /**
   * A plain ImageButton, unlike the framework button above; the constructor's parameter types must
   * match what the layout holds.
   */
  @NonNull
  public final ImageButton imgBtnMoreInfo;

  @NonNull
  public final ImageView imgVwHeroBackground;

  @NonNull
  public final AIMAspectRatioFrameLayout lytHeader;

  @NonNull
  public final LinearLayout lytHeroDetailsWrapper;

  @NonNull
  public final AIMHorizontalProgressPanel progPanelHero;

  @NonNull
  public final AimTextView txtVwPlaybackType;

  @NonNull
  public final AimTextView txtVwSubTitle;

  @NonNull
  public final AimTextView txtVwTitle;

  /**
   * Null until a subclass setViewModel stores a model.
   */
  protected Schedule1VM viewModel;

  protected Schedule1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AIMImageButton imgBtOptions, ImageButton imgBtnMoreInfo, ImageView imgVwHeroBackground,
      AIMAspectRatioFrameLayout lytHeader, LinearLayout lytHeroDetailsWrapper,
      AIMHorizontalProgressPanel progPanelHero, AimTextView txtVwPlaybackType,
      AimTextView txtVwSubTitle, AimTextView txtVwTitle) {
    // _localFieldCount goes unchanged to ViewDataBinding, which sizes its observed-field table
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBtOptions = imgBtOptions;
    this.imgBtnMoreInfo = imgBtnMoreInfo;
    this.imgVwHeroBackground = imgVwHeroBackground;
    this.lytHeader = lytHeader;
    this.lytHeroDetailsWrapper = lytHeroDetailsWrapper;
    this.progPanelHero = progPanelHero;
    this.txtVwPlaybackType = txtVwPlaybackType;
    this.txtVwSubTitle = txtVwSubTitle;
    this.txtVwTitle = txtVwTitle;
  }

  /**
   * Implementations store the model in viewModel and request a rebind of the views.
   */
  public abstract void setViewModel(@Nullable Schedule1VM viewModel);

  @Nullable
  public Schedule1VM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static Schedule1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the data binding default component; the header is attached to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Schedule1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Schedule1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates home_hero_schedule1 and returns the binding for its root.
    return ((Schedule1Binding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.home_hero_schedule1, root, attachToRoot, component));
  }

  @NonNull
  @Deprecated
  public static Schedule1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((Schedule1Binding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.home_hero_schedule1, null, false, component));
  }

  /**
   * For a header view that is already inflated; the cast assumes it was inflated from
   * home_hero_schedule1.
   */
  public static Schedule1Binding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Schedule1Binding bind(@NonNull View view, @Nullable Object component) {
    return (Schedule1Binding)androidx.databinding.ViewDataBinding.bind(component, view, com.renvolia.templateapp.LayoutIds.home_hero_schedule1);
  }
}
