/*
 * Binds one news item tile: an image with a lock icon, a title strip and a clickable frame. Values
 * come from the item view model's NewsItemVM. Its locked flag, a LiveData observed as local field
 * 0, drives the lock icon's visibility; its style, primary colour, feed and item drive the image,
 * icon tint, strip background and title text, colour and size. A click on the frame goes through
 * BindingClickListener to _internalCallbackOnClick, which calls onItemSelected. Dirty bits are 0x1
 * locked value changed, 0x2 view model replaced, 0x4 full invalidation; 0x8 to 0x100 record which
 * side of each conditional was taken.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.feed.FeedItem;
import listeners.BindingClickListener;
import app.theme.PrimaryColor;

import com.renvolia.framework.mvvvm.ViewExtensionsKt;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.framework.mvvvm.view.ImageViewBindingsKt;
import com.renvolia.framework.mvvvm.view.TextViewBindingsKt;
import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.ViewIds;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.news.VeltaRioNewsItemVM;
import com.renvolia.templateapp.viewmodel.adapter.news.NewsItemVM;

public class HomeVeltaRioNewsItemViewThemeThreeBinding extends HomeVeltaRioNewsItemBinding implements BindingClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The view with id lytImageWrapper fills slot 6 of the seven-slot array; the other slots
        // come from binding tags.
        sViewsWithIds.put(ViewIds.lytImageWrapper, 6);
    }
    // views
    @NonNull
    private final FrameLayout clickableLayout;
    @NonNull
    private final FrameLayout imageWrapper;
    // variables
    @Nullable
    private final View.OnClickListener clickListener;
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x4 before any pass.
     */
    private long mDirtyFlags = -1;

    public HomeVeltaRioNewsItemViewThemeThreeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HomeVeltaRioNewsItemViewThemeThreeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class that this binding observes one field, the locked LiveData
        // registered under local id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (AIMImageView) bindings[3]
            , (RelativeLayout) bindings[6]
            , (LinearLayout) bindings[4]
            , (AimTextView) bindings[5]
            );
        this.imgVwArt.setTag(null);
        this.imgVwLockIcon.setTag(null);
        this.lytTitleWrapper.setTag(null);
        this.imageWrapper = (FrameLayout) bindings[0];
        this.imageWrapper.setTag(null);
        this.clickableLayout = (FrameLayout) bindings[1];
        this.clickableLayout.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);

        // The listener is built once with source id 1, which is passed back to
        // _internalCallbackOnClick; it is attached to the frame only in a full-invalidation pass.
        this.clickListener = new BindingClickListener(this, 1);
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
        VeltaRioNewsItemVM viewModel = this.viewModel;
        NewsItemVM viewModelNewsItemVM = null;
        // observed fields
        LiveData<java.lang.Boolean> viewModelNewsItemVMContentLocked = null;
        java.lang.Boolean viewModelNewsItemVMContentLockedGetValue = null;
        boolean viewModelNewsItemVMContentLockedSafeUnbox = false;
        int viewModelNewsItemVMContentLockedViewVISIBLEViewGONE = 0;
        PrimaryColor viewModelNewsItemVMPrimaryColor = null;
        java.lang.String viewModelNewsItemVMPrimaryColorColor = null;
        Styles.Style viewModelNewsItemVMStyle = null;
        Styles.StyleType viewModelNewsItemVMStyleType = null;
        boolean viewModelNewsItemVMStyleTypeDARK = false;
        java.lang.Float viewModelStyleRssTitleFontSize = null;
        java.lang.String viewModelStyleRssTitleTextColor = null;
        java.lang.String viewModelStylePrimaryBackgroundColor = null;
        java.lang.String viewModelStyleSecondaryBackgroundColor = null;
        java.lang.String viewModelNewsItemVMStyleTypeDARKSecondaryBackgroundColorPrimaryBackgroundColor = null;
        Startup.Station.Feed viewModelNewsItemVMFeed = null;
        java.lang.String viewModelFeedThumbnailImageUrl = null;
        java.lang.Integer viewModelNewsItemVMDefaultImageRes = null;
        FeedItem viewModelItem = null;
        java.lang.String viewModelItemTitle = null;
        java.lang.String viewModelItemThumbnailUrl = null;
        boolean viewModelItemThumbnailUrlNull = false;
        java.lang.String viewModelItemImageUrl = null;
        java.lang.String viewModelItemThumbnailUrlNullImageUrlThumbnailUrl = null;

        // The locked state is recomputed for every dirty bit, since a new view model, a new locked
        // value or a full invalidation can each change it.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.newsItemVM
                    viewModelNewsItemVM = viewModel.getNewsItemVM();
                }


                if (viewModelNewsItemVM != null) {
                    // read viewModel.newsItemVM.contentLocked
                    viewModelNewsItemVMContentLocked = viewModelNewsItemVM.getContentLocked();
                }
                // Registers the current LiveData under id 0 in place of any earlier one, so its
                // later changes arrive in onFieldChange; a null LiveData removes the registration.
                updateLiveDataRegistration(0, viewModelNewsItemVMContentLocked);


                if (viewModelNewsItemVMContentLocked != null) {
                    // read viewModel.newsItemVM.contentLocked.getValue()
                    viewModelNewsItemVMContentLockedGetValue = viewModelNewsItemVMContentLocked.getValue();
                }


                // safeUnbox turns a null or unset value into false, so an item whose locked state
                // is unknown shows no lock icon.
                viewModelNewsItemVMContentLockedSafeUnbox = ViewDataBinding.safeUnbox(viewModelNewsItemVMContentLockedGetValue);
                // Bits 0x100 (locked) and 0x80 (unlocked) record which branch the visibility
                // choice takes.
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelNewsItemVMContentLockedSafeUnbox) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // the lock icon is only shown while the content is locked
                viewModelNewsItemVMContentLockedViewVISIBLEViewGONE = ((viewModelNewsItemVMContentLockedSafeUnbox) ? (View.VISIBLE) : (View.GONE));

                // Everything else depends only on the view model, so a locked-value change alone
                // (0x1) skips this block and leaves the image, colours and title as they were.
                if ((dirtyFlags & 0x6L) != 0) {


                        if (viewModelNewsItemVM != null) {
                            // read viewModel.newsItemVM.primaryColor
                            viewModelNewsItemVMPrimaryColor = viewModelNewsItemVM.getPrimaryColor();
                            // read viewModel.newsItemVM.style
                            viewModelNewsItemVMStyle = viewModelNewsItemVM.getStyle();
                            // read viewModel.newsItemVM.feed
                            viewModelNewsItemVMFeed = viewModelNewsItemVM.getFeed();
                            // read viewModel.newsItemVM.defaultImageRes
                            viewModelNewsItemVMDefaultImageRes = viewModelNewsItemVM.getDefaultImageRes();
                            // read viewModel.newsItemVM.item
                            viewModelItem = viewModelNewsItemVM.getItem();
                        }


                        // Each nested read is null-guarded; a missing colour, style, feed or item
                        // leaves the derived values null, and the comparisons below then come out
                        // false for DARK and true for a null thumbnail.
                        if (viewModelNewsItemVMPrimaryColor != null) {
                            // read viewModel.newsItemVM.primaryColor.color
                            viewModelNewsItemVMPrimaryColorColor = viewModelNewsItemVMPrimaryColor.getColor();
                        }
                        if (viewModelNewsItemVMStyle != null) {
                            // read viewModel.newsItemVM.style.type
                            viewModelNewsItemVMStyleType = viewModelNewsItemVMStyle.getType();
                            // read viewModel.newsItemVM.style.rssTitleFontSize
                            viewModelStyleRssTitleFontSize = viewModelNewsItemVMStyle.getRssTitleFontSize();
                            // read viewModel.newsItemVM.style.rssTitleTextColor
                            viewModelStyleRssTitleTextColor = viewModelNewsItemVMStyle.getRssTitleTextColor();
                        }
                        if (viewModelNewsItemVMFeed != null) {
                            // read viewModel.newsItemVM.feed.thumbnailImageUrl
                            viewModelFeedThumbnailImageUrl = viewModelNewsItemVMFeed.getThumbnailImageUrl();
                        }
                        if (viewModelItem != null) {
                            // read viewModel.newsItemVM.item.title
                            viewModelItemTitle = viewModelItem.getTitle();
                            // read viewModel.newsItemVM.item.thumbnailUrl
                            viewModelItemThumbnailUrl = viewModelItem.getThumbnailUrl();
                        }


                        // read (viewModel.newsItemVM.style.type) == (DARK)
                        viewModelNewsItemVMStyleTypeDARK = (viewModelNewsItemVMStyleType) == (Styles.StyleType.DARK);
                        // read viewModel.newsItemVM.item.thumbnailUrl == null
                        viewModelItemThumbnailUrlNull = (viewModelItemThumbnailUrl) == (null);
                        // The DARK test picks bit 0x40 for the secondary background or 0x20 for
                        // the primary one, so only the chosen colour is read below.
                        if((dirtyFlags & 0x6L) != 0) {
                            if(viewModelNewsItemVMStyleTypeDARK) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }
                        // A null thumbnail sets 0x10, the only case in which the item's full image
                        // URL is read; otherwise 0x8 is set.
                        if((dirtyFlags & 0x6L) != 0) {
                            if(viewModelItemThumbnailUrlNull) {
                                    dirtyFlags |= 0x10L;
                            }
                            else {
                                    dirtyFlags |= 0x8L;
                            }
                        }
                }
        }
        // Example: an item whose thumbnailUrl is null sets 0x10, so getImageUrl is read here and
        // used as the image; with a thumbnail, 0x10 is clear and the image URL stays null.
        if ((dirtyFlags & 0x10L) != 0) {
                if (viewModelItem != null) {
                    // read viewModel.newsItemVM.item.imageUrl
                    viewModelItemImageUrl = viewModelItem.getImageUrl();
                }
        }
        if ((dirtyFlags & 0x40L) != 0) {
                if (viewModelNewsItemVMStyle != null) {
                    // read viewModel.newsItemVM.style.secondaryBackgroundColor
                    viewModelStyleSecondaryBackgroundColor = viewModelNewsItemVMStyle.getSecondaryBackgroundColor();
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {
                if (viewModelNewsItemVMStyle != null) {
                    // read viewModel.newsItemVM.style.primaryBackgroundColor
                    viewModelStylePrimaryBackgroundColor = viewModelNewsItemVMStyle.getPrimaryBackgroundColor();
                }
        }
        // Combines the branch results: a DARK style gives the strip the secondary background, any
        // other style the primary one, and a null style yields null either way.
        if ((dirtyFlags & 0x6L) != 0) {
                // items without a thumbnail fall back to their full image
                viewModelItemThumbnailUrlNullImageUrlThumbnailUrl = ((viewModelItemThumbnailUrlNull) ? (viewModelItemImageUrl) : (viewModelItemThumbnailUrl));
                // read (viewModel.newsItemVM.style.type) == (DARK) ? viewModel.newsItemVM.style.secondaryBackgroundColor : viewModel.newsItemVM.style.primaryBackgroundColor
                viewModelNewsItemVMStyleTypeDARKSecondaryBackgroundColorPrimaryBackgroundColor = ((viewModelNewsItemVMStyleTypeDARK) ? (viewModelStyleSecondaryBackgroundColor) : (viewModelStylePrimaryBackgroundColor));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The feed's thumbnail URL and the default image resource are passed alongside the
            // chosen item image; the trailing arguments are left null.
            images.ImageBindingAdapter.setImageUrl(this.imgVwArt, viewModelItemThumbnailUrlNullImageUrlThumbnailUrl, viewModelFeedThumbnailImageUrl, viewModelNewsItemVMDefaultImageRes, null, null, null, null, null, null, null);
            ImageViewBindingsKt.setImageIconColor(this.imgVwLockIcon, viewModelNewsItemVMPrimaryColorColor);
            ViewExtensionsKt.setBackgroundColor(this.lytTitleWrapper, viewModelNewsItemVMStyleTypeDARKSecondaryBackgroundColorPrimaryBackgroundColor);
            TextViewBindingAdapter.setText(this.txtVwTitle, viewModelItemTitle);
            ViewExtensionsKt.setTextColor(this.txtVwTitle, viewModelStyleRssTitleTextColor);
            TextViewBindingsKt.setTextSizeSP(this.txtVwTitle, viewModelStyleRssTitleFontSize);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Visibility is applied for any dirty bit, including a locked-value change delivered
            // through onFieldChange.
            this.imgVwLockIcon.setVisibility(viewModelNewsItemVMContentLockedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The click listener and rounded corners are applied only under 0x4, that is on
            // construction or a later invalidateAll, since neither depends on the view model.
            this.clickableLayout.setOnClickListener(this.clickListener);
            app.image3.ViewExtensionsKt.setRoundedCorners(this.clickableLayout, java.lang.Boolean.TRUE, null, null, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.news.VeltaRioNewsItemVM viewModel = this.viewModel;


        // The view model is read at click time, so a click after setViewModel reaches the new one
        // and a click with no view model does nothing; sourceId and the clicked view are not used.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onItemSelected();
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x4, which passes the 0x7 and 0x6 masks and the 0x4 test,
                // so a full pass rebinds every view and re-attaches the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.news.VeltaRioNewsItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.news.VeltaRioNewsItemVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 passes the 0x7 and 0x6 masks but not the 0x4 test, so a new view model
            // refreshes every value without re-attaching the listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    @MainThread
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the locked LiveData registered in executeBindings; other ids report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onLockedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only the whole-value change id _all is handled; any other field id returns false.
     */
    private boolean onLockedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNewsItemVMContentLocked, int fieldId) {
        switch (fieldId) {
            // Any change of the LiveData marks bit 0x1; returning true makes the base class
            // request a rebind, in which only the lock visibility is recomputed.
            case BindingIds._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
}
