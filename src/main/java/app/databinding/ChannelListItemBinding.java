/*
 * Binds one on-demand channel row. An ODChannelListItemViewVM supplies a nested item view model,
 * whose image, title, subtitle, colours and style are pushed into the inherited views, and whose
 * ContentLocked LiveData shows or hides the lock icon. Setters and LiveData callbacks only OR a
 * bit into dirtyFlags under the instance lock and request a rebind. executeBindings later takes a
 * snapshot of those bits, clears them and updates only the views the bits cover. Bit 0x1 marks a
 * ContentLocked change, 0x2 a new view model and 0x4 a full invalidation. A tap on the wrapper
 * comes back through _internalCallbackOnClick to the view model's onSelected.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.templateapp.BR;
import com.renvolia.templateapp.R;
import com.renvolia.templateapp.viewmodel.adapter.od.odchannelitem.ODChannelItemViewVM;
import com.renvolia.templateapp.viewmodel.adapter.od.odchannelitem.ODChannelListItemViewVM;

/**
 * Implements the click callback so the shared listener object can hand taps back here, together
 * with its source id.
 */
public class ChannelListItemBinding extends OdChannelItemBinding implements listeners.BindingClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the row wrapper's resource id to slot 7 of the bindings array, so mapBindings finds
     * that view by id; slot 7 is then passed to the superclass as the LinearLayout argument.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.lytOnDemandRowWrapper, 7);
    }
    // views
    private final LinearLayout lytWrapper;
    // listeners
    private final android.view.View.OnClickListener contentClickListener;
    // Dirty Flag
    private long dirtyFlags = -1L;

    /**
     * Collects 8 bound views into slots 0 to 7 and hands the array to the private constructor.
     */
    public ChannelListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
    }

    private ChannelListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 gives the base class one observable local field slot, id 0, which is the
        // ContentLocked LiveData handled in onFieldChange.
        super(bindingComponent, root, 1
                , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[1]
                , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[2]
                , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[5]
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[4]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[3]
        );
        // Once the views are resolved into fields, their binding tags are no longer needed and are
        // cleared.
        this.imgVwArt.setTag(null);
        this.imgVwLockIcon.setTag(null);
        this.imgVwNextIndicator.setTag(null);
        this.listDivider.setTag(null);
        // Slot 0 is the outer wrapper; it is kept here because it receives the row click listener.
        this.lytWrapper = (android.widget.LinearLayout) bindings[0];
        this.lytWrapper.setTag(null);
        this.txtVwSubTitle.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // listeners
        contentClickListener = new listeners.BindingClickListener(this, 1);
        // Replaces the initial -1 with 0x4 and schedules the first pass. Because 0x4 falls under
        // every mask, that first pass binds all views, including the click listener and the image
        // rounding.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked because setters, LiveData callbacks and executeBindings all read or write
        // dirtyFlags, possibly from different threads.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x4 matches the 0x7, 0x6 and 0x4 masks in executeBindings,
            // so one pass rebinds everything.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false, so the caller knows the
        // variable isn't used by this layout.
        if (BR.viewModel == variableId) {
            setViewModel((ODChannelListItemViewVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ODChannelListItemViewVM viewModel) {
        // The field is written before the bit is set, so the rebind that the bit triggers reads
        // the new view model.
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 matches the 0x6 and 0x7 masks: text, image, colours, lock visibility and the
            // ContentLocked observer are redone, but the click listener and rounding are not.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; only slot 0 exists, so any
        // other id reports no change.
        switch (localFieldId) {
            case 0:
                return onContentLockedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onContentLockedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelItemViewVMContentLocked, int fieldId) {
        // Only a whole-value notification (BR._all) marks bit 0x1; returning true lets the base
        // class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId isn't checked because this binding creates a single listener, id 1. With no
        // view model set, the tap does nothing.
        ODChannelListItemViewVM viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onSelected();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot is taken and cleared under the lock. A change that arrives while views
            // are being updated sets fresh bits and is bound on the next pass instead of being
            // lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ODChannelListItemViewVM viewModel = this.viewModel;
        // field declarations
        java.lang.String itemViewVMImageUrl = null;
        ODChannelItemViewVM itemViewVM = null;
        java.lang.Integer itemViewVMDefaultImageRes = null;
        boolean itemViewVMSubTitleVisible = false;
        java.lang.String itemViewVMSubTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemViewVMContentLocked = null;
        java.lang.Boolean itemViewVMContentLockedGet = null;
        boolean androidDatabindingViewDataBindingSafeUnboxItemViewVMContentLockedGet = false;
        int ltItemViewVMSubTitleVisibleViewVISIBLEViewGONE = 0;
        int ltAndroidDatabindingViewDataBindingSafeUnboxItemViewVMContentLockedGetViewVISIBLEViewGONE = 0;
        app.theme.PrimaryColor itemViewVMPrimaryColor = null;
        java.lang.String itemViewVMPrimaryColorColor = null;
        com.renvolia.templateapp.core.styles.Styles.Style itemViewVMStyle = null;
        java.lang.String itemViewVMStyleListSeparatorColor = null;
        java.lang.Float itemViewVMStyleListDescriptionFontSize = null;
        java.lang.String itemViewVMStyleListDescriptionTextColor = null;
        java.lang.Float itemViewVMStyleListTitleFontSize = null;
        java.lang.String itemViewVMStyleListTitleTextColor = null;
        java.lang.String itemViewVMTitle = null;

        // Example: a ContentLocked change alone gives flags 0x1. This block runs, but the 0x6
        // block below is skipped, so only the lock icon visibility is recomputed and applied.
        if ((dirtyFlags & 0x7L) != 0) {

            // read viewModel.ItemViewVM
            itemViewVM = viewModel != null ? viewModel.getItemViewVM() : null;
            // Entered on a new view model or a full invalidation. Every value read here stays null
            // or false when the view model or its item view model is missing.
            if ((dirtyFlags & 0x6L) != 0) {
                // read viewModel.ItemViewVM.ImageUrl
                itemViewVMImageUrl = itemViewVM != null ? itemViewVM.getImageUrl() : null;
                // read viewModel.ItemViewVM.SubTitle
                itemViewVMSubTitle = itemViewVM != null ? itemViewVM.getSubTitle() : null;
                // read viewModel.ItemViewVM.SubTitleVisible
                itemViewVMSubTitleVisible = itemViewVM != null ? itemViewVM.getSubTitleVisible() : false;
                // read viewModel.ItemViewVM.Title
                itemViewVMTitle = itemViewVM != null ? itemViewVM.getTitle() : null;
                // read viewModel.ItemViewVM.DefaultImageRes
                itemViewVMDefaultImageRes = itemViewVM != null ? itemViewVM.getDefaultImageRes() : null;
                // read viewModel.ItemViewVM.PrimaryColor
                itemViewVMPrimaryColor = itemViewVM != null ? itemViewVM.getPrimaryColor() : null;
                // read viewModel.ItemViewVM.Style
                itemViewVMStyle = itemViewVM != null ? itemViewVM.getStyle() : null;
                // The bits ORed here only record the branch taken in the local snapshot; the
                // stored field was already cleared.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (itemViewVMSubTitleVisible) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }
                // read viewModel.ItemViewVM.SubTitleVisible ? View.VISIBLE : View.GONE
                ltItemViewVMSubTitleVisibleViewVISIBLEViewGONE = ((itemViewVMSubTitleVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // Nested reads are guarded, so a missing colour or style leaves these values null
                // for the adapters below.
                if (itemViewVMPrimaryColor != null) {
                    // read viewModel.ItemViewVM.PrimaryColor.Color
                    itemViewVMPrimaryColorColor = itemViewVMPrimaryColor.getColor();
                }
                if (itemViewVMStyle != null) {
                    // read viewModel.ItemViewVM.Style.ListSeparatorColor
                    itemViewVMStyleListSeparatorColor = itemViewVMStyle.getListSeparatorColor();
                    // read viewModel.ItemViewVM.Style.ListDescriptionFontSize
                    itemViewVMStyleListDescriptionFontSize = itemViewVMStyle.getListDescriptionFontSize();
                    // read viewModel.ItemViewVM.Style.ListDescriptionTextColor
                    itemViewVMStyleListDescriptionTextColor = itemViewVMStyle.getListDescriptionTextColor();
                    // read viewModel.ItemViewVM.Style.ListTitleFontSize
                    itemViewVMStyleListTitleFontSize = itemViewVMStyle.getListTitleFontSize();
                    // read viewModel.ItemViewVM.Style.ListTitleTextColor
                    itemViewVMStyleListTitleTextColor = itemViewVMStyle.getListTitleTextColor();
                }
            }
            // read viewModel.ItemViewVM.ContentLocked
            itemViewVMContentLocked = itemViewVM != null ? itemViewVM.getContentLocked() : null;
            // Runs on every pass through this block, so switching view models moves observation of
            // slot 0 to the new item's ContentLocked LiveData; a null LiveData drops the observer.
            updateLiveDataRegistration(0, itemViewVMContentLocked);
            // read viewModel.ItemViewVM.ContentLocked.getValue()
            itemViewVMContentLockedGet = (itemViewVMContentLocked != null ? itemViewVMContentLocked.getValue() : null);
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.ItemViewVM.ContentLocked.getValue())
            androidDatabindingViewDataBindingSafeUnboxItemViewVMContentLockedGet = ViewDataBinding.safeUnbox(itemViewVMContentLockedGet);
            // safeUnbox turned a null Boolean into false above. So a missing view model, item,
            // LiveData or value hides the lock icon with GONE.
            if ((dirtyFlags & 0x7L) != 0) {
                if (androidDatabindingViewDataBindingSafeUnboxItemViewVMContentLockedGet) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.ItemViewVM.ContentLocked.getValue()) ? View.VISIBLE : View.GONE
            ltAndroidDatabindingViewDataBindingSafeUnboxItemViewVMContentLockedGetViewVISIBLEViewGONE = ((androidDatabindingViewDataBindingSafeUnboxItemViewVMContentLockedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Value bindings. Missing data reaches the adapters as null, and the subtitle is shown
        // only when SubTitleVisible is true.
        if ((dirtyFlags & 0x6L) != 0) {

            // Loads ImageUrl into the art view and passes DefaultImageRes as the third argument;
            // all other options are null.
            images.ImageBindingAdapter.setImageUrl(this.imgVwArt, itemViewVMImageUrl, null, itemViewVMDefaultImageRes, null, null, null, null, null, null, null);
            // The lock icon and the next-arrow icon are tinted from the same primary colour
            // string.
            com.renvolia.framework.mvvvm.view.ImageViewBindingsKt.setImageIconColor(this.imgVwLockIcon, itemViewVMPrimaryColorColor);
            com.renvolia.framework.mvvvm.view.ImageViewBindingsKt.setImageIconColor(this.imgVwNextIndicator, itemViewVMPrimaryColorColor);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.listDivider, itemViewVMStyleListSeparatorColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwSubTitle, itemViewVMSubTitle);
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwSubTitle, itemViewVMStyleListDescriptionFontSize);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwSubTitle, itemViewVMStyleListDescriptionTextColor);
            this.txtVwSubTitle.setVisibility(ltItemViewVMSubTitleVisibleViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitle, itemViewVMTitle);
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwTitle, itemViewVMStyleListTitleFontSize);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwTitle, itemViewVMStyleListTitleTextColor);
        }
        // Only the 0x4 pass reaches here, so the click listener and rounding are applied once per
        // invalidation, not on each view model change.
        if ((dirtyFlags & 0x4L) != 0) {

            app.image3.ViewExtensionsKt.setRoundedCorners(this.imgVwArt, true, null, null, null);
            this.lytWrapper.setOnClickListener(contentClickListener);
        }
        // Lock visibility uses the widest mask, because a ContentLocked change (0x1) alone must
        // update it even when nothing else is rebound.
        if ((dirtyFlags & 0x7L) != 0) {

            this.imgVwLockIcon.setVisibility(ltAndroidDatabindingViewDataBindingSafeUnboxItemViewVMContentLockedGetViewVISIBLEViewGONE);
        }
    }
}
