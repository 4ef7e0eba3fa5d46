/*
 * Declares the binding type for the theme-three track row layout. Its constructor takes nine views
 * (like, options and art controls, two wrappers and four text views) from a subclass and keeps
 * them as public final fields. A protected TrackItemVM field is filled by the subclass's
 * setViewModel. The static bind and inflate methods resolve the track_item_view_theme_three layout
 * through ViewDataBinding and cast the result to this type. The parameterless forms pass the
 * default binding component along.
 */
package app.databinding;

import android.view.View;

import com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM;

public abstract class TrackItemThemeThreeBinding extends androidx.databinding.ViewDataBinding {

    protected TrackItemThemeThreeBinding(Object bindingComponent, View root, int localFieldCount
        , com.renvolia.framework.mvvvm.view.AIMImageButton imgBtLike
        , android.widget.ImageButton imgBtOptions
        , android.widget.ImageView imgVwArt
        , android.widget.RelativeLayout lytBtOptionsWrapper
        , android.widget.LinearLayout lytTrackInfoWrapper
        , com.renvolia.framework.mvvvm.view.AimTextView txtVwNowPlaying
        , com.renvolia.framework.mvvvm.view.AimTextView txtVwSubTitle
        , com.renvolia.framework.mvvvm.view.AimTextView txtVwTime
        , com.renvolia.framework.mvvvm.view.AimTextView txtVwTitle
    ) {
        // The base class uses localFieldCount as the number of observable fields the subclass
        // tracks.
        super(bindingComponent, root, localFieldCount);
        this.imgBtLike = imgBtLike;
        this.imgBtOptions = imgBtOptions;
        this.imgVwArt = imgVwArt;
        this.lytBtOptionsWrapper = lytBtOptionsWrapper;
        this.lytTrackInfoWrapper = lytTrackInfoWrapper;
        this.txtVwNowPlaying = txtVwNowPlaying;
        this.txtVwSubTitle = txtVwSubTitle;
        this.txtVwTime = txtVwTime;
        this.txtVwTitle = txtVwTitle;
    }

    /**
     * Set once in the constructor, so a binding always refers to the same views for its lifetime.
     */
    public final com.renvolia.framework.mvvvm.view.AIMImageButton imgBtLike;
    public final android.widget.ImageButton imgBtOptions;
    public final android.widget.ImageView imgVwArt;
    public final android.widget.RelativeLayout lytBtOptionsWrapper;
    public final android.widget.LinearLayout lytTrackInfoWrapper;
    public final com.renvolia.framework.mvvvm.view.AimTextView txtVwNowPlaying;
    public final com.renvolia.framework.mvvvm.view.AimTextView txtVwSubTitle;
    public final com.renvolia.framework.mvvvm.view.AimTextView txtVwTime;
    public final com.renvolia.framework.mvvvm.view.AimTextView txtVwTitle;

    /**
     * Bind to {@code View}
     */
    public static TrackItemThemeThreeBinding bind(View root) {
                    // Delegates with the default component; root must come from the
                    // track_item_view_theme_three layout.
                    return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
                                }

    /**
     * Inflating layout
     */
    public static TrackItemThemeThreeBinding inflate(android.view.LayoutInflater inflater
            , android.view.ViewGroup root , boolean attachToRoot) {
                    // When attachToRoot is false, root only supplies layout parameters and the new
                    // row is returned unattached.
                    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
                                }

    public TrackItemVM getViewModel() {
        // Returns the item the subclass last stored, or null if none was assigned.
        return viewModel;
    }

    /**
     * Declared only; the concrete binding decides how the item reaches the views.
     */
    public abstract void setViewModel( TrackItemVM viewModel);

    @Deprecated
    public static TrackItemThemeThreeBinding bind(View root, Object bindingComponent) {
        // The cast throws ClassCastException if the layout's binding is not a subclass of this
        // type.
        return (TrackItemThemeThreeBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, root, com.renvolia.templateapp.LayoutIds.track_item_view_theme_three);
    }

    @Deprecated
    public static TrackItemThemeThreeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (TrackItemThemeThreeBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater,com.renvolia.templateapp.LayoutIds.track_item_view_theme_three, root, attachToRoot, bindingComponent);
    }


    protected TrackItemVM viewModel;

    public static TrackItemThemeThreeBinding inflate(android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, which suits list rows that the caller
        // places in a container later.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TrackItemThemeThreeBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Passing null and false here means the row gets no layout parameters from a parent until
        // it is added somewhere.
        return (TrackItemThemeThreeBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.track_item_view_theme_three, null, false, bindingComponent);
    }
}
