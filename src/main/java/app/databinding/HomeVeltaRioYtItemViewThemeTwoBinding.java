/*
 * Binds one YouTube feed tile to a VeltaRioYouTubeItemVM. It loads a thumbnail from the item's URL
 * and the feed's URL, sets the title with its color and size from the style, sets the lock icon's
 * tint and visibility, and sends a click on the inner frame to onItemSelected. setViewModel and
 * changes to the nested contentLocked LiveData set bits in the shared mDirtyFlags mask.
 * executeBindings then takes and clears the mask under the object lock and updates only the views
 * tied to those bits. The constructor maps six views, one of them looked up by id alone, and calls
 * invalidateAll last, so the first pass binds all values and attaches the click listener and
 * rounded corners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.youtube.VeltaRioYouTubeItemVM;
import com.renvolia.templateapp.viewmodel.adapter.youtube.YouTubeItemVM;
import listeners.BindingClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.resources2.YouTubeFeedItem;
import app.theme.PrimaryColor;

public class HomeVeltaRioYtItemViewThemeTwoBinding extends VeltaRioYouTubeItemBinding2 implements BindingClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * lytScheduleWrapper is found by its id and stored at index 5 of the view array; no value is
     * bound to it in this class.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.renvolia.templateapp.ViewIds.lytScheduleWrapper, 5);
    }
    /**
     * frameOne is the root at index 0 and frameTwo the inner frame at index 1. Only frameTwo gets
     * the click listener and rounded corners.
     */
    private final FrameLayout frameOne;
    private final FrameLayout frameTwo;
    /**
     * Built with source id 1 in the constructor; clicks on frameTwo return through
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback13;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * The 6 covers indices 0 to 5, including the id-only lytScheduleWrapper.
     */
    public HomeVeltaRioYtItemViewThemeTwoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        // Checked under the lock that setViewModel and the LiveData callback also take, so a write
        // from another thread is visible.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the mask to exactly 0x4. That bit overlaps the 0x7 and 0x6 masks, so every value is
     * re-read, and it is the only bit that opens the listener and corner block.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Any id other than BR.viewModel returns false and is left unset.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (com.renvolia.templateapp.BR.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.youtube.VeltaRioYouTubeItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 reaches both the 0x7 and 0x6 blocks, so swapping the view model, or clearing it to
     * null, rebinds every view.
     */
    @Override
    public void setViewModel(com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.youtube.VeltaRioYouTubeItemVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(com.renvolia.templateapp.BR.viewModel);
        super.requestRebind();
    }

    /**
     * Field 0 is the contentLocked LiveData registered during executeBindings; other ids return
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onContentLockedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all sets bit 0x1, which affects the lock icon's visibility and nothing in the 0x6
     * block.
     */
    private boolean onContentLockedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelContentLocked, int fieldId) {
        if (fieldId == com.renvolia.templateapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying then zeroing under the lock lets changes that land mid-pass set new bits and
        // trigger a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelYouTubeItemVMStyleRssTitleTextColorInverse = null;
        java.lang.Float viewModelYouTubeItemVMStyleRssTitleFontSize = null;
        VeltaRioYouTubeItemVM viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelYouTubeItemVMContentLocked = null;
        java.lang.Boolean viewModelYouTubeItemVMContentLockedGetValue = null;
        boolean viewModelContentLockedIsLocked = false;
        Styles.Style viewModelYouTubeItemVMStyle = null;
        YouTubeItemVM viewModelYouTubeItemVM = null;
        PrimaryColor viewModelYouTubeItemVMPrimaryColor = null;
        Startup.Station.Feed viewModelYouTubeItemVMFeed = null;
        java.lang.String viewModelYouTubeItemVMItemThumbnailUrl = null;
        YouTubeFeedItem viewModelYouTubeItemVMItem = null;
        java.lang.String viewModelYouTubeItemVMPrimaryColorColor = null;
        java.lang.String viewModelYouTubeItemVMFeedThumbnailImageUrl = null;
        java.lang.String viewModelYouTubeItemVMItemTitle = null;
        int jboolDynamicViewModelStationItemVMContentLockedBooleanVisibleGone = 0;

        // Entered for bits 0x1, 0x2 or 0x4. youTubeItemVM is read on every pass here because both
        // the style reads and the contentLocked read depend on it.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.youTubeItemVM
                    viewModelYouTubeItemVM = viewModel.getYouTubeItemVM();
                }

                // Style, item, primaryColor and feed are read only for bits 0x2 or 0x4. With
                // dirtyFlags 0x1, 0x1 & 0x6 is 0 and these stay null but are also not applied.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModelYouTubeItemVM != null) {
                        // read viewModel.youTubeItemVM.style
                        viewModelYouTubeItemVMStyle = viewModelYouTubeItemVM.getStyle();
                        // read viewModel.youTubeItemVM.item
                        viewModelYouTubeItemVMItem = viewModelYouTubeItemVM.getItem();
                        // read viewModel.youTubeItemVM.primaryColor
                        viewModelYouTubeItemVMPrimaryColor = viewModelYouTubeItemVM.getPrimaryColor();
                        // read viewModel.youTubeItemVM.feed
                        viewModelYouTubeItemVMFeed = viewModelYouTubeItemVM.getFeed();
                    }
                    if (viewModelYouTubeItemVMStyle != null) {
                        viewModelYouTubeItemVMStyleRssTitleFontSize = viewModelYouTubeItemVMStyle.getRssTitleFontSize();
                        viewModelYouTubeItemVMStyleRssTitleTextColorInverse = viewModelYouTubeItemVMStyle.getRssTitleTextColorInverse();
                    }
                    if (viewModelYouTubeItemVMItem != null) {
                        viewModelYouTubeItemVMItemTitle = viewModelYouTubeItemVMItem.getTitle();
                        viewModelYouTubeItemVMItemThumbnailUrl = viewModelYouTubeItemVMItem.getThumbnailUrl();
                    }
                    if (viewModelYouTubeItemVMPrimaryColor != null) {
                        // read viewModel.youTubeItemVM.primaryColor.color
                        viewModelYouTubeItemVMPrimaryColorColor = viewModelYouTubeItemVMPrimaryColor.getColor();
                    }
                    if (viewModelYouTubeItemVMFeed != null) {
                        // read viewModel.youTubeItemVM.feed.thumbnailImageUrl
                        viewModelYouTubeItemVMFeedThumbnailImageUrl = viewModelYouTubeItemVMFeed.getThumbnailImageUrl();
                    }
                }

                // Read after the 0x6 block and on every pass of the outer block, so a lock change
                // alone still re-reads the current LiveData.
                if (viewModelYouTubeItemVM != null) {
                    // read viewModel.youTubeItemVM.contentLocked
                    viewModelYouTubeItemVMContentLocked = viewModelYouTubeItemVM.getContentLocked();
                }
                // Called on every pass, even with null, so the observer moves to the current
                // LiveData or is dropped when the view model chain breaks.
                updateLiveDataRegistration(0, viewModelYouTubeItemVMContentLocked);
                if (viewModelYouTubeItemVMContentLocked != null) {
                    viewModelYouTubeItemVMContentLockedGetValue = viewModelYouTubeItemVMContentLocked.getValue();
                }
                // A missing view model, item VM, LiveData or value all unbox to false, which hides
                // the lock icon.
                viewModelContentLockedIsLocked = ViewDataBinding.safeUnbox(viewModelYouTubeItemVMContentLockedGetValue);
                if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModelContentLockedIsLocked) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }
                // the lock icon is shown only while the content is locked
                jboolDynamicViewModelStationItemVMContentLockedBooleanVisibleGone = viewModelContentLockedIsLocked ? View.VISIBLE : View.GONE;
        }
            // The image adapter receives both the item's thumbnail URL and the feed's thumbnail
            // URL; either is null when its getter chain hit a null.
            if ((dirtyFlags & 0x6L) != 0) {
                    images.ImageBindingAdapter.setImageUrl(this.imgVwArt, viewModelYouTubeItemVMItemThumbnailUrl,
                            viewModelYouTubeItemVMFeedThumbnailImageUrl, null,null
                            ,null,null,null
                            , null,null,null);
                com.renvolia.framework.mvvvm.view.ImageViewBindingsKt.setImageIconColor(this.imgVwLockIcon, viewModelYouTubeItemVMPrimaryColorColor);
                TextViewBindingAdapter.setText(this.txtVwTitle, viewModelYouTubeItemVMItemTitle);
                com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwTitle, viewModelYouTubeItemVMStyleRssTitleTextColorInverse);
                // The size is a boxed Float taken from the style, and it is null when the style is
                // missing.
                com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwTitle, viewModelYouTubeItemVMStyleRssTitleFontSize);
            }
            // Runs for a lock change alone even though the 0x6 block was skipped.
            if ((dirtyFlags & 0x7L) != 0) {
                this.imgVwLockIcon.setVisibility(jboolDynamicViewModelStationItemVMContentLockedBooleanVisibleGone);
            }
            // Only invalidateAll sets 0x4, so the click listener and rounded corners are applied
            // once per full invalidation, not on each view model change.
            if ((dirtyFlags & 0x4L) != 0) {

                    this.frameTwo.setOnClickListener(mCallback13);
                    app.image3.ViewExtensionsKt.setRoundedCorners(frameTwo, true, null, null, null);
            }

    }

    /**
     * sourceId is ignored since only one listener exists here; a click with no view model set is
     * dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.youtube.VeltaRioYouTubeItemVM viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onItemSelected();
        }
    }

    /**
     * Array indices are 2 for imgVwArt, 4 for imgVwLockIcon, 5 for lytScheduleWrapper and 3 for
     * txtVwTitle. The 1 is the number of observed local fields, matching field 0 in onFieldChange.
     * lytScheduleWrapper was found by id, so its tag is not cleared. The listener is built before
     * invalidateAll so the first pass can attach it.
     */
    private HomeVeltaRioYtItemViewThemeTwoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ImageView) bindings[2], (AIMImageView) bindings[4], (RelativeLayout) bindings[5], (AimTextView) bindings[3]);
        this.imgVwArt.setTag(null);
        this.imgVwLockIcon.setTag(null);
        this.frameOne = (FrameLayout) bindings[0];
        this.frameOne.setTag(null);
        this.frameTwo = (FrameLayout) bindings[1];
        this.frameTwo.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        mCallback13 = new BindingClickListener(this, 1);
        invalidateAll();
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.youTubeItemVM.contentLocked
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): content unlocked
        flag 4 (0x10L): content locked
    flag mapping end*/
}
