/*
 * Binds a downloads fragment's list and background to its view model and lifecycle owner. setLso
 * and setViewModel set bits in a dirty mask under the object lock and request a rebind.
 * executeBindings snapshots and clears the mask, reads style, feature, items and callback from the
 * view model, then applies the background colour and the list setup. No LiveData is observed here;
 * the items holder and lso are passed together to ODItemBinder.setODItems.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.templateapp.BR;
import com.renvolia.templateapp.view.view.EmptyStateODItemRecyclerView;

public class FragmentOnDemandDownloadsBinding extends OnDemandDownloadsBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = null;
    }
    private final LinearLayout container;
    private final EmptyStateODItemRecyclerView odItemList;
    /**
     * Bits: 0x1 lso, 0x2 viewModel, 0x4 full invalidation; the starting value of -1 lasts only
     * until invalidateAll in the constructor sets 0x4.
     */
    private long dirtyFlags = -1L;
    public FragmentOnDemandDownloadsBinding(DataBindingComponent bindingComponent, View root) {
        // Two bound views: the container at index 0 and the list at index 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }
    private FragmentOnDemandDownloadsBinding(DataBindingComponent bindingComponent, View root,     Object[] bindings) {
        // 0 local observable fields are declared, matching onFieldChange, which ignores every
        // call.
        super(bindingComponent, root, 0
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.odItemList = (EmptyStateODItemRecyclerView) bindings[1];
        this.odItemList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside both masks, 0x7 and 0x6, so a full invalidation reapplies both the
                // background and the list.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.lso == variableId) {
            setLso((androidx.lifecycle.LifecycleOwner) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemanddownloads.OnDemandDownloadsFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLso(androidx.lifecycle.LifecycleOwner Lso) {
        this.lso = Lso;
        synchronized(this) {
            // Only 0x1 is set, so the next pass reruns the list setup (mask 0x7) but not the
            // background (mask 0x6), because lso feeds only setODItems.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lso);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemanddownloads.OnDemandDownloadsFragmentVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.LifecycleOwner lso = this.lso;
        com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemanddownloads.OnDemandDownloadsFragmentVM viewModel = this.viewModel;
        java.lang.String viewModelStyleGetPrimaryBackgroundColor = null;
        com.renvolia.templateapp.core.styles.Styles.Style viewModelStyle = null;
        int aimNoentriesDownloads = 0;
        com.renvolia.templateapp.core.startup.Startup.Station.Feature viewModelFeature = null;
        app.viewmodel.LiveDataHolder<java.util.List<com.renvolia.templateapp.core.od.ODItem>> viewModelOdItems = null;
        com.renvolia.templateapp.view.view.OdItemsCallback viewModelOdItemListCallback = null;



        if ((dirtyFlags & 0x7L) != 0) {

                // The drawable id is a constant, loaded under the same mask as the list call that
                // uses it.
                aimNoentriesDownloads = com.renvolia.templateapp.DrawableIds.aim_noentries_downloads;
        }
        if ((dirtyFlags & 0x6L) != 0) {


                // With a null view model or style the colour stays null, and that null is still
                // passed to setBackgroundColor.
                if (viewModel != null) {
                    // read viewModel.style
                    viewModelStyle = viewModel.getStyle();
                }


                if (viewModelStyle != null) {
                    // read viewModel.style.getPrimaryBackgroundColor()
                    viewModelStyleGetPrimaryBackgroundColor = viewModelStyle.getPrimaryBackgroundColor();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {


                // Feature, items and callback are read under 0x7, so an lso change alone re-reads
                // them from the current view model; all stay null without one.
                if (viewModel != null) {
                    // read viewModel.feature
                    viewModelFeature = viewModel.getFeature();
                    // read viewModel.odItems
                    viewModelOdItems = viewModel.getOdItems();
                    // read viewModel.odItemListCallback
                    viewModelOdItemListCallback = viewModel.getOdItemListCallback();
                }


        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.container, viewModelStyleGetPrimaryBackgroundColor);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Items, the empty-state drawable, lso and the callback are re-sent together whenever
            // any of them may have changed; the null third argument and the trailing true are
            // passed as given.
            com.renvolia.templateapp.view.view.ODItemBinder.setODItems(this.odItemList, viewModelFeature, null, viewModelOdItems, aimNoentriesDownloads, lso, viewModelOdItemListCallback, true);
        }
    }
}
