/*
 * Fills one social post card from a VeltaRioSocialItemVM and forwards a tap on the card to its
 * onItemSelected. There are no observable fields, so only setViewModel (bit 1) and invalidateAll
 * (bit 2) set mDirtyFlags. executeBindings reads and clears those bits in one pass: either bit
 * makes it write every text, colour, font size and image value, and only bit 2 attaches the click
 * listener and rounded corners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.framework.mvvvm.view.TextViewBindingsKt;
import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.ViewIds;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.social.VeltaRioSocialItemVM;
import com.renvolia.templateapp.viewmodel.adapter.social.SocialItemVM;
import listeners.BindingClickListener;

public class HomeVeltaRioSocialItemViewBinding extends VeltaRioSocialItemBinding implements BindingClickListener.ClickCallback {

    /**
     * No included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions; mapBindings places them at indexes 6 and 7
     * so the superclass can hold the wrapper and title layouts.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout rootLayout;
    /**
     * Slot 1 of the bindings array; it is the tap target and also takes the secondary background
     * colour and rounded corners.
     */
    @NonNull
    private final FrameLayout clickableLayout;
    @NonNull
    private final View.OnClickListener itemClickListener;
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 2.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.lytSocialWrapper, 6);
        sViewsWithIds.put(ViewIds.lytTitle, 7);
    }

    public HomeVeltaRioSocialItemViewBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // An 8-slot array: indexes 0 to 5 come from tagged views and 6 to 7 from the id table
        // above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private HomeVeltaRioSocialItemViewBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // Zero observable slots, so no LiveData is ever registered; each cast must match the view
        // type at its index, or construction fails.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (RelativeLayout) bindings[6]
                , (LinearLayout) bindings[7]
                , (AimTextView) bindings[5]
                , (AimTextView) bindings[3]
                , (AimTextView) bindings[4]
        );
        this.imgVwArt.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clickableLayout = (FrameLayout) bindings[1];
        this.clickableLayout.setTag(null);
        this.txtVwSubTitle.setTag(null);
        this.txtVwTitle.setTag(null);
        this.txtVwTitleTime.setTag(null);
        this.setRootTag(root);
        // listeners
        this.itemClickListener = new BindingClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, @NonNull final View callbackArg0) {
        final VeltaRioSocialItemVM viewModelVM = this.viewModel;
        final boolean viewModelJavaLangObjectNull = viewModelVM != null;
        if (!viewModelJavaLangObjectNull) {
            return;
        }
        viewModelVM.onItemSelected();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags under the lock keeps a setViewModel that arrives mid-pass
        // as fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        @Nullable String viewModelTitle;
        @Nullable Float viewModelSocialItemVMStyleSocialBodyFontSize;
        @Nullable Float viewModelSocialItemVMStyleSocialTitleFontSize;
        @Nullable String viewModelSocialItemVMStyleSocialBodyTextColor;
        @Nullable String viewModelSocialItemVMStyleListDetailTextColor;
        @Nullable String viewModelSocialItemVMStyleSecondaryBackgroundColor;
        @Nullable String viewModelSubTitle;
        @Nullable String viewModelSocialItemVMImageUrl;
        @Nullable String viewModelSocialItemVMStyleSocialTitleTextColor;
        @Nullable String viewModelTime;
        boolean viewModelSocialItemVMImageUrlJavaLangObjectNull;

        // 3 is view model replaced (1) plus full refresh (2); with no observables, every value
        // below is read again on either bit.
        if ((dirtyFlags & 3L) != 0) {
            final VeltaRioSocialItemVM viewModel = this.viewModel;
            final boolean viewModelJavaLangObjectNull = viewModel != null;
            final SocialItemVM viewModelSocialItemVM;
            if (viewModelJavaLangObjectNull) {
                viewModelTime = viewModel.getTime();
                viewModelSubTitle = viewModel.getSubTitle();
                viewModelSocialItemVM = viewModel.getSocialItemVM();
                viewModelTitle = viewModel.getTitle();
            } else {
                viewModelTitle = null;
                viewModelTime = null;
                viewModelSubTitle = null;
                viewModelSocialItemVM = null;
            }

            final Styles.Style viewModelSocialItemVMStyle;
            if (viewModelSocialItemVM != null) {
                viewModelSocialItemVMStyle = viewModelSocialItemVM.getStyle();
                viewModelSocialItemVMImageUrl = viewModelSocialItemVM.getImageUrl();
            } else {
                viewModelSocialItemVMImageUrl = null;
                viewModelSocialItemVMStyle = null;
            }
            // A missing style leaves every colour and size null, and those nulls are still passed
            // to the setters below.
            if (viewModelSocialItemVMStyle != null) {
                viewModelSocialItemVMStyleSocialBodyFontSize = viewModelSocialItemVMStyle.getSocialBodyFontSize();
                viewModelSocialItemVMStyleSocialTitleFontSize = viewModelSocialItemVMStyle.getSocialTitleFontSize();
                viewModelSocialItemVMStyleSocialBodyTextColor = viewModelSocialItemVMStyle.getSocialBodyTextColor();
                viewModelSocialItemVMStyleListDetailTextColor = viewModelSocialItemVMStyle.getListDetailTextColor();
                viewModelSocialItemVMStyleSecondaryBackgroundColor = viewModelSocialItemVMStyle.getSecondaryBackgroundColor();
                viewModelSocialItemVMStyleSocialTitleTextColor = viewModelSocialItemVMStyle.getSocialTitleTextColor();
            } else {
                viewModelSocialItemVMStyleSocialTitleTextColor = null;
                viewModelSocialItemVMStyleSocialBodyFontSize = null;
                viewModelSocialItemVMStyleSocialTitleFontSize = null;
                viewModelSocialItemVMStyleSocialBodyTextColor = null;
                viewModelSocialItemVMStyleListDetailTextColor = null;
                viewModelSocialItemVMStyleSecondaryBackgroundColor = null;
            }
            // the artwork is hidden when the item has no image
            viewModelSocialItemVMImageUrlJavaLangObjectNull = viewModelSocialItemVMImageUrl == null;
            if ((dirtyFlags & 3L) != 0) {
                if (viewModelSocialItemVMImageUrlJavaLangObjectNull) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
        } else {
            viewModelTitle = null;
            viewModelSocialItemVMStyleSocialTitleTextColor = null;
            viewModelSocialItemVMStyleSocialBodyTextColor = null;
            viewModelTime = null;
            viewModelSubTitle = null;
            viewModelSocialItemVMStyleSocialTitleFontSize = null;
            viewModelSocialItemVMImageUrl = null;
            viewModelSocialItemVMStyleSocialBodyFontSize = null;
            viewModelSocialItemVMStyleListDetailTextColor = null;
            viewModelSocialItemVMStyleSecondaryBackgroundColor = null;
            viewModelSocialItemVMImageUrlJavaLangObjectNull = false;
        }
        if ((dirtyFlags & 3L) != 0) {
            if (viewModelSocialItemVMImageUrlJavaLangObjectNull) {
                this.imgVwArt.setVisibility(View.GONE);
            } else {
                this.imgVwArt.setVisibility(View.VISIBLE);
            }
            // Called even when the URL is null and the view is hidden; the other nine optional
            // arguments are always null.
            images.ImageBindingAdapter.setImageUrl(this.imgVwArt, viewModelSocialItemVMImageUrl, null, null, null, null, null, null, null, null, null);
            // The card background uses the style's secondary background colour.
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.clickableLayout, viewModelSocialItemVMStyleSecondaryBackgroundColor);
            TextViewBindingAdapter.setText(this.txtVwSubTitle, viewModelSubTitle);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwSubTitle, viewModelSocialItemVMStyleSocialBodyTextColor);
            TextViewBindingsKt.setTextSizeSP(this.txtVwSubTitle, viewModelSocialItemVMStyleSocialBodyFontSize);
            TextViewBindingAdapter.setText(this.txtVwTitle, viewModelTitle);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwTitle, viewModelSocialItemVMStyleSocialTitleTextColor);
            TextViewBindingsKt.setTextSizeSP(this.txtVwTitle, viewModelSocialItemVMStyleSocialTitleFontSize);
            TextViewBindingAdapter.setText(this.txtVwTitleTime, viewModelTime);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwTitleTime, viewModelSocialItemVMStyleListDetailTextColor);
            // The time line uses the list-detail colour but the title's font size, so it scales
            // with the title rather than the body.
            TextViewBindingsKt.setTextSizeSP(this.txtVwTitleTime, viewModelSocialItemVMStyleSocialTitleFontSize);
        }
        // Only the full-refresh bit attaches the click listener and rounded corners, so they are
        // set once after invalidateAll and not again when the view model is replaced.
        if ((dirtyFlags & 2L) != 0) {
            this.clickableLayout.setOnClickListener(this.itemClickListener);
            app.image3.ViewExtensionsKt.setRoundedCorners(this.clickableLayout, true, null, null, null);
        }
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of OR-ing; bit 2 is inside the content mask 3 as well, so any pending
        // bit 1 work is still done.
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((VeltaRioSocialItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable final VeltaRioSocialItemVM value) {
        this.viewModel = value;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
