/*
 * Declares typed handles for an empty-state layout that pairs an item list with a no-data
 * container, image and text, plus one bound Strings variable. Every static bind and inflate
 * overload ends in ViewDataBinding with the same layout ID, and the short forms supply
 * DataBindingUtil's default component. The class is abstract, so the object returned is always a
 * subclass instance that implements setStrings.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.view.view.ODItemRecyclerView;

public abstract class EmptyStateOdRecyclerViewBinding extends ViewDataBinding {

    /**
     * View references are assigned once in the constructor from the inflated hierarchy and are
     * final, so callers can keep them for the binding's whole lifetime.
     */
    public final AIMImageView imgVwNoData;
    public final LinearLayout lytNoData;
    public final ODItemRecyclerView recyclerView;
    public final AimTextView txVwNoData;
    /**
     * Read by getStrings and null until something assigns it, because the constructor never sets
     * it.
     */
    protected Languages.Language.Strings mStrings;

    protected EmptyStateOdRecyclerViewBinding(final Object _bindingComponent, final View _root,
                                              final int _localFieldCount, final AIMImageView imgVwNoData, final LinearLayout lytNoData,
                                              final ODItemRecyclerView recyclerView,
                                              final AimTextView txVwNoData) {
        // The superclass records the binding component, the root view and how many observable
        // fields the subclass will track.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgVwNoData = imgVwNoData;
        this.lytNoData = lytNoData;
        this.recyclerView = recyclerView;
        this.txVwNoData = txVwNoData;
    }

    public static EmptyStateOdRecyclerViewBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EmptyStateOdRecyclerViewBinding bind(final View view, final Object component) {
        // The cast holds only if the view is the root of the empty_state_od_recycler_view layout,
        // since ViewDataBinding chooses the binding class from that layout ID.
        return (EmptyStateOdRecyclerViewBinding) ViewDataBinding.bind(component, view,
                LayoutIds.empty_state_od_recycler_view);
    }

    public static EmptyStateOdRecyclerViewBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EmptyStateOdRecyclerViewBinding inflate(final LayoutInflater inflater,
                                                          final Object component) {
        // A null parent with attachToRoot false builds a detached hierarchy whose root layout
        // parameters are not resolved against any container.
        return (EmptyStateOdRecyclerViewBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutIds.empty_state_od_recycler_view, null, false, component);
    }

    public static EmptyStateOdRecyclerViewBinding inflate(final LayoutInflater inflater, final ViewGroup root,
                                                          final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EmptyStateOdRecyclerViewBinding inflate(final LayoutInflater inflater, final ViewGroup root,
                                                          final boolean attachToRoot, final Object component) {
        return (EmptyStateOdRecyclerViewBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutIds.empty_state_od_recycler_view, root, attachToRoot, component);
    }

    public Languages.Language.Strings getStrings() {
        return mStrings;
    }

    public abstract void setStrings(Languages.Language.Strings strings);
}
