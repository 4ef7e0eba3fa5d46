/*
 * Binds a social fragment's background, swipe-to-refresh layout and item list to its view model
 * and lifecycle owner. The setters and the single observed LiveData, isRefreshing, set bits in a
 * dirty mask under the object lock and request a rebind. executeBindings snapshots and clears the
 * mask, reads from the view model only what the dirty bits need, and applies each view call under
 * its own mask. The swipe layout is held by the parent binding as sTROnDemand, built from
 * bindings[1].
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.templateapp.BR;
import com.renvolia.templateapp.view.view.EmptyStateSocialItemRecyclerView;

public class FragmentSocialBinding extends FragmentSocialBinding2  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = null;
    }
    private final LinearLayout container;
    private final EmptyStateSocialItemRecyclerView socialItemList;
    /**
     * Bits: 0x1 isRefreshing LiveData, 0x2 lso, 0x4 viewModel, 0x8 full invalidation; the starting
     * value of -1 lasts only until the constructor's invalidateAll sets 0x8.
     */
    private long dirtyFlags = -1L;
    public FragmentSocialBinding(DataBindingComponent bindingComponent, View root) {
        // Three bound views: the container at index 0, the swipe layout at 1 and the list at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }
    private FragmentSocialBinding(DataBindingComponent bindingComponent, View root,     Object[] bindings) {
        // One local observable field, id 0, which is the isRefreshing registration made in
        // executeBindings.
        super(bindingComponent, root, 1
            , (com.renvolia.framework.mvvvm.view.AIMSwipeToRefreshLayout) bindings[1]
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.socialItemList = (EmptyStateSocialItemRecyclerView) bindings[2];
        this.socialItemList.setTag(null);
        sTROnDemand.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask below (0xf, 0xc, 0xe, 0xd), so everything is reapplied.
                dirtyFlags = 0x8L;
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
            setViewModel((com.renvolia.templateapp.viewmodel.fragment.social.SocialFragmentVM) variable);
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
            // lso sits only in mask 0xe, so setting it reruns setSocialItems but not the
            // background, the refresh listener or the enabled state.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.lso);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.renvolia.templateapp.viewmodel.fragment.social.SocialFragmentVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in masks 0xc, 0xe and 0xd, so a new view model triggers every view call and
            // re-registers isRefreshing.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0 exists; any other id returns false without a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIsRefreshing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsRefreshing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> IsRefreshing, int fieldId) {
        // Only a whole-value change (BR._all) marks 0x1; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The field is copied and cleared inside one lock, so a change arriving during the
            // pass sets a fresh bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.LifecycleOwner lso = this.lso;
        com.renvolia.templateapp.viewmodel.fragment.social.SocialFragmentVM viewModel = this.viewModel;
        int aimNoentriesPodcasts = 0;
        com.renvolia.framework.mvvvm.view.RefreshListener viewModelRefreshListener = null;
        java.lang.String viewModelStyleGetPrimaryBackgroundColor = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsRefreshing = null;
        com.renvolia.templateapp.core.styles.Styles.Style viewModelStyle = null;
        java.lang.Boolean androidxLifecycleMediatorLiveDataGetValueViewModelIsRefreshingGetValueIsPri = null;
        com.renvolia.templateapp.view.view.SocialItemsListener viewModelCallback = null;
        app.viewmodel.LiveDataHolder<java.util.List<com.renvolia.templateapp.core.social.SocialItem>> viewModelSocialItems = null;
        com.renvolia.templateapp.core.startup.Startup.Station.Feature viewModelFeature = null;



        if ((dirtyFlags & 0xfL) != 0) {


                // Mask 0xc means a viewModel change or full invalidation; style and the refresh
                // listener are read only then and stay null without a view model.
                if ((dirtyFlags & 0xcL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.style
                            viewModelStyle = viewModel.getStyle();
                            // read viewModel.refreshListener
                            viewModelRefreshListener = viewModel.getRefreshListener();
                        }


                        if (viewModelStyle != null) {
                            // read viewModel.style.getPrimaryBackgroundColor()
                            viewModelStyleGetPrimaryBackgroundColor = viewModelStyle.getPrimaryBackgroundColor();
                        }
                }
                // The drawable id and the list inputs share mask 0xe, so an lso change re-reads
                // feature, callback and items from the current view model.
                if ((dirtyFlags & 0xeL) != 0) {

                        aimNoentriesPodcasts = com.renvolia.templateapp.DrawableIds.aim_noentries_podcasts;
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.feature
                            viewModelFeature = viewModel.getFeature();
                            // read viewModel.callback
                            viewModelCallback = viewModel.getCallback();
                            // read viewModel.socialItems
                            viewModelSocialItems = viewModel.getSocialItems();
                        }


                }
                // 0xd adds 0x1 to the view-model bits, so an isRefreshing change re-reads just
                // this value. Registration id 0 is replaced, or left watching nothing when
                // viewModelIsRefreshing is null.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isRefreshing
                            viewModelIsRefreshing = viewModel.isRefreshing();
                        }
                        updateLiveDataRegistration(0, viewModelIsRefreshing);


                        if (viewModelIsRefreshing != null) {
                            // read viewModel.isRefreshing.getValue()
                            androidxLifecycleMediatorLiveDataGetValueViewModelIsRefreshingGetValueIsPri = viewModelIsRefreshing.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The colour and the refresh listener share mask 0xc and are applied together, null
            // values included.
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.container, viewModelStyleGetPrimaryBackgroundColor);
            com.renvolia.framework.mvvvm.view.SwipeToRefreshBindings.setOnRefreshListener(this.sTROnDemand, viewModelRefreshListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.renvolia.templateapp.view.view.SocialItemsBindingKt.setSocialItems(this.socialItemList,viewModelFeature, viewModelSocialItems, aimNoentriesPodcasts, lso, viewModelCallback, true);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The swipe layout's enabled state is set from isRefreshing's current value, which is
            // null when there is no view model or no value; how null is handled is left to
            // setEnabled.
            com.renvolia.framework.mvvvm.view.SwipeToRefreshBindings.setEnabled(this.sTROnDemand, androidxLifecycleMediatorLiveDataGetValueViewModelIsRefreshingGetValueIsPri);
        }
    }
}
