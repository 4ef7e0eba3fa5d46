/*
 * Exposes typed handles to every view of the home_hero_now_playing3 layout and the NowPlaying3VM
 * behind them, with static factories that inflate the layout or bind an existing root. Many views
 * form three parallel sets suffixed Default, NowPlaying and Show. Each set has a play button, its
 * background image, a frame wrapping the button and an equalizer image, next to the header,
 * footer, on-air, area and show-progress views. Each factory ends in a ViewDataBinding call with
 * the same layout id and casts the result, and subclasses provide setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMCheckBox;
import com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel;
import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AIMPlayButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying3.NowPlaying3VM;

public abstract class NowPlaying3Binding extends ViewDataBinding {
    public final AIMCheckBox ckBoxLike;
    public final AIMImageButton imgBtOptions;
    public final AIMImageView imgVwAreaDot;
    public final ImageView imgVwArtShow;
    public final ImageView imgVwArtTrack;
    public final AIMImageView imgVwEqualizerDefault;
    public final AIMImageView imgVwEqualizerNowPlaying;
    public final AIMImageView imgVwEqualizerShow;
    public final ImageView imgVwHeroBackground;
    public final ImageView imgVwOverlay;
    /**
     * Each AIMPlayButton has a matching ...BG image view and a FrameLayout lytPlayButton with the
     * same suffix. When one set is changed, keep all three sets aligned, because the constructor
     * assigns them by position.
     */
    public final AIMPlayButton imgVwPlayDefault;
    public final AIMImageView imgVwPlayDefaultBG;
    public final AIMPlayButton imgVwPlayNowPlaying;
    public final AIMImageView imgVwPlayNowPlayingBG;
    public final AIMPlayButton imgVwPlayShow;
    public final AIMImageView imgVwPlayShowBG;
    public final LinearLayout lytArea;
    /**
     * lytArtShow, lytArtTrack and lytHeader are AIMAspectRatioFrameLayout, unlike the plain
     * FrameLayout play-button wrappers. Changing a type here needs the same change in the
     * constructor signature.
     */
    public final AIMAspectRatioFrameLayout lytArtShow;
    public final AIMAspectRatioFrameLayout lytArtTrack;
    public final LinearLayout lytFooter;
    public final AIMAspectRatioFrameLayout lytHeader;
    public final LinearLayout lytNowPlayingTrack;
    public final LinearLayout lytNowPlayingTrackText;
    public final LinearLayout lytOnAir;
    public final FrameLayout lytPlayButtonDefault;
    public final FrameLayout lytPlayButtonNowPlaying;
    public final FrameLayout lytPlayButtonShow;
    public final LinearLayout lytShow;
    public final LinearLayout lytShowText;
    public final AIMHorizontalProgressPanel progPanelShow;
    public final AimTextView txtVwAreaName;
    public final AimTextView txtVwOnAir;
    public final AimTextView txtVwOnAirTime;
    public final AimTextView txtVwShowSubTitle;
    public final AimTextView txtVwShowTitle;
    public final AimTextView txtVwSubTitle;
    public final AimTextView txtVwTitle;
    /**
     * This field is named mViewModel, unlike the viewModel field in the item bindings. A
     * subclass's setViewModel must write this exact field, or getViewModel keeps returning null.
     */
    protected NowPlaying3VM mViewModel;

    /**
     * All 37 views arrive by position, and many share a type: seven AimTextView plus several
     * AIMImageView and LinearLayout. An argument swap therefore compiles but silently points a
     * field at the wrong view. localFieldCount is handed to ViewDataBinding for its tracking of
     * observed fields.
     */
    protected NowPlaying3Binding(Object bindingComponent, View view, int localFieldCount, AIMCheckBox ckBoxLike, AIMImageButton imgBtOptions, AIMImageView imgVwAreaDot, ImageView imgVwArtShow, ImageView imgVwArtTrack, AIMImageView imgVwEqualizerDefault, AIMImageView imgVwEqualizerNowPlaying, AIMImageView imgVwEqualizerShow, ImageView imgVwHeroBackground, ImageView imgVwOverlay, AIMPlayButton imgVwPlayDefault, AIMImageView imgVwPlayDefaultBG, AIMPlayButton imgVwPlayNowPlaying, AIMImageView imgVwPlayNowPlayingBG, AIMPlayButton imgVwPlayShow, AIMImageView imgVwPlayShowBG, LinearLayout lytArea, AIMAspectRatioFrameLayout lytArtShow, AIMAspectRatioFrameLayout lytArtTrack, LinearLayout lytFooter, AIMAspectRatioFrameLayout lytHeader, LinearLayout lytNowPlayingTrack, LinearLayout lytNowPlayingTrackText, LinearLayout lytOnAir, FrameLayout lytPlayButtonDefault, FrameLayout lytPlayButtonNowPlaying, FrameLayout lytPlayButtonShow, LinearLayout lytShow, LinearLayout lytShowText, AIMHorizontalProgressPanel progPanelShow, AimTextView txtVwAreaName, AimTextView txtVwOnAir, AimTextView txtVwOnAirTime, AimTextView txtVwShowSubTitle, AimTextView txtVwShowTitle, AimTextView txtVwSubTitle, AimTextView txtVwTitle) {
        super(bindingComponent, view, localFieldCount);
        this.ckBoxLike = ckBoxLike;
        this.imgBtOptions = imgBtOptions;
        this.imgVwAreaDot = imgVwAreaDot;
        this.imgVwArtShow = imgVwArtShow;
        this.imgVwArtTrack = imgVwArtTrack;
        this.imgVwEqualizerDefault = imgVwEqualizerDefault;
        this.imgVwEqualizerNowPlaying = imgVwEqualizerNowPlaying;
        this.imgVwEqualizerShow = imgVwEqualizerShow;
        this.imgVwHeroBackground = imgVwHeroBackground;
        this.imgVwOverlay = imgVwOverlay;
        this.imgVwPlayDefault = imgVwPlayDefault;
        this.imgVwPlayDefaultBG = imgVwPlayDefaultBG;
        this.imgVwPlayNowPlaying = imgVwPlayNowPlaying;
        this.imgVwPlayNowPlayingBG = imgVwPlayNowPlayingBG;
        this.imgVwPlayShow = imgVwPlayShow;
        this.imgVwPlayShowBG = imgVwPlayShowBG;
        this.lytArea = lytArea;
        this.lytArtShow = lytArtShow;
        this.lytArtTrack = lytArtTrack;
        this.lytFooter = lytFooter;
        this.lytHeader = lytHeader;
        this.lytNowPlayingTrack = lytNowPlayingTrack;
        this.lytNowPlayingTrackText = lytNowPlayingTrackText;
        this.lytOnAir = lytOnAir;
        this.lytPlayButtonDefault = lytPlayButtonDefault;
        this.lytPlayButtonNowPlaying = lytPlayButtonNowPlaying;
        this.lytPlayButtonShow = lytPlayButtonShow;
        this.lytShow = lytShow;
        this.lytShowText = lytShowText;
        this.progPanelShow = progPanelShow;
        this.txtVwAreaName = txtVwAreaName;
        this.txtVwOnAir = txtVwOnAir;
        this.txtVwOnAirTime = txtVwOnAirTime;
        this.txtVwShowSubTitle = txtVwShowSubTitle;
        this.txtVwShowTitle = txtVwShowTitle;
        this.txtVwSubTitle = txtVwSubTitle;
        this.txtVwTitle = txtVwTitle;
    }

    public NowPlaying3VM getViewModel() {
        return this.mViewModel;
    }

    public abstract void setViewModel(NowPlaying3VM viewModel);

    /**
     * Takes the default binding component from DataBindingUtil and defers to the four-argument
     * overload, so the inflation logic lives in one place.
     */
    public static NowPlaying3Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NowPlaying3Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // With attachToParent true, the root is added to viewGroup. The cast throws
        // ClassCastException if the layout id maps to another binding class.
        return (NowPlaying3Binding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.home_hero_now_playing3, viewGroup, attachToParent, bindingComponent);
    }

    public static NowPlaying3Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NowPlaying3Binding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // Inflates without a parent, so the root is detached and its layout_ attributes from the
        // XML are not applied until a parent adds it.
        return (NowPlaying3Binding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.home_hero_now_playing3, null, false, bindingComponent);
    }

    public static NowPlaying3Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NowPlaying3Binding bind(View view, Object bindingComponent) {
        // view must come from a home_hero_now_playing3 inflation, since any other binding type
        // makes the cast fail.
        return (NowPlaying3Binding) ViewDataBinding.bind(bindingComponent, view, LayoutIds.home_hero_now_playing3);
    }
}
