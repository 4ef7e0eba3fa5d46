/*
 * Declares the data-binding class for the default station selection screen: it holds the app bar,
 * frame container and toolbar views plus a bindable DefaultStationSelectionActivityVM. The
 * non-deprecated bind and inflate overloads fill in DataBindingUtil's default component and
 * delegate to the deprecated overloads, which ask ViewDataBinding to build the binding for
 * LayoutIds.activity_default_station_selection. A concrete subclass must provide setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.renvolia.framework.mvvvm.view.AIMToolbar;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.activity.defaultstationselection.DefaultStationSelectionActivityVM;

public abstract class ActivityDefaultStationSelectionBinding extends ViewDataBinding
{
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final FrameLayout frameContainer;
    /**
     * Stays null until setViewModel is called; getViewModel returns whatever was last stored, so
     * callers must handle null.
     */
    @Bindable
    protected DefaultStationSelectionActivityVM viewModel;
    @NonNull
    public final AIMToolbar toolbar;

    /**
     * Passes the component, root and local field count to ViewDataBinding and stores the three
     * views, which are final and non-null so they can be used as soon as the binding exists.
     */
    protected ActivityDefaultStationSelectionBinding(
            @Nullable final Object bindingComponent, @NonNull final View root,
            final int localFieldCount, @NonNull final AppBarLayout appBarLayout,
            @NonNull final FrameLayout frameContainer, @NonNull final AIMToolbar toolbar)
    {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.frameContainer = frameContainer;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityDefaultStationSelectionBinding bind(@NonNull final View root)
    {
        return ActivityDefaultStationSelectionBinding
                .bind(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDefaultStationSelectionBinding inflate(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent)
    {
        return ActivityDefaultStationSelectionBinding
                .inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDefaultStationSelectionBinding inflate(
            @NonNull final LayoutInflater inflater)
    {
        return ActivityDefaultStationSelectionBinding
                .inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDefaultStationSelectionBinding bind(@NonNull final View root,
                                                              @Nullable final Object bindingComponent)
    {
        // The cast holds only if the layout id maps to a subclass of this type; passing a root
        // from another layout would make it fail.
        return (ActivityDefaultStationSelectionBinding) ViewDataBinding.bind(bindingComponent, root,
                LayoutIds.activity_default_station_selection);
    }

    @NonNull
    @Deprecated
    public static ActivityDefaultStationSelectionBinding inflate(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent, @Nullable final Object bindingComponent)
    {
        return (ActivityDefaultStationSelectionBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutIds.activity_default_station_selection, parent, attachToParent, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ActivityDefaultStationSelectionBinding inflate(
            @NonNull final LayoutInflater inflater, @Nullable final Object bindingComponent)
    {
        // With a null parent and attachToParent false, the returned root is detached and the
        // caller must add it to a hierarchy itself.
        return (ActivityDefaultStationSelectionBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutIds.activity_default_station_selection, null, false, bindingComponent);
    }

    @Nullable
    public DefaultStationSelectionActivityVM getViewModel()
    {
        return this.viewModel;
    }

    /**
     * Concrete subclasses decide how the new model is stored and when the views are refreshed.
     */
    public abstract void setViewModel(@Nullable final DefaultStationSelectionActivityVM viewModel);
}
