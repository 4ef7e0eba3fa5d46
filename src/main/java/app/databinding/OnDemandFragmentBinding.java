/*
 * Binds the on-demand fragment layout to an OnDemandFragmentVM and a LifecycleOwner. It publishes
 * fourteen views as final fields: the app bar, coordinator and relative layouts, the aspect-ratio
 * header, three images, the toolbar, the search view, the swipe-to-refresh layout and four text
 * views. The constructor takes them in the order the fields are declared and stores each one once.
 * The view model and the owner live in protected fields that abstract setters fill. The short
 * inflate and bind forms add DataBindingUtil's default component and forward to the deprecated
 * forms, which name fragment_on_demand.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AIMSearchView;
import com.renvolia.framework.mvvvm.view.AIMSwipeToRefreshLayout;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.fragment.ondemand.OnDemandFragmentVM;

public abstract class OnDemandFragmentBinding extends ViewDataBinding {

    public final AIMImageView imgVwArt;

    /**
     * A plain ImageView, unlike imgVwArt, which is the framework's AIMImageView; code that needs
     * AIMImageView members must go through imgVwArt.
     */
    public final ImageView imgVwHeroBackground;

    public final ImageView imgVwOverlay;

    public final AppBarLayout lytAppBar;

    /**
     * Typed as CoordinatorLayout, while lytFragBackground is a RelativeLayout, so the two
     * background fields hold different kinds of container and are not interchangeable.
     */
    public final CoordinatorLayout lytBackground;

    public final RelativeLayout lytFragBackground;

    public final AIMAspectRatioFrameLayout lytHeader;

    public final AIMSwipeToRefreshLayout sTROnDemand;

    public final AIMSearchView searchView;

    public final Toolbar toolbar;

    public final AimTextView txtVwDescription;

    /**
     * txtVwEpisodes sits alongside the title, subtitle and description fields; all four are
     * AimTextView, so only the field name tells them apart.
     */
    public final AimTextView txtVwEpisodes;

    public final AimTextView txtVwSubTitle;

    public final AimTextView txtVwTitle;

    protected LifecycleOwner lso;

    protected OnDemandFragmentVM viewModel;

    /**
     * Fourteen views arrive by position, and several share a type (two ImageViews, four
     * AimTextViews). Swapping two arguments of the same type still compiles but attaches a field
     * to the wrong view.
     */
    protected OnDemandFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AIMImageView imgVwArt, ImageView imgVwHeroBackground, ImageView imgVwOverlay,
            AppBarLayout lytAppBar, CoordinatorLayout lytBackground, RelativeLayout lytFragBackground,
            AIMAspectRatioFrameLayout lytHeader, AIMSwipeToRefreshLayout sTROnDemand,
            AIMSearchView searchView, Toolbar toolbar, AimTextView txtVwDescription,
            AimTextView txtVwEpisodes, AimTextView txtVwSubTitle, AimTextView txtVwTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgVwArt = imgVwArt;
        this.imgVwHeroBackground = imgVwHeroBackground;
        this.imgVwOverlay = imgVwOverlay;
        this.lytAppBar = lytAppBar;
        this.lytBackground = lytBackground;
        this.lytFragBackground = lytFragBackground;
        this.lytHeader = lytHeader;
        this.sTROnDemand = sTROnDemand;
        this.searchView = searchView;
        this.toolbar = toolbar;
        this.txtVwDescription = txtVwDescription;
        this.txtVwEpisodes = txtVwEpisodes;
        this.txtVwSubTitle = txtVwSubTitle;
        this.txtVwTitle = txtVwTitle;
    }

    /**
     * Abstract, so how the owner is stored and used is up to the implementation; getLso reads the
     * protected field, which is null until then.
     */
    public abstract void setLso(LifecycleOwner lso);

    public LifecycleOwner getLso() {
        return lso;
    }

    public abstract void setViewModel(OnDemandFragmentVM viewModel);

    public OnDemandFragmentVM getViewModel() {
        return viewModel;
    }

    public static OnDemandFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static OnDemandFragmentBinding inflate(LayoutInflater inflater) {
        // No parent means no layout params from a container, which suits building the tree before
        // deciding where to add it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static OnDemandFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OnDemandFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<OnDemandFragmentBinding>inflateInternal(inflater,
                LayoutIds.fragment_on_demand, root, attachToRoot, component);
    }

    @Deprecated
    public static OnDemandFragmentBinding inflate(LayoutInflater inflater,
            Object component) {
        return ViewDataBinding.<OnDemandFragmentBinding>inflateInternal(inflater, LayoutIds.fragment_on_demand, null, false, component);
    }

    @Deprecated
    public static OnDemandFragmentBinding bind(View view, Object component) {
        // The cast holds only when view is the root of fragment_on_demand.
        return (OnDemandFragmentBinding)bind(component, view, LayoutIds.fragment_on_demand);
    }
}
