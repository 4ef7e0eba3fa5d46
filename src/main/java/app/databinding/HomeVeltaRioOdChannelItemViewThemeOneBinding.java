/*
 * Fills one on-demand channel row from a VeltaRioODChannelItemViewVM and the ODChannelItemViewVM
 * it wraps. It sets the title, subtitle, art image, lock icon, colours and text sizes. A click on
 * the row calls viewModel.onSelected(). The wrapped item's contentLocked LiveData is observed in
 * slot 0, so a lock change alone reruns executeBindings and updates just the lock icon. A
 * viewModel change or full rebind refreshes every view. The click listener and rounded corners are
 * applied only on a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.renvolia.templateapp.BR;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.od.channel.VeltaRioODChannelItemViewVM;
import com.renvolia.templateapp.viewmodel.adapter.od.odchannelitem.ODChannelItemViewVM;

import listeners.BindingClickListener;

import app.theme.PrimaryColor;

/**
 * Binds a VeltaRioODChannelItemViewVM to one channel row. Dirty bits are 1 = contentLocked
 * LiveData, 2 = viewModel and 4 = full rebind. Mask 6 means a viewModel change or a full rebind;
 * mask 7 means any change.
 */
public class HomeVeltaRioOdChannelItemViewThemeOneBinding extends VeltaRioOdChannelItemThemeOneBinding implements BindingClickListener.ClickCallback {

