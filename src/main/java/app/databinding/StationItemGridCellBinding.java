/*
 * Exposes the lock icon, station logo and cell background views of the station_item_grid_cell
 * layout, plus a StationListItemVM slot whose setter a concrete subclass must supply. Static bind
 * and inflate overloads without a component pass DataBindingUtil.getDefaultComponent() to the ones
 * that take it. Those call ViewDataBinding.bind or inflateInternal with
 * LayoutIds.station_item_grid_cell and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.adapter.stations.StationListItemVM;

public abstract class StationItemGridCellBinding extends ViewDataBinding {

    public final AIMImageView imgVwLockIcon;

    public final ImageView imgVwStationLogo;

    public final FrameLayout lytCellBackground;

    /**
     * Returned by getViewModel; it stays null until a subclass's setViewModel stores a value here.
     */
    protected StationListItemVM viewModel;

    protected StationItemGridCellBinding(Object _bindingComponent, View view, int fieldCount, AIMImageView imgVwLockIcon, ImageView imgVwStationLogo, FrameLayout lytCellBackground) {
        super(_bindingComponent, view, fieldCount);
        this.imgVwLockIcon = imgVwLockIcon;
        this.imgVwStationLogo = imgVwStationLogo;
        this.lytCellBackground = lytCellBackground;
    }

    public static StationItemGridCellBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a non-null root and attachToRoot false, LayoutInflater takes layout params from the
     * root without adding the view to it.
     */
    public static StationItemGridCellBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(StationListItemVM viewModel);

    public StationListItemVM getViewModel() {
        return viewModel;
    }

    @Deprecated
    public static StationItemGridCellBinding bind(View view, Object component) {
        return (StationItemGridCellBinding) ViewDataBinding.bind(component, view, LayoutIds.station_item_grid_cell);
    }

    public static StationItemGridCellBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StationItemGridCellBinding inflate(LayoutInflater inflater, Object component) {
        // A null root means the inflated view gets no layout params from a parent, and the caller
        // must attach it.
        return (StationItemGridCellBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.station_item_grid_cell, null, false, component);
    }

    @Deprecated
    public static StationItemGridCellBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (StationItemGridCellBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.station_item_grid_cell, root, attachToRoot, component);
    }
}
