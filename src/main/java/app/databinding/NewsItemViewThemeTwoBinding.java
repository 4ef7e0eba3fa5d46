/*
 * Binds one news list item (a tappable thumbnail frame with artwork, title and lock icon) to a
 * NewsListItemVM through the NewsItemVM it holds. Only the content-locked LiveData is observed
 * (local id 0, bit 0x1); a new view model sets 0x2 and invalidateAll sets 0x4. executeBindings
 * always reads the lock state. When the view model changed or everything was invalidated, it also
 * reads the item, feed, style and colour, then updates only the views those bits cover. A tap on
 * the frame is passed to the view model's onItemSelected.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renvolia.framework.mvvvm.ViewExtensionsKt;
import com.renvolia.framework.mvvvm.view.TextViewBindingsKt;
import com.renvolia.framework.mvvvm.view.ImageViewBindingsKt;
import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.news.NewsItemVM;
import com.renvolia.templateapp.viewmodel.adapter.news.NewsListItemVM;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.feed.FeedItem;
import images.ImageBindingAdapter;
import listeners.BindingClickListener;
import app.theme.PrimaryColor;

public class NewsItemViewThemeTwoBinding extends NewsItemViewThemeTwoBinding2 implements BindingClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final android.widget.FrameLayout clickableFrame;
    private final com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout thumbnailFrame;
    private final android.view.View.OnClickListener itemClickListener;

    public NewsItemViewThemeTwoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NewsItemViewThemeTwoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One LiveData slot is observed, the content-locked flag. Slots 0 and 1 of the bindings
        // array, the aspect-ratio frame and the clickable frame, stay in this class instead of
        // going to the superclass.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[4]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[3]
            );
        this.imgVwArt.setTag(null);
        this.imgVwLockIcon.setTag(null);
        this.thumbnailFrame = (com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout) bindings[0];
        this.thumbnailFrame.setTag(null);
        this.clickableFrame = (android.widget.FrameLayout) bindings[1];
        this.clickableFrame.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // Source id 1 is the only one; _internalCallbackOnClick never reads it.
        itemClickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks 0x7 and 0x6, so a full refresh reloads the lock
                // state, the item views and the one-time frame setup.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Only BindingIds.viewModel is handled, and other ids return false. A value of another
        // type fails the NewsListItemVM cast.
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((NewsListItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(NewsListItemVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 reruns the lock and item sections but not the 0x4-only frame setup.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the content-locked LiveData, is observed; other ids return false and
        // request no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeContentLocked((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentLocked(MutableLiveData<java.lang.Boolean> ContentLocked, int fieldId) {
        // Only a whole-object change sets 0x1, and returning true lets the base class schedule a
        // rebind. That rebind refreshes just the lock icon's visibility.
        if (fieldId == BindingIds._all) {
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
        // Copying and clearing under the lock means a change during binding sets new bits and
        // leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewsListItemVM viewModel = this.viewModel;
        long contentLockedFlags = dirtyFlags & 0x7L;
        boolean viewModelNewsItemVMItemThumbnailUrlMissing = false;
        int viewModelNewsItemVMContentLockedViewVisibility = 0;
        FeedItem viewModelNewsItemVMItem = null;
        java.lang.String viewModelNewsItemVMItemThumbnailUrl = null;
        java.lang.String viewModelNewsItemVMPrimaryColorColor = null;
        java.lang.String viewModelNewsItemVMStyleRssTitleTextColorInverse = null;
        java.lang.Float viewModelNewsItemVMStyleRssTitleFontSize = null;
        java.lang.String viewModelNewsItemVMItemTitle = null;
        java.lang.Integer viewModelNewsItemVMDefaultImageRes = null;
        java.lang.String viewModelNewsItemVMFeedThumbnailImageUrl = null;

        // Mask 0x7 means a lock change, a new view model or invalidateAll. The NewsItemVM is
        // fetched even for a lock-only change, because the lock LiveData comes from it.
        if (contentLockedFlags != 0) {
            NewsItemVM viewModelNewsItemVM = null;
            if (viewModel != null) {
                viewModelNewsItemVM = viewModel.getNewsItemVM();
            }
            LiveData<java.lang.Boolean> ContentLocked = null;
            if (viewModelNewsItemVM != null) {
                ContentLocked = viewModelNewsItemVM.getContentLocked();
            }
            // Registering slot 0 observes the current lock LiveData. A null view model or
            // NewsItemVM registers null and drops the old observation.
            updateLiveDataRegistration(0, ContentLocked);
            boolean contentLocked = ViewDataBinding.safeUnbox(ContentLocked != null ? ContentLocked.getValue() : null);
            if (contentLockedFlags != 0) {
                dirtyFlags |= contentLocked ? 0x40L : 0x20L;
            }
            // A null LiveData or a null value counts as unlocked, so the lock icon becomes GONE.
            viewModelNewsItemVMContentLockedViewVisibility = contentLocked ? View.VISIBLE : View.GONE;
            // Item, feed, style and colour are plain getters, so they are reread only for bits 0x2
            // and 0x4. A lock-only change (0x1) skips them and leaves the title and artwork as
            // they were.
            long itemFlags = dirtyFlags & 0x6L;
            if (itemFlags != 0) {
                PrimaryColor viewModelNewsItemVMPrimaryColor = null;
                Styles.Style viewModelNewsItemVMStyle = null;
                Startup.Station.Feed viewModelNewsItemVMFeed = null;
                if (viewModelNewsItemVM != null) {
                    viewModelNewsItemVMPrimaryColor = viewModelNewsItemVM.getPrimaryColor();
                    viewModelNewsItemVMStyle = viewModelNewsItemVM.getStyle();
                    viewModelNewsItemVMFeed = viewModelNewsItemVM.getFeed();
                    viewModelNewsItemVMDefaultImageRes = viewModelNewsItemVM.getDefaultImageRes();
                    viewModelNewsItemVMItem = viewModelNewsItemVM.getItem();
                }
                viewModelNewsItemVMPrimaryColorColor = viewModelNewsItemVMPrimaryColor != null
                        ? viewModelNewsItemVMPrimaryColor.getColor() : null;
                if (viewModelNewsItemVMStyle != null) {
                    viewModelNewsItemVMStyleRssTitleFontSize = viewModelNewsItemVMStyle.getRssTitleFontSize();
                    viewModelNewsItemVMStyleRssTitleTextColorInverse = viewModelNewsItemVMStyle.getRssTitleTextColorInverse();
                }
                viewModelNewsItemVMFeedThumbnailImageUrl = viewModelNewsItemVMFeed != null
                        ? viewModelNewsItemVMFeed.getThumbnailImageUrl() : null;
                if (viewModelNewsItemVMItem != null) {
                    viewModelNewsItemVMItemTitle = viewModelNewsItemVMItem.getTitle();
                    viewModelNewsItemVMItemThumbnailUrl = viewModelNewsItemVMItem.getThumbnailUrl();
                }
                // A null item also leaves the thumbnail url null, which counts as missing. The
                // artwork then falls to the full image url, which is null too in that case.
                if (viewModelNewsItemVMItemThumbnailUrl == null) {
                    viewModelNewsItemVMItemThumbnailUrlMissing = true;
                }
                if (itemFlags != 0) {
                    if (viewModelNewsItemVMItemThumbnailUrlMissing) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }
            }
        }
        // the full image url is only read when the item has no thumbnail url
        java.lang.String viewModelNewsItemVMItemImageUrl = (dirtyFlags & 0x10L) != 0 && viewModelNewsItemVMItem != null
                ? viewModelNewsItemVMItem.getImageUrl() : null;
        long itemFlags = dirtyFlags & 0x6L;
        // Example: thumbnail url null and image url set gives missing true, so 0x10 was set, the
        // image url was read and it becomes the artwork url. With a thumbnail url present, the
        // thumbnail wins and the image url is never read.
        java.lang.String artImageUrl = itemFlags != 0
                ? (viewModelNewsItemVMItemThumbnailUrlMissing ? viewModelNewsItemVMItemImageUrl : viewModelNewsItemVMItemThumbnailUrl)
                : null;
        if (itemFlags != 0) {
            // The feed's thumbnail image url goes in the second url slot, and the NewsItemVM's
            // default image resource comes after it.
            ImageBindingAdapter.setImageUrl(this.imgVwArt, artImageUrl, viewModelNewsItemVMFeedThumbnailImageUrl, viewModelNewsItemVMDefaultImageRes, null, null, null, null, null, null, null);
            // The lock icon is tinted with the primary colour, reread only on 0x2 or 0x4.
            ImageViewBindingsKt.setImageIconColor(this.imgVwLockIcon, viewModelNewsItemVMPrimaryColorColor);
            TextViewBindingsKt.setTextSizeSP(this.txtVwTitle, viewModelNewsItemVMStyleRssTitleFontSize);
            ViewExtensionsKt.setTextColor(this.txtVwTitle, viewModelNewsItemVMStyleRssTitleTextColorInverse);
            TextViewBindingAdapter.setText(this.txtVwTitle, viewModelNewsItemVMItemTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.imgVwLockIcon.setVisibility(viewModelNewsItemVMContentLockedViewVisibility);
        }
        // 0x4 comes only from invalidateAll, so the 1.6 aspect ratio, the click listener and the
        // rounded frame are set on a full refresh, not for each new view model.
        if ((dirtyFlags & 0x4L) != 0) {
            this.thumbnailFrame.setAspectRatio(1.6f);
            this.clickableFrame.setOnClickListener(itemClickListener);
            app.image3.ViewExtensionsKt.setRoundedCorners(this.clickableFrame, java.lang.Boolean.TRUE, null, null, null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // With no view model the tap is dropped; neither sourceId nor the clicked view is
        // consulted.
        NewsListItemVM viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onItemSelected();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