    /**
     * Null: this layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views found by id rather than by binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // lytOnDemandRowWrapper has no binding expression, so mapBindings finds it by id and
        // stores it in slot 7. The constructor passes that slot to super as the RelativeLayout.
        sViewsWithIds.put(com.renvolia.templateapp.ViewIds.lytOnDemandRowWrapper, 7);
    }
    // views
    @NonNull
    private final FrameLayout channelItemLayout;
    /**
     * Slot 0, the root; it takes no values and only loses its tag in the constructor.
     */
    @NonNull
    private final FrameLayout contentWrapper;
    /**
     * Built in the constructor with id 1 and set on channelItemLayout only on a full rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    // bit 0: contentLocked, bit 1: viewModel, bit 2: full rebind
    private long mDirtyFlags = -1L;

    /**
     * Maps eight views, slots 0 to 7, including the id-mapped slot 7.
     */
    public HomeVeltaRioOdChannelItemViewThemeOneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * Starts true because mDirtyFlags begins at -1, and stays true until executeBindings clears
     * it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Replaces pending bits with 4, which passes masks 4, 6 and 7, so every view, the listener and
     * the rounded corners are applied.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Only slot 0, the contentLocked LiveData, is observed; other slot ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentLocked((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData value change arrives as BR._all and sets value 1. Returning true makes the base
     * class request a rebind; any other field id does not.
     */
    private boolean onChangeContentLocked(androidx.lifecycle.MutableLiveData<Boolean> contentLocked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets value 2. That passes mask 6 and mask 7 but not mask 4, so the click listener and
     * corners are not reapplied.
     */
    @Override
    public void setViewModel(@Nullable VeltaRioODChannelItemViewVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Only BR.viewModel is accepted; other ids return false. A wrong object type throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((VeltaRioODChannelItemViewVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a lock change arriving mid-pass sets a new bit and
        // causes another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VeltaRioODChannelItemViewVM viewModel = this.viewModel;
        String viewModelStyleModelsStylesStyleSecondaryBackgroundColor = null;
        String viewModelItemViewVMPrimaryColorColor = null;
        LiveData<Boolean> viewModelItemViewVMContentLocked = null;
        String viewModelItemViewVMStyleModelsStylesStyleTrackTitleTextColor = null;
        Float viewModelItemViewVMStyleModelsStylesStyleListDescriptionFontSize = null;
        ODChannelItemViewVM viewModelItemViewVM = null;
        String viewModelItemViewVMStyleModelsStylesStyleTrackArtistTextColor = null;
        int viewModelItemViewVMSubTitleVisibleViewGoneViewVISIBLE = 0;
        boolean viewModelItemViewVMSubTitleVisible = false;
        String viewModelItemViewVMSubTitle = null;
        Integer viewModelItemViewVMDefaultImageRes = null;
        String viewModelItemViewVMTitle = null;
        String viewModelItemViewVMImageUrl = null;
        Float viewModelItemViewVMStyleModelsStylesStyleListTitleFontSize = null;
        int viewModelItemViewVMContentLockedViewVISIBLEViewGone = 0;
        Styles.Style viewModelStyleModelsStylesStyle = null;
        Styles.Style viewModelItemViewVMStyleModelsStylesStyle = null;
        PrimaryColor viewModelItemViewVMPrimaryColor = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelItemViewVMContentLocked = false;
        Boolean viewModelItemViewVMContentLockedGetValue = null;

        if ((dirtyFlags & 7) != 0) {

                // The wrapper background comes from the outer view model's style. The text colours
                // and sizes below come from the wrapped item's own style.
                if ((dirtyFlags & 6) != 0) {
                    if (viewModel != null) {
                        // read viewModel.style
                        viewModelStyleModelsStylesStyle = viewModel.getStyle();
                    }

                        if(viewModelStyleModelsStylesStyle != null) {
                            // read viewModel.style.secondaryBackgroundColor
                            viewModelStyleModelsStylesStyleSecondaryBackgroundColor = viewModelStyleModelsStylesStyle.getSecondaryBackgroundColor();
                        }
                }

                // Read on any change, not just mask 6, because the contentLocked LiveData is
                // reached through the item. A lock-only change, where dirtyFlags is 1, still needs
                // it.
                if (viewModel != null) {
                    // read viewModel.itemViewVM
                    viewModelItemViewVM = viewModel.getItemViewVM();
                }

                if ((dirtyFlags & 6) != 0) {

                    // A null viewModel or item leaves every value null and subTitleVisible false,
                    // so the subtitle is GONE and the texts are cleared.
                    if(viewModelItemViewVM != null) {
                        // read viewModel.itemViewVM.defaultImageRes
                        viewModelItemViewVMDefaultImageRes = viewModelItemViewVM.getDefaultImageRes();
                        // read viewModel.itemViewVM.primaryColor
                        viewModelItemViewVMPrimaryColor = viewModelItemViewVM.getPrimaryColor();
                        // read viewModel.itemViewVM.style
                        viewModelItemViewVMStyleModelsStylesStyle = viewModelItemViewVM.getStyle();
                        // read viewModel.itemViewVM.title
                        viewModelItemViewVMTitle = viewModelItemViewVM.getTitle();
                        // read viewModel.itemViewVM.imageUrl
                        viewModelItemViewVMImageUrl = viewModelItemViewVM.getImageUrl();
                        // read viewModel.itemViewVM.subTitleVisible
                        viewModelItemViewVMSubTitleVisible = viewModelItemViewVM.getSubTitleVisible();
                        // read viewModel.itemViewVM.subTitle
                        viewModelItemViewVMSubTitle = viewModelItemViewVM.getSubTitle();
                    }

                    // read viewModel.itemViewVM.subTitleVisible ? View.VISIBLE : View.GONE
                    viewModelItemViewVMSubTitleVisibleViewGoneViewVISIBLE = (viewModelItemViewVMSubTitleVisible) ? View.VISIBLE : View.GONE;
                    if((dirtyFlags & 6) != 0) {
                        if(viewModelItemViewVMSubTitleVisible) {
                                dirtyFlags |= 16;
                        }
                        else {
                                dirtyFlags |= 8;
                        }
                    }

                    if(viewModelItemViewVMPrimaryColor != null) {
                        // read viewModel.itemViewVM.primaryColor.color
                        viewModelItemViewVMPrimaryColorColor = viewModelItemViewVMPrimaryColor.getColor();
                    }

                    if(viewModelItemViewVMStyleModelsStylesStyle != null) {
                        // read viewModel.itemViewVM.style.trackArtistTextColor
                        viewModelItemViewVMStyleModelsStylesStyleTrackArtistTextColor = viewModelItemViewVMStyleModelsStylesStyle.getTrackArtistTextColor();
                        // read viewModel.itemViewVM.style.trackTitleTextColor
                        viewModelItemViewVMStyleModelsStylesStyleTrackTitleTextColor = viewModelItemViewVMStyleModelsStylesStyle.getTrackTitleTextColor();
                        // read viewModel.itemViewVM.style.listDescriptionFontSize
                        viewModelItemViewVMStyleModelsStylesStyleListDescriptionFontSize = viewModelItemViewVMStyleModelsStylesStyle.getListDescriptionFontSize();
                        // read viewModel.itemViewVM.style.listTitleFontSize
                        viewModelItemViewVMStyleModelsStylesStyleListTitleFontSize = viewModelItemViewVMStyleModelsStylesStyle.getListTitleFontSize();
                    }

                }

                // Kept outside the mask-6 block, so a lock-only pass still reads the current
                // LiveData.
                if (viewModelItemViewVM != null) {
                    // read viewModel.itemViewVM.contentLocked
                    viewModelItemViewVMContentLocked = viewModelItemViewVM.getContentLocked();
                }
                // Runs on every pass: a new item's LiveData replaces the old observer and null
                // removes it, so slot 0 tracks the current item.
                updateLiveDataRegistration(0, viewModelItemViewVMContentLocked);

                    // A null LiveData or null value unboxes to false, which hides the lock icon. A
                    // value of true gives VISIBLE.
                    if(viewModelItemViewVMContentLocked != null) {
                        // read viewModel.itemViewVM.contentLocked.getValue()
                        viewModelItemViewVMContentLockedGetValue = viewModelItemViewVMContentLocked.getValue();
                    }

                        // read safeUnbox(viewModel.itemViewVM.contentLocked.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelItemViewVMContentLocked = ViewDataBinding.safeUnbox(viewModelItemViewVMContentLockedGetValue);
                        if((dirtyFlags & 7) != 0) {
                            if(androidxDatabindingViewDataBindingSafeUnboxViewModelItemViewVMContentLocked) {
                                    dirtyFlags |= 64;
                            }
                            else {
                                    dirtyFlags |= 32;
                            }
                        }

                        // read safeUnbox(viewModel.itemViewVM.contentLocked.getValue()) ? View.VISIBLE : View.GONE
                        viewModelItemViewVMContentLockedViewVISIBLEViewGone = (androidxDatabindingViewDataBindingSafeUnboxViewModelItemViewVMContentLocked) ? View.VISIBLE : View.GONE;
        }
        // Image, tint, background, texts, colours, sizes and subtitle visibility change only on a
        // viewModel change or full rebind.
        if ((dirtyFlags & 6) != 0) {

            images.ImageBindingAdapter.setImageUrl(this.imgVwArt, viewModelItemViewVMImageUrl, null, viewModelItemViewVMDefaultImageRes, null, null, null, null, null, null, null);
            com.renvolia.framework.mvvvm.view.ImageViewBindingsKt.setImageIconColor(this.imgVwLockIcon, viewModelItemViewVMPrimaryColorColor);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.lytChannelInfoWrapper, viewModelStyleModelsStylesStyleSecondaryBackgroundColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwSubTitle, viewModelItemViewVMSubTitle);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwSubTitle, viewModelItemViewVMStyleModelsStylesStyleTrackTitleTextColor);
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwSubTitle, viewModelItemViewVMStyleModelsStylesStyleListDescriptionFontSize);
            this.txtVwSubTitle.setVisibility(viewModelItemViewVMSubTitleVisibleViewGoneViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitle, viewModelItemViewVMTitle);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwTitle, viewModelItemViewVMStyleModelsStylesStyleTrackArtistTextColor);
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwTitle, viewModelItemViewVMStyleModelsStylesStyleListTitleFontSize);
        }
        // Lock icon visibility is the one view updated on every change, including a
        // contentLocked-only change.
        if ((dirtyFlags & 7) != 0) {

            this.imgVwLockIcon.setVisibility(viewModelItemViewVMContentLockedViewVISIBLEViewGone);
        }
        // Mask 4 is a full rebind only: the listener reads viewModel at click time, so a new
        // viewModel needs no new listener.
        if ((dirtyFlags & 4) != 0) {

            this.channelItemLayout.setOnClickListener(mCallback1);
            app.image3.ViewExtensionsKt.setRoundedCorners(this.channelItemLayout, true, null, null, null);
        }
    }

    /**
     * Ignores sourceId and the clicked view, and does nothing while viewModel is null, so a tap
     * before setViewModel is dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        VeltaRioODChannelItemViewVM viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onSelected();
        }
    }

    private HomeVeltaRioOdChannelItemViewThemeOneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
                                        Object[] bindings) {
        // The 1 given to super reserves one observed slot, used by contentLocked. Slot 1 is the
        // clickable channelItemLayout, slot 0 the root and slot 7 the id-mapped wrapper.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[5]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[4]
            );
        this.imgVwArt.setTag(null);
        this.imgVwLockIcon.setTag(null);
        this.lytChannelInfoWrapper.setTag(null);
        this.channelItemLayout = (android.widget.FrameLayout) bindings[1];
        this.channelItemLayout.setTag(null);
        this.contentWrapper = (android.widget.FrameLayout) bindings[0];
        this.contentWrapper.setTag(null);
        this.txtVwSubTitle.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // Created after the views and before invalidateAll, so the first full rebind can attach
        // it.
        mCallback1 = new BindingClickListener(this, 1);
        invalidateAll();
    }
}
