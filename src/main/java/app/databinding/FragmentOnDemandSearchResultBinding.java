/*
 * Binds an on-demand search result screen: a constraint-layout root and one empty-state recycler
 * view, filled by ODItemsBindingKt.setODItems from the view model's items holder, feature and item
 * callback together with the lifecycle owner set through setLso. Both setters and invalidateAll
 * mark their own dirty bit (0x1, 0x2, 0x4) and request a rebind. executeBindings treats every bit
 * alike and re-runs setODItems with all current values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.viewmodel.LiveDataHolder;

import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.view.view.EmptyStateODItemRecyclerView;

public class FragmentOnDemandSearchResultBinding extends FragmentOnDemandSearchResultBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id; mapBindings fills the two slots from binding tags, slot 0 the
     * root and slot 1 the recycler view, and the constructor clears those tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout rootLayout;
    private final EmptyStateODItemRecyclerView odItemRecyclerView;
    private long mDirtyFlags = -1;

    public FragmentOnDemandSearchResultBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentOnDemandSearchResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives no views and 0 observed fields, so this binding keeps its own
        // references to the root and the recycler view.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.odItemRecyclerView = (EmptyStateODItemRecyclerView) bindings[1];
        this.odItemRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The lifecycle owner is passed straight through to setODItems and is not null-checked
        // here.
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandsearchresult.OnDemandSearchResultFragmentVM viewModel = this.viewModel;
        LiveDataHolder<java.util.List<com.renvolia.templateapp.core.od.ODItem>> viewModelOdItems = null;
        com.renvolia.templateapp.core.startup.Startup.Station.Feature viewModelFeature = null;
        com.renvolia.templateapp.view.view.OdItemsCallback viewModelOdItemListCallback = null;

        if ((dirtyFlags & 0x7L) != 0) {


                // With a null view model all three values stay null, and setODItems is still
                // called with them.
                if (viewModel != null) {
                    // read viewModel.odItems
                    viewModelOdItems = viewModel.getOdItems();
                    // read viewModel.feature
                    viewModelFeature = viewModel.getFeature();
                    // read viewModel.odItemListCallback
                    viewModelOdItemListCallback = viewModel.getOdItemListCallback();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: a setLso call alone leaves dirtyFlags at 0x1, which passes the 0x7 mask, so
            // the items are re-bound against the new owner with the unchanged view-model values.
            com.renvolia.templateapp.view.view.ODItemsBindingKt.setODItems(this.odItemRecyclerView, viewModelFeature, viewModelOdItems, lifecycleOwner, viewModelOdItemListCallback, true);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set here, replacing any earlier bits; the initial -1 never
                // reaches executeBindings because the constructor calls this first.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.lso == variableId) {
            setLso((LifecycleOwner) variable);
        }
        else if (BindingIds.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandsearchresult.OnDemandSearchResultFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLso(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.lso);
        super.requestRebind();
    }

    @Override
    public void setViewModel(com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandsearchresult.OnDemandSearchResultFragmentVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }
}
