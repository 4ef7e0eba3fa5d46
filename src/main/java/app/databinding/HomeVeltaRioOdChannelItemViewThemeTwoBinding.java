/*
 * Binds one channel row of a list to a VeltaRioODChannelItemViewVM. It reads an inner item view
 * model for image, title, subtitle, style fonts and colors, and a LiveData lock flag. The setter
 * and the observed LiveData each raise a bit in mDirtyFlags and trigger a rebind. executeBindings
 * applies only what the raised bits cover: a new view model redoes the whole row, while a lock
 * change only toggles the lock icon. The row's click listener and rounded corners are applied only
 * on a full invalidate. Clicks arrive through _internalCallbackOnClick, which forwards to the view
 * model's onSelected.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvolia.templateapp.BR;
import com.renvolia.templateapp.core.styles.Styles;

public class HomeVeltaRioOdChannelItemViewThemeTwoBinding extends VeltaRioOdChannelItemBinding implements listeners.BindingClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The wrapper layout gets slot 6 through this id table; the other views are found by their
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renvolia.templateapp.ViewIds.lytOnDemandRowWrapper, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Starts as all ones, but the constructor's invalidateAll leaves only 0x4 set before the first
     * bind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HomeVeltaRioOdChannelItemViewThemeTwoBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, covering index 0 to 6: the two FrameLayouts kept here and the five views
        // handed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HomeVeltaRioOdChannelItemViewThemeTwoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; field id 0 is the contentLocked LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[4]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[3]
            );
        this.imgVwArt.setTag(null);
        this.imgVwLockIcon.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.txtVwSubTitle.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new listeners.BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that applies the click listener and rounded corners, and it
                // also lies in masks 0x6 and 0x7.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This layout takes only viewModel; any other id returns false and nothing is stored.
        if (BR.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.od.channel.VeltaRioODChannelItemViewVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.od.channel.VeltaRioODChannelItemViewVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies in masks 0x6 and 0x7, so a new view model redoes texts, image, colors,
            // subtitle and lock icon, but not the click listener, which reads this.viewModel at
            // click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field id 0 is the slot passed to updateLiveDataRegistration below, so the object
                // here is the contentLocked LiveData.
                return onChangeContentLocked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentLocked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ContentLocked, int fieldId) {
        // A LiveData reports every change as BR._all; raising 0x1 and returning true tells the
        // base class a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock so bits raised by a setter or LiveData change
            // during this pass wait for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelItemViewVMImageUrl = null;
        java.lang.String viewModelItemViewVMTitle = null;
        java.lang.Integer viewModelItemViewVMDefaultImageRes = null;
        com.renvolia.templateapp.viewmodel.adapter.od.odchannelitem.ODChannelItemViewVM viewModelItemViewVM = null;
        java.lang.String viewModelItemViewVMStylePrimaryColorColor = null;
        java.lang.String viewModelItemViewVMSubTitle = null;
        java.lang.Float viewModelItemViewVMStyleListDescriptionFontSize = null;
        java.lang.Float viewModelItemViewVMStyleListTitleFontSize = null;
        java.lang.String viewModelItemViewVMStyleTrackTitleTextColorInverse = null;
        androidx.lifecycle.LiveData itemViewVMContentLocked = null;
        java.lang.String viewModelItemViewVMStyleTrackArtistTextColorInverse = null;
        com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.od.channel.VeltaRioODChannelItemViewVM viewModel = this.viewModel;
        int viewModelItemViewVMSubTitleVisibleViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxAppItemViewVMGetContentLockedInvokeBooleanApplicationBooleanBooleanSimpleNameEmptyBoolean2 = false;
        int unlockedViewGONEViewVISIBLE = 0;

        // Example: a lock change alone gives 0x1. Then 0x1 & 0x7 is nonzero, so the item view
        // model and lock value are reread, but 0x1 & 0x6 is zero, so only the lock icon's
        // visibility is updated.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getItemViewVM()
                    viewModelItemViewVM = viewModel.getItemViewVM();
                }

                if ((dirtyFlags & 0x6L) != 0) {
                    app.theme.PrimaryColor viewModelItemViewVMPrimaryColor = null;
                    Styles.Style viewModelItemViewVMStyle = null;
                    boolean viewModelItemViewVMSubTitleVisible = false;
                    // A null item view model leaves every value null or false, which blanks the
                    // texts, hides the subtitle and then hides the lock icon too.
                    if (viewModelItemViewVM != null) {
                        // read viewModel.itemViewVM.defaultImageRes
                        viewModelItemViewVMDefaultImageRes = viewModelItemViewVM.getDefaultImageRes();
                        // read viewModel.itemViewVM.primaryColor
                        viewModelItemViewVMPrimaryColor = viewModelItemViewVM.getPrimaryColor();
                        // read viewModel.itemViewVM.style
                        viewModelItemViewVMStyle = viewModelItemViewVM.getStyle();
                        // read viewModel.itemViewVM.title
                        viewModelItemViewVMTitle = viewModelItemViewVM.getTitle();
                        // read viewModel.itemViewVM.imageUrl
                        viewModelItemViewVMImageUrl = viewModelItemViewVM.getImageUrl();
                        // read viewModel.itemViewVM.subTitleVisible
                        viewModelItemViewVMSubTitleVisible = viewModelItemViewVM.getSubTitleVisible();
                        // read viewModel.itemViewVM.subTitle
                        viewModelItemViewVMSubTitle = viewModelItemViewVM.getSubTitle();
                    }
                    if (viewModelItemViewVMSubTitleVisible) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }

                    if (viewModelItemViewVMPrimaryColor != null) {
                        // read viewModel.itemViewVM.primaryColor.color
                        viewModelItemViewVMStylePrimaryColorColor = viewModelItemViewVMPrimaryColor.getColor();
                    }

                    if (viewModelItemViewVMStyle != null) {
                        viewModelItemViewVMStyleListDescriptionFontSize = viewModelItemViewVMStyle.getListDescriptionFontSize();
                        viewModelItemViewVMStyleListTitleFontSize = viewModelItemViewVMStyle.getListTitleFontSize();
                        viewModelItemViewVMStyleTrackTitleTextColorInverse = viewModelItemViewVMStyle.getTrackTitleTextColorInverse();
                        viewModelItemViewVMStyleTrackArtistTextColorInverse = viewModelItemViewVMStyle.getTrackArtistTextColorInverse();
                    }
                    // read viewModel.itemViewVM.subTitleVisible ? View.VISIBLE : View.GONE
                    viewModelItemViewVMSubTitleVisibleViewGONEViewVISIBLE = ((viewModelItemViewVMSubTitleVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                    if (viewModelItemViewVM != null) {
                        // read viewModel.itemViewVM.contentLocked
                        itemViewVMContentLocked = viewModelItemViewVM.getContentLocked();
                    }
                    // Moves observation to the current LiveData, or drops it when null, so changes
                    // to an old item's lock flag stop marking this row dirty.
                    updateLiveDataRegistration(0, itemViewVMContentLocked);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.itemViewVM.contentLocked.get())
                    androidxDatabindingViewDataBindingSafeUnboxAppItemViewVMGetContentLockedInvokeBooleanApplicationBooleanBooleanSimpleNameEmptyBoolean2 = androidx.databinding.ViewDataBinding.safeUnbox(itemViewVMContentLocked != null ? (java.lang.Boolean) itemViewVMContentLocked.getValue() : null);
                if ((dirtyFlags & 0x7L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxAppItemViewVMGetContentLockedInvokeBooleanApplicationBooleanBooleanSimpleNameEmptyBoolean2) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.itemViewVM.contentLocked.get()) ? View.VISIBLE : View.GONE
                        unlockedViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxAppItemViewVMGetContentLockedInvokeBooleanApplicationBooleanBooleanSimpleNameEmptyBoolean2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // The item's default image resource is passed along with the URL; every other
                // option of the adapter is left null.
                images.ImageBindingAdapter.setImageUrl(this.imgVwArt, viewModelItemViewVMImageUrl, null, viewModelItemViewVMDefaultImageRes, null, null, null, null, null, null, null);
                com.renvolia.framework.mvvvm.view.ImageViewBindingsKt.setImageIconColor(this.imgVwLockIcon, viewModelItemViewVMStylePrimaryColorColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwSubTitle, viewModelItemViewVMSubTitle);
                // The subtitle is colored with the inverse track-title color and the title with
                // the inverse track-artist color, each with its own list font size.
                com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwSubTitle, viewModelItemViewVMStyleTrackTitleTextColorInverse);
                com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwSubTitle, viewModelItemViewVMStyleListDescriptionFontSize);
                this.txtVwSubTitle.setVisibility(viewModelItemViewVMSubTitleVisibleViewGONEViewVISIBLE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitle, viewModelItemViewVMTitle);
                com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwTitle, viewModelItemViewVMStyleTrackArtistTextColorInverse);
                com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwTitle, viewModelItemViewVMStyleListTitleFontSize);
        }
        if ((dirtyFlags & 0x7L) != 0) {
                    // This sits under mask 0x7 rather than 0x6 because the lock flag's own bit 0x1
                    // must also refresh it.
                    this.imgVwLockIcon.setVisibility(unlockedViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
                    // Set once per full invalidate: the listener holds no view model, and each
                    // click reads the current one.
                    this.mboundView1.setOnClickListener(mCallback1);
                    app.image3.ViewExtensionsKt.setRoundedCorners(this.mboundView1, java.lang.Boolean.TRUE, null, null, null);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.od.channel.VeltaRioODChannelItemViewVM viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click that arrives before any view model is set, or after it is cleared, is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onSelected();
        }
    }
    /**
     * flag mapping
     *   flag 0 (0x1L): contentLocked
     *   flag 1 (0x2L): viewModel
     *   flag 2 (0x4L): invalidateAll
     *   flag 3 (0x8L): subTitleVisible == false
     *   flag 4 (0x10L): subTitleVisible == true
     *   flag 5 (0x20L): contentLocked == false
     *   flag 6 (0x40L): contentLocked == true
     * flag mapping end*/
}
