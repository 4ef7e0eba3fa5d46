/*
 * Binds one on-demand channel row to its view model: the artwork image, a lock icon, the info
 * wrapper's background, and the title and subtitle with their colors and sizes. Setters and the
 * LiveData callback only OR bits into mDirtyFlags and request a rebind. executeBindings() later
 * takes and clears those bits under the lock and pushes to the views only the values each bit
 * covers. The lock icon follows the item's ContentLocked LiveData, which is observed through slot
 * 0. A tap on the click layout goes through mCallback to the view model's onSelected().
 */
package app.databinding;

public class HomeVeltaRioOdChannelItemViewThemeThreeBinding extends app.databinding.VeltaRioOdChannelItemViewThreeBinding implements listeners.BindingClickListener.ClickCallback {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The row wrapper is found by its id rather than by a binding tag and lands at index 7 of
        // the bindings array, which the private constructor passes to the superclass as its
        // RelativeLayout.
        sViewsWithIds.put(com.renvolia.templateapp.ViewIds.lytOnDemandRowWrapper, 7);
    }

    // views
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout clickLayout;
    /**
     * contentLayout is bindings[0] and clickLayout is bindings[1]. Only clickLayout receives the
     * click listener and rounded corners, on a full rebind.
     */
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout contentLayout;
    // listeners
    @androidx.annotation.NonNull
    private final android.view.View.OnClickListener mCallback;
    // dirty flags: 0x1 content locked, 0x2 view model, 0x4 full rebind
    private long mDirtyFlags = -1;

    public HomeVeltaRioOdChannelItemViewThemeThreeBinding(final androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull final android.view.View root) {
        // mapBindings walks the root view and fills an 8-slot array, indices 0 to 7, one per bound
        // view, which the private constructor then casts and hands out.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast depends on the index mapBindings gave that view; if the layout and these indices
     * disagree, the cast throws a ClassCastException at runtime.
     */
    private HomeVeltaRioOdChannelItemViewThemeThreeBinding(final androidx.databinding.DataBindingComponent bindingComponent, final android.view.View root, final java.lang.Object[] bindings) {
        // The 1 is the number of observed fields. Slot 0 is the ContentLocked live value
        // registered in executeBindings().
        super(bindingComponent, root, 1, (android.widget.ImageView) bindings[2], (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[3], (android.widget.RelativeLayout) bindings[7]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[5], (com.renvolia.framework.mvvvm.view.AimTextView) bindings[4]
        );
        // bind views
        this.imgVwArt.setTag(null);
        // The tags used to locate these views are cleared once the views are captured.
        this.imgVwLockIcon.setTag(null);
        this.lytChannelInfoWrapper.setTag(null);
        this.contentLayout = (android.widget.FrameLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.clickLayout = (android.widget.FrameLayout) bindings[1];
        this.clickLayout.setTag(null);
        this.txtVwSubTitle.setTag(null);
        this.txtVwTitle.setTag(null);

        // root view setup
        setRootTag(root);

        // listeners
        this.mCallback = new listeners.BindingClickListener(this, 1);

        // invalidate binding
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // mDirtyFlags starts at -1 (all bits set), so this is true until the first pass in executeBindings()
            // clears it.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs, because 0x4 falls inside both the 0x6 and 0x7 masks
            // and so already forces every branch in executeBindings().
            mDirtyFlags = 0x4L;
        }
        // requestRebind() schedules executeBindings(). Because the constructor also calls this
        // method, the first pass always carries 0x4 and attaches the click listener and rounded
        // corners.
        requestRebind();
    }

    /**
     * Called when the observed ContentLocked LiveData emits. It sets only 0x1, so the next pass
     * refreshes lock visibility without re-reading the rest of the view model. Returning true
     * reports the change as handled; any other field id is ignored and returns false.
     */
    private boolean onContentLockedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> object, int fieldId) {
        switch (fieldId) {
            case com.renvolia.templateapp.BindingIds._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field id 0 must match the id passed to updateLiveDataRegistration in executeBindings(),
                // or lock changes are never seen.
                return onContentLockedChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Accepts only the viewModel id, which it casts to the row's view model type; any other id
     * returns false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (com.renvolia.templateapp.BindingIds.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.od.channel.VeltaRioODChannelItemViewVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.od.channel.VeltaRioODChannelItemViewVM viewModel) {
        // Bit 0x2 makes executeBindings() re-read every view-model-derived value on the next pass, not only the
        // lock state.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.renvolia.templateapp.BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and clear happen together under the lock, so a bit set by a setter or
            // LiveData callback during this pass stays in mDirtyFlags for the next pass instead of
            // being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.od.channel.VeltaRioODChannelItemViewVM viewModel = this.viewModel;
        int viewModelItemViewVMSubTitleVisibility = 0;
        int viewModelItemViewVMContentLockedVisibility = 0;
        java.lang.String viewModelStyleSecondaryBackgroundColor = null;
        java.lang.String viewModelItemViewVMPrimaryColorColor = null;
        java.lang.String viewModelItemViewVMStyleTrackArtistTextColor = null;
        java.lang.Float viewModelItemViewVMStyleListTitleFontSize = null;
        java.lang.String viewModelItemViewVMTitle = null;
        java.lang.String viewModelItemViewVMSubTitle = null;
        java.lang.String viewModelItemViewVMStyleTrackTitleTextColor = null;
        java.lang.Float viewModelItemViewVMStyleListDescriptionFontSize = null;
        java.lang.Integer viewModelItemViewVMDefaultImageRes = null;
        java.lang.String viewModelItemViewVMImageUrl = null;

        // Example: after only a lock change, dirtyFlags is 0x1, so this block runs but 0x1 & 0x6
        // is 0 and only the lock visibility is recomputed. After setViewModel it is 0x2, and every
        // value is re-read.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {
                com.renvolia.templateapp.core.styles.Styles.Style viewModelStyle = null;
                if (viewModel != null) {
                    // read viewModel.Style
                    viewModelStyle = viewModel.getStyle();
                }
                // The background color comes from the outer view model's style, not from the item
                // view model's style read further down.
                if (viewModelStyle != null) {
                    // read viewModel.Style.SecondaryBackgroundColor
                    viewModelStyleSecondaryBackgroundColor = viewModelStyle.getSecondaryBackgroundColor();
                }
            }
            // Read outside the 0x6 blocks because a lock-only pass (0x1) also needs it to reach
            // ContentLocked.
            com.renvolia.templateapp.viewmodel.adapter.od.odchannelitem.ODChannelItemViewVM viewModelItemViewVM = null;
            if (viewModel != null) {
                // read viewModel.ItemViewVM
                viewModelItemViewVM = viewModel.getItemViewVM();
            }

            if ((dirtyFlags & 0x6L) != 0) {
                boolean viewModelItemViewVMSubTitleVisible = false;
                app.theme.PrimaryColor viewModelItemViewVMPrimaryColor = null;
                com.renvolia.templateapp.core.styles.Styles.Style viewModelItemViewVMStyle = null;

                // With a null item view model every value stays null and SubTitleVisible stays
                // false, so the subtitle is set to GONE and both texts to null.
                if (viewModelItemViewVM != null) {
                    viewModelItemViewVMDefaultImageRes = viewModelItemViewVM.getDefaultImageRes();
                    viewModelItemViewVMPrimaryColor = viewModelItemViewVM.getPrimaryColor();
                    viewModelItemViewVMStyle = viewModelItemViewVM.getStyle();
                    viewModelItemViewVMTitle = viewModelItemViewVM.getTitle();
                    viewModelItemViewVMImageUrl = viewModelItemViewVM.getImageUrl();
                    viewModelItemViewVMSubTitleVisible = viewModelItemViewVM.getSubTitleVisible();
                    viewModelItemViewVMSubTitle = viewModelItemViewVM.getSubTitle();
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModelItemViewVMSubTitleVisible) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                if (viewModelItemViewVMPrimaryColor != null) {
                    // read viewModel.ItemViewVM.PrimaryColor.Color
                    viewModelItemViewVMPrimaryColorColor = viewModelItemViewVMPrimaryColor.getColor();
                }

                if (viewModelItemViewVMStyle != null) {
                    viewModelItemViewVMStyleTrackArtistTextColor = viewModelItemViewVMStyle.getTrackArtistTextColor();
                    viewModelItemViewVMStyleTrackTitleTextColor = viewModelItemViewVMStyle.getTrackTitleTextColor();
                    viewModelItemViewVMStyleListDescriptionFontSize = viewModelItemViewVMStyle.getListDescriptionFontSize();
                    viewModelItemViewVMStyleListTitleFontSize = viewModelItemViewVMStyle.getListTitleFontSize();
                }

                // read viewModel.ItemViewVM.SubTitleVisible ? View.VISIBLE : View.GONE
                viewModelItemViewVMSubTitleVisibility = viewModelItemViewVMSubTitleVisible ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // read viewModel.ItemViewVM.ContentLocked
            androidx.lifecycle.LiveData viewModelItemViewVMContentLocked = null;
            if (viewModelItemViewVM != null) {
                viewModelItemViewVMContentLocked = viewModelItemViewVM.getContentLocked();
            }
            // Slot 0 is re-registered on every pass so the binding observes whichever
            // ContentLocked LiveData the current item view model holds. Its emissions then arrive
            // through onFieldChange with local id 0.
            updateLiveDataRegistration(0, viewModelItemViewVMContentLocked);

            // read viewModel.ItemViewVM.ContentLocked.getValue()
            boolean viewModelItemViewVMContentLockedValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelItemViewVMContentLocked != null ? (java.lang.Boolean) viewModelItemViewVMContentLocked.getValue() : null);
            if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModelItemViewVMContentLockedValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
            }

            // read viewModel.ItemViewVM.ContentLocked.getValue() ? View.VISIBLE : View.GONE
            viewModelItemViewVMContentLockedVisibility = viewModelItemViewVMContentLockedValue ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // Applied only for 0x2 or 0x4. On a lock-only pass these locals are still at their
            // null defaults, so writing them would blank the image, colors and text.
            images.ImageBindingAdapter.setImageUrl(this.imgVwArt, viewModelItemViewVMImageUrl, null, viewModelItemViewVMDefaultImageRes, null, null, null, null, null, null, null);
            com.renvolia.framework.mvvvm.view.ImageViewBindingsKt.setImageIconColor(this.imgVwLockIcon, viewModelItemViewVMPrimaryColorColor);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.lytChannelInfoWrapper, viewModelStyleSecondaryBackgroundColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwSubTitle, viewModelItemViewVMSubTitle);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwSubTitle, viewModelItemViewVMStyleTrackTitleTextColor);
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwSubTitle, viewModelItemViewVMStyleListDescriptionFontSize);
            this.txtVwSubTitle.setVisibility(viewModelItemViewVMSubTitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitle, viewModelItemViewVMTitle);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwTitle, viewModelItemViewVMStyleTrackArtistTextColor);
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwTitle, viewModelItemViewVMStyleListTitleFontSize);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for any of the three bits, including a lock-only change.
            this.imgVwLockIcon.setVisibility(viewModelItemViewVMContentLockedVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener and rounded corners do not depend on the view model, so they are set
            // only on the full rebind that invalidateAll() triggers.
            this.clickLayout.setOnClickListener(mCallback);
            app.image3.ViewExtensionsKt.setRoundedCorners(this.clickLayout, java.lang.Boolean.TRUE, null, null, null);
        }
    }
    /**
     * Receives taps from mCallback; sourceId is not checked because there is one listener. The
     * field is copied to a local so that a concurrent setViewModel(null) cannot take effect
     * between the null check and the call. A tap with no view model does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.od.channel.VeltaRioODChannelItemViewVM viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onSelected();
        }
    }
}
