/*
 * Abstract binding base for the track_item_view_theme_two layout. It exposes that layout's nine
 * views as public final fields and keeps a track item view model that getViewModel returns, while
 * setViewModel is left to a subclass. The static bind and inflate overloads resolve to
 * ViewDataBinding calls with that layout id and cast the result. The overloads without a binding
 * component fill in DataBindingUtil's default component; those that take a component are marked
 * deprecated.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM;

public abstract class ThemeTwoBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final AIMImageButton imgBtLike;
    /**
     * The options button's wrapper layout is held separately in lytBtOptionsWrapper.
     */
    public final ImageButton imgBtOptions;
    public final ImageView imgVwArt;
    public final RelativeLayout lytBtOptionsWrapper;
    public final LinearLayout lytTrackInfoWrapper;
    public final AimTextView txtVwNowPlaying;
    public final AimTextView txtVwSubTitle;
    public final AimTextView txtVwTime;
    public final AimTextView txtVwTitle;
    // variables
    protected TrackItemVM viewModel;

    protected ThemeTwoBinding(Object bindingComponent, View root, int localFieldCount,
            AIMImageButton imgBtLike, ImageButton imgBtOptions, ImageView imgVwArt, RelativeLayout
            lytBtOptionsWrapper, LinearLayout lytTrackInfoWrapper, AimTextView txtVwNowPlaying,
            AimTextView txtVwSubTitle, AimTextView txtVwTime, AimTextView txtVwTitle) {
        // localFieldCount comes from the subclass and sets how many observable slots the base
        // class reserves.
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

    public static ThemeTwoBinding bind(View root) {
        // Delegates with DataBindingUtil's default component, so callers need not pass one.
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(TrackItemVM viewModel);

    public static ThemeTwoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passing attachToRoot true adds the inflated view to root; false only uses root for
        // layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ThemeTwoBinding bind(View root, Object bindingComponent) {
        // Finds the binding for root under the track_item_view_theme_two layout id; the cast
        // relies on that layout's binding extending this class.
        return (ThemeTwoBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, root, LayoutIds.track_item_view_theme_two);
    }

    @Deprecated
    public static ThemeTwoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ThemeTwoBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.track_item_view_theme_two,
                    root, attachToRoot, bindingComponent);
    }

    public TrackItemVM getViewModel() {
        // Returns whatever the subclass's setViewModel stored, or null if it was never set.
        return viewModel;
    }

    public static ThemeTwoBinding inflate(LayoutInflater inflater) {
        // No parent is supplied, so the inflated view comes back detached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ThemeTwoBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null parent with attachToRoot false leaves the view detached, and the layout
        // parameters of the XML root are not applied.
        return (ThemeTwoBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.track_item_view_theme_two, null, false, bindingComponent);
    }
}
