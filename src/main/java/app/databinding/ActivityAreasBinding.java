/*
 * Declares the typed binding for the activity_areas layout, holding its app bar, frame container
 * and toolbar plus the AreasActivityVM it shows. The static inflate overloads build the view tree
 * from LayoutIds.activity_areas and cast the result, while bind attaches to a view already
 * inflated from that layout. The overloads without a component pass DataBindingUtil's default
 * component. Because setViewModel is abstract, a concrete subclass decides how a new view model is
 * stored and rebound.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.renvolia.framework.mvvvm.view.AIMToolbar;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.activity.areas.AreasActivityVM;

public abstract class ActivityAreasBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final AIMToolbar toolbar;

    /**
     * Nothing in this class assigns it, so getViewModel returns null unless a subclass's
     * setViewModel sets it.
     */
    protected AreasActivityVM viewModel;

    protected ActivityAreasBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, FrameLayout frameContainer, AIMToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.frameContainer = frameContainer;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable AreasActivityVM viewModel);

    @Nullable
    public AreasActivityVM getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ActivityAreasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAreasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Casts whatever the base inflateInternal builds for the activity_areas layout id to this
        // binding type.
        return (ActivityAreasBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_areas, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAreasBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAreasBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates detached: no parent is given and attachToRoot is false, so the caller must add
        // the returned root view itself.
        return (ActivityAreasBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_areas, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityAreasBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAreasBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up the binding for the view under the activity_areas layout id and casts it to
        // this type.
        return (ActivityAreasBinding)bind(bindingComponent, view, LayoutIds.activity_areas);
    }
}
