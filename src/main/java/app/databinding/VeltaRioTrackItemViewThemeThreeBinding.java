/*
 * Binds the theme-three track item layout to a VeltaRioTrackItemVM. It publishes ten views, each
 * stored once by the constructor: the like and options buttons, the art image, three wrapper
 * layouts and four text views. Unlike the other bindings here, the model lives in a field called
 * vm, which getViewModel reads and an implementation of setViewModel has to fill. The short
 * inflate and bind forms pass DataBindingUtil's default component to the deprecated forms, which
 * name home_content_belt_track_item_view_theme_three.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.tracks.VeltaRioTrackItemVM;

public abstract class VeltaRioTrackItemViewThemeThreeBinding extends ViewDataBinding {

    /**
     * The framework's AIMImageButton, while imgBtOptions is a plain ImageButton, so the two
     * buttons have different types.
     */
    public final AIMImageButton imgBtLike;

    public final ImageButton imgBtOptions;

    public final ImageView imgVwArt;

    public final RelativeLayout lytBtOptionsWrapper;

    public final FrameLayout lytImageArtWrapper;

    public final LinearLayout lytTrackInfoWrapper;

    public final AimTextView txtVwNowPlaying;

    public final AimTextView txtVwSubTitle;

    public final AimTextView txtVwTime;

    public final AimTextView txtVwTitle;

    /**
     * Named vm, not viewModel as in the other bindings. getViewModel returns this field, so
     * setViewModel must write it for the getter to see the model; until then it is null.
     */
    protected VeltaRioTrackItemVM vm;

    /**
     * Ten views arrive by position, and four of them are AimTextView, so exchanging two of those
     * arguments compiles but attaches each field to the wrong text view.
     */
    protected VeltaRioTrackItemViewThemeThreeBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AIMImageButton imgBtLike, ImageButton imgBtOptions,
            ImageView imgVwArt, RelativeLayout lytBtOptionsWrapper, FrameLayout lytImageArtWrapper,
            LinearLayout lytTrackInfoWrapper, AimTextView txtVwNowPlaying, AimTextView txtVwSubTitle,
            AimTextView txtVwTime, AimTextView txtVwTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBtLike = imgBtLike;
        this.imgBtOptions = imgBtOptions;
        this.imgVwArt = imgVwArt;
        this.lytBtOptionsWrapper = lytBtOptionsWrapper;
        this.lytImageArtWrapper = lytImageArtWrapper;
        this.lytTrackInfoWrapper = lytTrackInfoWrapper;
        this.txtVwNowPlaying = txtVwNowPlaying;
        this.txtVwSubTitle = txtVwSubTitle;
        this.txtVwTime = txtVwTime;
        this.txtVwTitle = txtVwTitle;
    }

    public abstract void setViewModel(VeltaRioTrackItemVM viewModel);

    public VeltaRioTrackItemVM getViewModel() {
        return vm;
    }

    public static VeltaRioTrackItemViewThemeThreeBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static VeltaRioTrackItemViewThemeThreeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static VeltaRioTrackItemViewThemeThreeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VeltaRioTrackItemViewThemeThreeBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<VeltaRioTrackItemViewThemeThreeBinding>inflateInternal(inflater,
                LayoutIds.home_content_belt_track_item_view_theme_three, root, attachToRoot, component);
    }

    @Deprecated
    public static VeltaRioTrackItemViewThemeThreeBinding inflate(LayoutInflater inflater,
            Object component) {
        // No parent is passed, so the item is neither attached nor given a parent's layout params;
        // use the three-argument overload with the parent when layout params matter.
        return ViewDataBinding.<VeltaRioTrackItemViewThemeThreeBinding>inflateInternal(inflater, LayoutIds.home_content_belt_track_item_view_theme_three, null, false, component);
    }

    @Deprecated
    public static VeltaRioTrackItemViewThemeThreeBinding bind(View view,
            Object component) {
        return (VeltaRioTrackItemViewThemeThreeBinding)bind(component, view, LayoutIds.home_content_belt_track_item_view_theme_three);
    }
}
