/*
 * Declares the binding for the on-demand detail fragment layout. It exposes the layout's playback,
 * download, artwork and text views by name, with a lifecycle owner and the detail view model as
 * bindable variables. The constructor stores views the subclass has already located. The static
 * inflate and bind overloads create instances from layout id fragment_on_demand_detail; the
 * non-deprecated ones use DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AIMVerticalProgressPanel;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemanddetail.OnDemandDetailFragmentVM;

public abstract class FragmentOnDemandDetailBinding extends androidx.databinding.ViewDataBinding {
    public final FloatingActionButton fabPlayPause;
    public final AIMImageButton imgBtOptions;
    public final AIMImageView imgVwDownloadIcon;
    public final AppCompatImageView imgVwOnDemand;
    public final ImageView imgVwOverlay;
    public final AIMAspectRatioFrameLayout odImageLayout;
    public final AIMVerticalProgressPanel progPanelDownload;
    public final AimTextView txtVwDateDuration;
    public final AimTextView txtVwDescription;
    public final AimTextView txtVwTitle;
    /**
     * Lifecycle owner given to setLso; it is only a protected field that subclasses assign, and
     * getLso returns it unchanged.
     */
    protected androidx.lifecycle.LifecycleOwner lso;
    protected OnDemandDetailFragmentVM viewModel;
    /**
     * The views arrive already resolved, in parameter order, and are kept in final fields so
     * callers can reach them directly without looking them up again.
     */
    protected FragmentOnDemandDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FloatingActionButton fabPlayPause
        , AIMImageButton imgBtOptions
        , AIMImageView imgVwDownloadIcon
        , AppCompatImageView imgVwOnDemand
        , ImageView imgVwOverlay
        , AIMAspectRatioFrameLayout odImageLayout
        , AIMVerticalProgressPanel progPanelDownload
        , AimTextView txtVwDateDuration
        , AimTextView txtVwDescription
        , AimTextView txtVwTitle
    ) {
        // The superclass call has to come first. It records the binding component, the root view
        // and the number of observed local fields before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.fabPlayPause = fabPlayPause;
        this.imgBtOptions = imgBtOptions;
        this.imgVwDownloadIcon = imgVwDownloadIcon;
        this.imgVwOnDemand = imgVwOnDemand;
        this.imgVwOverlay = imgVwOverlay;
        this.odImageLayout = odImageLayout;
        this.progPanelDownload = progPanelDownload;
        this.txtVwDateDuration = txtVwDateDuration;
        this.txtVwDescription = txtVwDescription;
        this.txtVwTitle = txtVwTitle;
    }
    public abstract void setLso(androidx.lifecycle.LifecycleOwner Lso);
    public androidx.lifecycle.LifecycleOwner getLso() {
        return lso;
    }
    /**
     * Assigning the view model is left to the subclass. getViewModel only returns the protected
     * field, so it is null until a subclass stores one.
     */
    public abstract void setViewModel(OnDemandDetailFragmentVM ViewModel);
    public OnDemandDetailFragmentVM getViewModel() {
        return viewModel;
    }
    public static FragmentOnDemandDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentOnDemandDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (FragmentOnDemandDetailBinding)inflateInternal(inflater, LayoutIds.fragment_on_demand_detail, root, attachToRoot, bindingComponent);
    }
    public static FragmentOnDemandDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentOnDemandDetailBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // The view is inflated detached and without a parent, so the caller has to add the
        // returned root to a container itself.
        return (FragmentOnDemandDetailBinding)inflateInternal(inflater, LayoutIds.fragment_on_demand_detail, null, false, bindingComponent);
    }
    public static FragmentOnDemandDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentOnDemandDetailBinding bind(View view, Object bindingComponent) {
        // Deprecated variant that lets the caller supply the binding component instead of the
        // default one when attaching to an existing view.
        return (FragmentOnDemandDetailBinding)bind(bindingComponent, view, LayoutIds.fragment_on_demand_detail);
    }
}
