/*
 * Declares the binding for on_demand_item_theme_three and exposes fifteen of the layout's views as
 * final fields. These include a play/progress button, an options button, art and icon images,
 * download and playback progress panels, and time and title texts. Its one bindable variable is an
 * ODListItemVM, written through the abstract setViewModel and read through getViewModel. New
 * instances come from the inflate overloads, which always pass
 * LayoutIds.on_demand_item_theme_three to ViewDataBinding.inflateInternal. Existing views are
 * wrapped by the bind overloads, which pass that same id to ViewDataBinding.bind. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton;
import com.renvolia.framework.mvvvm.view.AIMVerticalProgressPanel;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.adapter.od.ODListItemVM;

public abstract class OnDemandItemThemeThreeBinding extends ViewDataBinding {

    @NonNull
    public final AIMPlayAndProgressButton imgBtOdPlay;

    @NonNull
    public final ImageButton imgBtOptions;

    @NonNull
    public final AIMImageView imgVwArt;

    @NonNull
    public final AIMImageView imgVwDownloadIcon;

    @NonNull
    public final AIMImageView imgVwLockIcon;

    @NonNull
    public final ImageView imgVwOverlay;

    @NonNull
    public final FrameLayout listDivider;

    @NonNull
    public final RelativeLayout lytBtOptionsWrapper;

    @NonNull
    public final RelativeLayout lytHeader;

    @NonNull
    public final FrameLayout lytImg;

    @NonNull
    public final RelativeLayout lytOnDemandRowWrapper;

    @NonNull
    public final AIMVerticalProgressPanel progPanelDownload;

    @NonNull
    public final AIMHorizontalProgressPanel progPanelPlayback;

    @NonNull
    public final AimTextView txtVwTime;

    @NonNull
    public final AimTextView txtVwTitle;

    /**
     * This field holds the ODListItemVM last given to setViewModel, or null. getViewModel returns
     * it without a copy or a check.
     */
    @Bindable
    protected ODListItemVM viewModel;

    /**
     * The parameters arrive in the same order as the fields they fill. Any change to the view set
     * must keep the parameter list, the field list and the subclass's call in step.
     */
    protected OnDemandItemThemeThreeBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AIMPlayAndProgressButton imgBtOdPlay, ImageButton imgBtOptions,
            AIMImageView imgVwArt, AIMImageView imgVwDownloadIcon, AIMImageView imgVwLockIcon,
            ImageView imgVwOverlay, FrameLayout listDivider, RelativeLayout lytBtOptionsWrapper,
            RelativeLayout lytHeader, FrameLayout lytImg, RelativeLayout lytOnDemandRowWrapper,
            AIMVerticalProgressPanel progPanelDownload,
            AIMHorizontalProgressPanel progPanelPlayback, AimTextView txtVwTime,
            AimTextView txtVwTitle) {
        // The base class receives the binding component, the root view and the local field count
        // before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBtOdPlay = imgBtOdPlay;
        this.imgBtOptions = imgBtOptions;
        this.imgVwArt = imgVwArt;
        this.imgVwDownloadIcon = imgVwDownloadIcon;
        this.imgVwLockIcon = imgVwLockIcon;
        this.imgVwOverlay = imgVwOverlay;
        this.listDivider = listDivider;
        this.lytBtOptionsWrapper = lytBtOptionsWrapper;
        this.lytHeader = lytHeader;
        this.lytImg = lytImg;
        this.lytOnDemandRowWrapper = lytOnDemandRowWrapper;
        this.progPanelDownload = progPanelDownload;
        this.progPanelPlayback = progPanelPlayback;
        this.txtVwTime = txtVwTime;
        this.txtVwTitle = txtVwTitle;
    }

    /**
     * The subclass implements this setter. It is the only code path shown that writes the
     * viewModel field.
     */
    public abstract void setViewModel(@Nullable ODListItemVM viewModel);

    @Nullable
    public ODListItemVM getViewModel() {
        return viewModel;
    }

    @NonNull
    public static OnDemandItemThemeThreeBinding inflate(@NonNull LayoutInflater inflater) {
        // This call goes through the (inflater, component) overload, which inflates with a null
        // root and attachToRoot false. The row view therefore comes back unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OnDemandItemThemeThreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload passes root and attachToRoot through unchanged. It adds only the default
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OnDemandItemThemeThreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is cast to OnDemandItemThemeThreeBinding. The cast works only while
        // on_demand_item_theme_three produces this binding type.
        return (OnDemandItemThemeThreeBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.on_demand_item_theme_three, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static OnDemandItemThemeThreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root is passed here, so any layout parameters must be set by whatever later adds
        // the view.
        return (OnDemandItemThemeThreeBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.on_demand_item_theme_three, null, false, component);
    }

    public static OnDemandItemThemeThreeBinding bind(@NonNull View view) {
        // This overload is the same as bind(view, DataBindingUtil.getDefaultComponent()).
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OnDemandItemThemeThreeBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be the root of an inflated on_demand_item_theme_three layout, since that
        // id is what ViewDataBinding.bind is given.
        return (OnDemandItemThemeThreeBinding) ViewDataBinding.bind(component, view, LayoutIds.on_demand_item_theme_three);
    }
}
