/*
 * Binds an item view model to a layout of seven views: a clickable rounded art wrapper, an artwork
 * image, a lock icon, and a title inside an info panel. Three events each set a bit in mDirtyFlags
 * and request a rebind: setting the view model, a change in its youTubeItemVM's contentLocked
 * LiveData, or a full invalidation. executeBindings takes and clears those bits under the lock and
 * updates only the views those bits cover. The item's style object supplies the title's color and
 * size and the panel's background, and a click on the wrapper reaches onItemSelected through
 * mCallback.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.ImageViewBindingsKt;
import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.ViewIds;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.youtube.VeltaRioYouTubeItemVM;
import images.ImageBindingAdapter;
import listeners.BindingClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.theme.PrimaryColor;
import app.resources2.YouTubeFeedItem;

public class HomeVeltaRioYtItemViewThemeOneBinding extends HomeVeltaRioYouTubeItemBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The view with id ViewIds.lytArtWrapper is looked up by id, not by tag, and mapBindings
        // stores it at index 6 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.lytArtWrapper, 6);
    }

    /**
     * The layout root at index 0 is used only in the constructor, to clear its tag.
     */
    @NonNull
    private final FrameLayout mOldLytRssInfoWrapper;
    /**
     * The view at index 1, not the one at index 6 handed to the superclass, receives the click
     * listener and rounded corners.
     */
    @NonNull
    private final FrameLayout mLytArtWrapper;
    @NonNull
    private final View.OnClickListener mCallback;
    /**
     * Bit 1 means contentLocked changed, bit 2 a new view model, and bit 4 a full invalidation.
     * The -1 start is replaced by 4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public HomeVeltaRioYtItemViewThemeOneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 7 views, found by tag and, for index 6, by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * The field is read once into a local so the null check and the call see the same object; with
     * no view model a click is ignored and sourceId is not consulted.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        VeltaRioYouTubeItemVM viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onItemSelected();
        }
    }

    /**
     * Stays true from construction or any change until executeBindings clears mDirtyFlags.
     */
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock the setters use, so a bit set mid-pass is
        // kept for another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxViewModelContentLocked0 = 0;
        com.renvolia.templateapp.core.startup.Startup.Station.Feed feed = null;
        YouTubeFeedItem item = null;
        java.lang.String feedThumbnailImageUrl = null;
        PrimaryColor primaryColor = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxViewModelContentLocked = null;
        java.lang.Boolean viewModelContentLocked = null;
        java.lang.String itemTitle = null;
        com.renvolia.templateapp.viewmodel.adapter.youtube.YouTubeItemVM viewModel3 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelContentLocked1 = null;
        java.lang.String primaryColorColor = null;
        java.lang.Float viewModelStyleRssTitleFontSize1 = null;
        java.lang.String viewModelStyleRssTitleTextColor = null;
        java.lang.String itemThumbnailUrl = null;
        com.renvolia.templateapp.core.styles.Styles.Style viewModelStyle1 = null;
        java.lang.String viewModelStyleSecondaryBackgroundColor = null;
        // localize variables for thread safety
        // viewModel
        VeltaRioYouTubeItemVM viewModel = this.viewModel;

        // Every source bit is in mask 7, so the lock state is recomputed on any change.
        // viewModel3, fetched only here, is reused by the mask-6 block, which is safe because bits
        // 2 and 4 also pass mask 7.
        if ((dirtyFlags & 7L) != 0) {


            if (viewModel != null) {
                // read viewModel.youTubeItemVM
                viewModel3 = viewModel.getYouTubeItemVM();
            }


            if (viewModel3 != null) {
                // read viewModel.youTubeItemVM.contentLocked
                viewModelContentLocked1 = viewModel3.getContentLocked();
            }
            // Observer slot 0 follows whichever LiveData is current, and receives null when the
            // view model or youTubeItemVM is missing; changes arrive in onFieldChange as
            // localFieldId 0.
            updateLiveDataRegistration(0, viewModelContentLocked1);


            if (viewModelContentLocked1 != null) {
                // read viewModel.youTubeItemVM.contentLocked.getValue()
                viewModelContentLocked = viewModelContentLocked1.getValue();
            }


            // A null or missing value unboxes to false, so the icon is GONE unless the LiveData
            // holds true.
            androidxDatabindingViewDataBindingSafeUnboxViewModelContentLocked = ViewDataBinding.safeUnbox(viewModelContentLocked);
            if ((dirtyFlags & 7L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelContentLocked) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.youTubeItemVM.contentLocked.getValue()) ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxViewModelContentLocked0 = (androidxDatabindingViewDataBindingSafeUnboxViewModelContentLocked) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }

        // A contentLocked change alone (dirtyFlags 1) skips re-reading the style, item, color and
        // feed, and skips reloading the image and text.
        if ((dirtyFlags & 6L) != 0) {


            // If viewModel3 is null, all four stay null and every adapter below receives nulls.
            if (viewModel3 != null) {
                // read viewModel.youTubeItemVM.style
                viewModelStyle1 = viewModel3.getStyle();
                // read viewModel.youTubeItemVM.item
                item = viewModel3.getItem();
                // read viewModel.youTubeItemVM.primaryColor
                primaryColor = viewModel3.getPrimaryColor();
                // read viewModel.youTubeItemVM.feed
                feed = viewModel3.getFeed();
            }


            // A null style leaves the font size, text color and panel background null, and those
            // values are passed on as they are.
            if (viewModelStyle1 != null) {
                // read viewModel.youTubeItemVM.style.rssTitleFontSize
                viewModelStyleRssTitleFontSize1 = viewModelStyle1.getRssTitleFontSize();
                // read viewModel.youTubeItemVM.style.rssTitleTextColor
                viewModelStyleRssTitleTextColor = viewModelStyle1.getRssTitleTextColor();
                // read viewModel.youTubeItemVM.style.secondaryBackgroundColor
                viewModelStyleSecondaryBackgroundColor = viewModelStyle1.getSecondaryBackgroundColor();
            }


            if (item != null) {
                // read viewModel.youTubeItemVM.item.title
                itemTitle = item.getTitle();
                // read viewModel.youTubeItemVM.item.thumbnailUrl
                itemThumbnailUrl = item.getThumbnailUrl();
            }


            if (primaryColor != null) {
                // read viewModel.youTubeItemVM.primaryColor.color
                primaryColorColor = primaryColor.getColor();
            }


            if (feed != null) {
                // read viewModel.youTubeItemVM.feed.thumbnailImageUrl
                feedThumbnailImageUrl = feed.getThumbnailImageUrl();
            }
        }
        if ((dirtyFlags & 6L) != 0) {

            // The item's thumbnailUrl is the first URL and the feed's thumbnailImageUrl the
            // second, and either may be null.
            ImageBindingAdapter.setImageUrl(this.imgVwArt, itemThumbnailUrl, feedThumbnailImageUrl, null, null, null, null, null, null, null, null);
            ImageViewBindingsKt.setImageIconColor(this.imgVwLockIcon, primaryColorColor);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.lytRSSInfoWrapper, viewModelStyleSecondaryBackgroundColor);
            TextViewBindingAdapter.setText(this.txtVwTitle, itemTitle);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwTitle, viewModelStyleRssTitleTextColor);
            // The size is a boxed Float, so a missing style sends null here rather than 0.
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwTitle, viewModelStyleRssTitleFontSize1);
        }
        if ((dirtyFlags & 7L) != 0) {

            // This runs on any dirty bit, including a lock-only change, using the GONE or VISIBLE
            // value computed in the mask-7 block.
            this.imgVwLockIcon.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelContentLocked0);
        }
        // Only invalidateAll sets bit 4, so the listener and corners are not reapplied when the
        // view model changes.
        if ((dirtyFlags & 4L) != 0) {

            this.mLytArtWrapper.setOnClickListener(mCallback);
            app.image3.ViewExtensionsKt.setRoundedCorners(this.mLytArtWrapper, true, null, null, null);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so bits 1 and 2 are dropped; bit 4 alone passes masks 4, 6
            // and 7 and refreshes everything.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id other than viewModel returns false and changes nothing.
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.youtube.VeltaRioYouTubeItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.youtube.VeltaRioYouTubeItemVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 reloads the view model's data and LiveData registration on the next pass, but
            // leaves the click listener and corners in place.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, matching the registration in executeBindings, so any
        // other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelContentLocked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContentLocked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelContentLocked, int fieldId) {
        // Only BindingIds._all marks bit 1 and returns true; other field ids return false and
        // leave the flags alone.
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private HomeVeltaRioYtItemViewThemeOneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Indices 2 through 6 go to the superclass, and 0 and 1 are kept in this class's own
        // fields.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[5]
            );
        // Tags are cleared on each tag-found view; index 6 is skipped because it was found by id.
        this.imgVwArt.setTag(null);
        this.imgVwLockIcon.setTag(null);
        this.lytRSSInfoWrapper.setTag(null);
        this.mOldLytRssInfoWrapper = (android.widget.FrameLayout) bindings[0];
        this.mOldLytRssInfoWrapper.setTag(null);
        this.mLytArtWrapper = (android.widget.FrameLayout) bindings[1];
        this.mLytArtWrapper.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new BindingClickListener(this, 1);
        // This call is last so the first pass, with bit 4 set, can install the already-created
        // mCallback.
        invalidateAll();
    }

}
