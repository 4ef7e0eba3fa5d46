/*
 * Typed handle for the on-demand search fragment layout, exposing a background container, a
 * no-data group with an image and text, and two text views named for the result count and the
 * search term. It carries a LifecycleOwner and the search view model as variables, readable
 * through getters and set only through abstract setters that a subclass supplies. The bind
 * overloads wrap an existing view tree and the inflate overloads build a new one; both pass the
 * same layout ID and fall back to DataBindingUtil's default component when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandsearch.OnDemandSearchFragmentVM;

public abstract class FragmentOnDemandSearchBinding extends ViewDataBinding {

    /**
     * imgVwNoData here is a plain ImageView, unlike the empty-state binding's framework image
     * view, so only standard ImageView methods are available on it.
     */
    public final ImageView imgVwNoData;
    public final RelativeLayout lytFragBackground;
    public final LinearLayout lytNoData;
    public final AimTextView txVwNoData;
    /**
     * This class never writes these texts; their content has to come from the layout's expressions
     * in the subclass or from calling code.
     */
    public final AimTextView txtVwNumResults;
    public final AimTextView txtVwSearchTerm;
    protected androidx.lifecycle.LifecycleOwner mLso;
    protected OnDemandSearchFragmentVM mViewModel;

    protected FragmentOnDemandSearchBinding(final Object _bindingComponent, final View _root,
                                            final int _localFieldCount, final ImageView imgVwNoData,
                                            final RelativeLayout lytFragBackground,
                                            final LinearLayout lytNoData,
                                            final AimTextView txVwNoData, final AimTextView txtVwNumResults,
                                            final AimTextView txtVwSearchTerm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgVwNoData = imgVwNoData;
        this.lytFragBackground = lytFragBackground;
        this.lytNoData = lytNoData;
        this.txVwNoData = txVwNoData;
        this.txtVwNumResults = txtVwNumResults;
        this.txtVwSearchTerm = txtVwSearchTerm;
    }

    public static FragmentOnDemandSearchBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOnDemandSearchBinding bind(final View view,
                                                     final Object component) {
        // The view must be the root of the fragment_on_demand_search layout, or the cast to this
        // type cannot hold.
        return (FragmentOnDemandSearchBinding) ViewDataBinding.bind(component, view,
                LayoutIds.fragment_on_demand_search);
    }

    public static FragmentOnDemandSearchBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOnDemandSearchBinding inflate(final LayoutInflater inflater,
                                                        final Object component) {
        // No parent is given, so the caller has to add the returned root view to a container
        // itself.
        return (FragmentOnDemandSearchBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutIds.fragment_on_demand_search, null, false, component);
    }

    public static FragmentOnDemandSearchBinding inflate(final LayoutInflater inflater,
                                                        final ViewGroup root,
                                                        final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOnDemandSearchBinding inflate(final LayoutInflater inflater,
                                                        final ViewGroup root,
                                                        final boolean attachToRoot,
                                                        final Object component) {
        return (FragmentOnDemandSearchBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutIds.fragment_on_demand_search, root, attachToRoot, component);
    }

    public androidx.lifecycle.LifecycleOwner getLso() {
        return mLso;
    }

    public abstract void setLso(androidx.lifecycle.LifecycleOwner lso);

    public OnDemandSearchFragmentVM getViewModel() {
        return mViewModel;
    }

    /**
     * Implemented by the concrete binding; getViewModel shows the new value only if that
     * implementation stores it in mViewModel.
     */
    public abstract void setViewModel(OnDemandSearchFragmentVM viewModel);
}
