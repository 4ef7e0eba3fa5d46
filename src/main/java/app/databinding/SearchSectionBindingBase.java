/*
 * Abstract binding base for the search_theme_one layout. It holds that layout's five views, a
 * search view model and a lifecycle owner, and it leaves setViewModel and setLso to a subclass.
 * The static bind and inflate overloads pass the layout id to ViewDataBinding and cast the result
 * to this type. The overloads without a binding component fill in DataBindingUtil's default
 * component, and those with one are marked deprecated.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.view.adapter.search.SearchItemRecyclerView;
import com.renvolia.templateapp.viewmodel.adapter.search.SearchVM;

public abstract class SearchSectionBindingBase extends androidx.databinding.ViewDataBinding {

    // variables
    protected SearchVM mViewModel;
    /**
     * Returned by getLso; only a subclass's setLso can set it.
     */
    protected androidx.lifecycle.LifecycleOwner mLifecycleOwner;

    protected SearchSectionBindingBase(Object bindingComponent, View root, int localFieldCount
            , LinearLayout lytHeader, ConstraintLayout lytSectionHeader, SearchItemRecyclerView
            recyclerView, AimTextView txtVwSeeMore, AimTextView txtVwTitle) {
        // The view references are assigned here; the matching final fields are declared at the end
        // of the class.
        super(bindingComponent, root, localFieldCount);
        this.lytHeader = lytHeader;
        this.lytSectionHeader = lytSectionHeader;
        this.recyclerView = recyclerView;
        this.txtVwSeeMore = txtVwSeeMore;
        this.txtVwTitle = txtVwTitle;
    }

    public static SearchSectionBindingBase bind(View root) {
        // Uses DataBindingUtil's default component, so callers don't pass one.
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(SearchVM viewModel);

    public androidx.lifecycle.LifecycleOwner getLso() {
        return mLifecycleOwner;
    }

    public abstract void setLso(androidx.lifecycle.LifecycleOwner lifecycleOwner);

    public SearchVM getViewModel() {
        return mViewModel;
    }

    @Deprecated
    public static SearchSectionBindingBase bind(View root, Object bindingComponent) {
        // Looks up the binding for root under the search_theme_one layout id; the cast relies on
        // that layout's binding being a subclass of this type.
        return (SearchSectionBindingBase)androidx.databinding.ViewDataBinding.bind(bindingComponent, root, LayoutIds.search_theme_one);
    }

    @Deprecated
    public static SearchSectionBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // attachToRoot chooses whether the inflated view is added to the given parent or only uses
        // it for layout parameters.
        return (SearchSectionBindingBase)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.search_theme_one,
                    root, attachToRoot, bindingComponent);
    }

    public static SearchSectionBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static SearchSectionBindingBase inflate(LayoutInflater inflater) {
        // No parent is supplied, so the view is returned detached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchSectionBindingBase inflate(LayoutInflater inflater, Object bindingComponent) {
        // With a null parent and attachToRoot false, the inflated view isn't added anywhere, and
        // the layout parameters of its XML root are not applied.
        return (SearchSectionBindingBase)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.search_theme_one, null, false, bindingComponent);
    }
    public final LinearLayout lytHeader;
    public final ConstraintLayout lytSectionHeader;
    public final SearchItemRecyclerView recyclerView;
    public final AimTextView txtVwSeeMore;
    public final AimTextView txtVwTitle;

}
