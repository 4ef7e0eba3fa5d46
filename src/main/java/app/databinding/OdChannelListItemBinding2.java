/*
 * Binds one on-demand channel row to its ODChannelListItemViewVM. setViewModel, the observed
 * contentLocked LiveData and invalidateAll each set their own bit in mDirtyFlags and ask for a
 * rebind. executeBindings then takes and clears those bits under the object lock and writes only
 * the view values the set bits affect. Title, subtitle, artwork, colours and font sizes follow the
 * item view model and its style, the lock icon follows contentLocked, and a tap on the image frame
 * calls onSelected on the row view model.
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
import androidx.lifecycle.MutableLiveData;

import listeners.BindingClickListener;
import app.theme.PrimaryColor;
import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.templateapp.BR;
import com.renvolia.templateapp.ViewIds;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.od.odchannelitem.ODChannelItemViewVM;
import com.renvolia.templateapp.viewmodel.adapter.od.odchannelitem.ODChannelListItemViewVM;

public class OdChannelListItemBinding2 extends OdChannelListItemBinding implements BindingClickListener.ClickCallback {

    /**
     * No included layouts, so mapBindings only needs the id table below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Puts the row wrapper's view id at slot 8 of the nine-slot bindings array; slots 0 to 7
        // are filled by mapBindings without an id entry.
        sViewsWithIds.put(ViewIds.lytOnDemandRowWrapper, 8);
    }

    // 0x1: contentLocked changed, 0x2: viewModel changed, 0x4: full rebind
    private long mDirtyFlags = -1;
    /**
     * These three frames (slots 0, 1 and 2) are not passed to the parent constructor, so this
     * class keeps them itself.
     */
    private final FrameLayout wrapperFrame;
    private final FrameLayout lytImageFrame;
    private final AIMAspectRatioFrameLayout imageAspectFrame;

    /**
     * Built once in the constructor with this binding as its ClickCallback, and attached to the
     * image frame only on a full rebind.
     */
    private final android.view.View.OnClickListener mCallback;

    public OdChannelListItemBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private OdChannelListItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only slot 0, the contentLocked LiveData, is
        // ever registered.
        super(bindingComponent, root, 1, (android.widget.ImageView) bindings[3],
                (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[4], (android.widget.LinearLayout) bindings[8],
                (android.widget.LinearLayout) bindings[5], (com.renvolia.framework.mvvvm.view.AimTextView) bindings[7],
                (com.renvolia.framework.mvvvm.view.AimTextView) bindings[6]);
        this.imgVwArt.setTag(null);
        this.imgVwLockIcon.setTag(null);
        this.lytTrackInfoWrapper.setTag(null);
        this.wrapperFrame = (FrameLayout) bindings[0];
        this.wrapperFrame.setTag(null);
        this.lytImageFrame = (FrameLayout) bindings[1];
        this.lytImageFrame.setTag(null);
        this.imageAspectFrame = (AIMAspectRatioFrameLayout) bindings[2];
        this.imageAspectFrame.setTag(null);
        this.txtVwSubTitle.setTag(null);
        this.txtVwTitle.setTag(null);
        // Tags on the bound views are cleared once mapBindings has located them, and setRootTag
        // records this binding on the root.
        setRootTag(root);
        // listeners
        mCallback = new BindingClickListener(this, 1);
        // The field initialiser left every bit set; invalidateAll narrows that to the full-rebind
        // bit 0x4 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: any pending partial bits can be dropped because a 0x4 pass
            // passes every mask and recomputes everything.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel is accepted; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ODChannelListItemViewVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ODChannelListItemViewVM ViewModel) {
        // Null is allowed: the next pass then shows empty text, hides the subtitle and lock icon,
        // clears the background and drops the contentLocked observer.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one registered for contentLocked in executeBindings; any other slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeContentLocked((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentLocked(MutableLiveData<Boolean> contentLocked, int fieldId) {
        // Only a whole-value change (BR._all) sets bit 0x1; other field ids return false and leave
        // the flags alone.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags under the lock means a change arriving during this pass
            // sets fresh bits for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ODChannelListItemViewVM viewModel = this.viewModel;
        boolean itemViewVMStyleTypeDark = false;
        Styles.Style itemViewVMStyle = null;
        String imageIconColor = null;
        String textColor = null;
        String itemViewVMTitle = null;
        String itemViewVMImageUrl = null;
        int subTitleVisibility = 0;
        String subTitle = null;
        Float itemViewVMListDescriptionFontSize = null;
        Float itemViewVMListTitleFontSize = null;
        String itemViewVMStyleTrackTitleTextColorInverse = null;
        Integer itemViewVMDefaultImageRes = null;
        int lockIconVisibility = 0;

        // Mask 0x7 covers contentLocked, viewModel and full rebind, so every change source reaches
        // the lock-icon code below.
        if ((dirtyFlags & 0x7L) != 0) {
            ODChannelItemViewVM itemViewVM = (viewModel != null) ? viewModel.getItemViewVM() : null;

            // Mask 0x6 skips this block when only contentLocked changed (flags 0x1); the text,
            // image and colour values then stay null but are not written, because the write block
            // below uses the same mask.
            if ((dirtyFlags & 0x6L) != 0) {
                PrimaryColor itemViewVMPrimaryColor = null;
                boolean itemViewVMSubTitleVisible = false;
                if (itemViewVM != null) {
                    itemViewVMDefaultImageRes = itemViewVM.getDefaultImageRes();
                    itemViewVMPrimaryColor = itemViewVM.getPrimaryColor();
                    itemViewVMStyle = itemViewVM.getStyle();
                    itemViewVMTitle = itemViewVM.getTitle();
                    itemViewVMImageUrl = itemViewVM.getImageUrl();
                    itemViewVMSubTitleVisible = itemViewVM.getSubTitleVisible();
                    subTitle = itemViewVM.getSubTitle();
                }
                // Bits 0x10 and 0x8 record which subtitle branch was taken; the visibility itself
                // comes from subTitleVisibility below.
                if (itemViewVMSubTitleVisible) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }

                imageIconColor = (itemViewVMPrimaryColor != null) ? itemViewVMPrimaryColor.getColor() : null;

                Styles.StyleType itemViewVMStyleType = null;
                if (itemViewVMStyle != null) {
                    textColor = itemViewVMStyle.getTrackArtistTextColor();
                    itemViewVMListDescriptionFontSize = itemViewVMStyle.getListDescriptionFontSize();
                    itemViewVMStyleType = itemViewVMStyle.getType();
                    itemViewVMListTitleFontSize = itemViewVMStyle.getListTitleFontSize();
                    itemViewVMStyleTrackTitleTextColorInverse = itemViewVMStyle.getTrackTitleTextColorInverse();
                }

                subTitleVisibility = ((itemViewVMSubTitleVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // Any other style type, including a null type or a null style, counts as not dark.
                itemViewVMStyleTypeDark = (itemViewVMStyleType) == (Styles.StyleType.DARK);
                // 0x100: dark style, secondary background; 0x80: primary background
                if (itemViewVMStyleTypeDark) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }

            // Registered on every pass that gets here, so a new item view model moves the observer
            // to its own contentLocked, and a null one removes it.
            LiveData<Boolean> contentLocked = (itemViewVM != null) ? itemViewVM.getContentLocked() : null;
            updateLiveDataRegistration(0, contentLocked);
            // safeUnbox turns a missing value into false, so a LiveData without a value leaves the
            // row unlocked and the icon GONE.
            boolean contentLockedGet = ViewDataBinding.safeUnbox((contentLocked != null) ? contentLocked.getValue() : null);
            if (contentLockedGet) {
                dirtyFlags |= 0x40L;
            }
            else {
                dirtyFlags |= 0x20L;
            }
            // the lock icon is only shown while the content is locked
            lockIconVisibility = ((contentLockedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Only the background colour of the chosen branch is read. Example: a DARK style sets
        // 0x100, so the secondary colour is fetched, the primary stays null and
        // trackInfoBackgroundColor takes the secondary; any other type sets 0x80 and the reverse
        // happens.
        String secondaryBackgroundColor = ((dirtyFlags & 0x100L) != 0 && itemViewVMStyle != null) ? itemViewVMStyle.getSecondaryBackgroundColor() : null;
        String primaryBackgroundColor = ((dirtyFlags & 0x80L) != 0 && itemViewVMStyle != null) ? itemViewVMStyle.getPrimaryBackgroundColor() : null;
        String trackInfoBackgroundColor = null;
        if ((dirtyFlags & 0x6L) != 0) {
            trackInfoBackgroundColor = (itemViewVMStyleTypeDark) ? (secondaryBackgroundColor) : (primaryBackgroundColor);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // Every value derived in the 0x6 block is written together, so a view model change
            // rewrites the whole row and passes null for anything the item view model lacks.
            images.ImageBindingAdapter.setImageUrl(this.imgVwArt, itemViewVMImageUrl, null, itemViewVMDefaultImageRes, null, null, null, null, null, null, null);
            com.renvolia.framework.mvvvm.view.ImageViewBindingsKt.setImageIconColor(this.imgVwLockIcon, imageIconColor);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.lytTrackInfoWrapper, trackInfoBackgroundColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwSubTitle, subTitle);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwSubTitle, itemViewVMStyleTrackTitleTextColorInverse);
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwSubTitle, itemViewVMListDescriptionFontSize);
            this.txtVwSubTitle.setVisibility(subTitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitle, itemViewVMTitle);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwTitle, textColor);
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwTitle, itemViewVMListTitleFontSize);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for every change source, including a lone contentLocked update that skips the
            // block above.
            this.imgVwLockIcon.setVisibility(lockIconVisibility);
        }

        // Applied only on a full rebind: the click listener, rounded image corners and the 1.0
        // aspect ratio do not depend on the view model.
        if ((dirtyFlags & 0x4L) != 0) {
            this.lytImageFrame.setOnClickListener(mCallback);
            app.image3.ViewExtensionsKt.setRoundedCorners(this.lytImageFrame, true, null, null, null);
            this.imageAspectFrame.setAspectRatio(1.0f);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        ODChannelListItemViewVM viewModel = this.viewModel;
        boolean viewModelNull = (viewModel) != (null);
        if (viewModelNull) {
            viewModel.onSelected();
        }
    }
}
