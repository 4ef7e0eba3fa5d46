/*
 * Binds one YouTube list row. The list item view model supplies an inner item view model whose
 * style, feed item, primary colour, feed and content-locked LiveData drive the artwork, lock icon,
 * title and title background. Three input bits decide what executeBindings recomputes: 0x1 for a
 * LiveData change, 0x2 for a new view model and 0x4 for full invalidation. The pass then adds
 * derived bits for the style type, the lock state and whether a thumbnail exists. The row's
 * clickable frame is wired once to a click callback that forwards taps to onItemSelected on the
 * current view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import listeners.BindingClickListener;
import listeners.BindingClickListener.ClickCallback;
import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.BR;
import com.renvolia.templateapp.ViewIds;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.youtube.YouTubeItemVM;
import com.renvolia.templateapp.viewmodel.adapter.youtube.YouTubeListItemVM;
import app.resources2.YouTubeFeedItem;
import app.theme.PrimaryColor;

public class YouTubeItemBinding extends YtItemThreeBinding  implements ClickCallback {
    private long dirtyFlags = -1;
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the row wrapper id to slot 7 of the eight-slot bindings array, so mapBindings finds
     * that view by id rather than by a binding tag; it is the one mapped view whose tag is not
     * cleared below.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.lytRssRowWrapper, 7);
    }
    private final FrameLayout mboundView0;
    private final FrameLayout mboundView01;
    private final AIMAspectRatioFrameLayout mboundView010;
    private final View.OnClickListener clickListener;
    public YouTubeItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private YouTubeItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the content-locked LiveData that executeBindings
        // observes.
        super(bindingComponent, root
            , 1
            , (ImageView) bindings[3], (AIMImageView) bindings[4]
            , (LinearLayout) bindings[7], (LinearLayout) bindings[5]
            , (AimTextView) bindings[6]
        );
        this.imgVwArt.setTag(null);
        this.imgVwLockIcon.setTag(null);
        this.lytTitleWrapper.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (FrameLayout) bindings[1];
        this.mboundView01.setTag(null);
        this.mboundView010 = (AIMAspectRatioFrameLayout) bindings[2];
        this.mboundView010.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // Created once, with this binding as callback and source id 1; it is installed on the
        // frame only when bit 0x4 is set.
        this.clickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        // Snapshots and clears the pending bits under the lock; bits that setters raise during
        // this pass wait for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        YouTubeListItemVM viewModel = mViewModel;
        boolean urlToLoadBoolean = false;
        int lockIconVisibility = 0;
        Styles.Style style = null;
        YouTubeFeedItem item = null;
        java.lang.String itemThumbnailUrl = null;
        java.lang.String viewModelItemColor = null;
        java.lang.String feedThumbnailImageUrl = null;
        java.lang.String styleRssTitleTextColor = null;
        java.lang.String itemTitle = null;
        java.lang.Float styleRssTitleFontSize = null;
        // Any of the three input bits enters this block. The style, item and URL work inside runs
        // only for 0x6, so a LiveData-only change (0x1) just refreshes the lock icon.
        if ((dirtyFlags & 0x7L) != 0) {
            YouTubeItemVM youTubeItemVM = null;
            if (viewModel != null) {
                youTubeItemVM = viewModel.getYouTubeItemVM();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                PrimaryColor primaryColor = null;
                Startup.Station.Feed feed = null;
                if (youTubeItemVM != null) {
                    style = youTubeItemVM.getStyle();
                    item = youTubeItemVM.getItem();
                    primaryColor = youTubeItemVM.getPrimaryColor();
                    feed = youTubeItemVM.getFeed();
                }
                Styles.StyleType styleType = null;
                if (style != null) {
                    styleRssTitleFontSize = style.getRssTitleFontSize();
                    styleType = style.getType();
                    styleRssTitleTextColor = style.getRssTitleTextColor();
                }
                if (item != null) {
                    itemTitle = item.getTitle();
                    itemThumbnailUrl = item.getThumbnailUrl();
                }
                if (primaryColor != null) {
                    viewModelItemColor = primaryColor.getColor();
                }
                if (feed != null) {
                    feedThumbnailImageUrl = feed.getThumbnailImageUrl();
                }
                Styles.StyleType styleTypeDARK = Styles.StyleType.DARK;
                boolean styleTypeDARKBoolean = styleType == styleTypeDARK;
                // without a thumbnail the item's full image is loaded instead
                urlToLoadBoolean = itemThumbnailUrl == null;
                // These derived bits live only in the local copy and steer the lookups below: 0x10
                // for a DARK style or 0x8 otherwise, and 0x100 for no thumbnail or 0x80 with one.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (styleTypeDARKBoolean) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (urlToLoadBoolean) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            }
            androidx.lifecycle.LiveData viewModelContentLocked = null;
            if (youTubeItemVM != null) {
                viewModelContentLocked = youTubeItemVM.getContentLocked();
            }
            // Registers the content-locked LiveData in local field slot 0, so a later value change
            // reaches onFieldChange and sets bit 0x1.
            updateLiveDataRegistration(0, viewModelContentLocked);
            Boolean contentLockedValue = null;
            if (viewModelContentLocked != null) {
                contentLockedValue = (Boolean) viewModelContentLocked.getValue();
            }
            // A missing LiveData or a null value unboxes to false, which makes the lock icon GONE.
            boolean viewModelContentLockedBoolean = safeUnbox(contentLockedValue);
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelContentLockedBoolean) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            lockIconVisibility = viewModelContentLockedBoolean ? View.VISIBLE : View.GONE;
        }
        java.lang.String itemImageUrl = null;
        // Example: a DARK style with a null thumbnail sets 0x10 and 0x100. The full image URL is
        // then read here and chosen as urlToLoad, and the background colour below is read because
        // 0x18 matches.
        if ((dirtyFlags & 0x100L) != 0L && item != null) {
            itemImageUrl = item.getImageUrl();
        }
        java.lang.String styleSecondaryBackgroundColor = null;
        // Exactly one style bit is always set whenever the 0x6 block ran, so this lookup runs then
        // whenever the style is non-null.
        if ((dirtyFlags & 0x18L) != 0L && style != null) {
            styleSecondaryBackgroundColor = style.getSecondaryBackgroundColor();
        }
        java.lang.String urlToLoad = null;
        if ((dirtyFlags & 0x6L) != 0) {
            if (urlToLoadBoolean) {
                urlToLoad = itemImageUrl;
            }
            else {
                urlToLoad = itemThumbnailUrl;
            }
        }
        else {
            // Without bit 0x6 the wrapper background is not applied in this pass, so the value is
            // left null.
            styleSecondaryBackgroundColor = null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Passes the chosen URL and the feed's thumbnail URL; the remaining eight arguments
            // are null.
            images.ImageBindingAdapter.setImageUrl(this.imgVwArt, urlToLoad, feedThumbnailImageUrl, null, null, null, null, null, null, null, null);
            com.renvolia.framework.mvvvm.view.ImageViewBindingsKt.setImageIconColor(this.imgVwLockIcon, viewModelItemColor);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.lytTitleWrapper, styleSecondaryBackgroundColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitle, itemTitle);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwTitle, styleRssTitleTextColor);
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwTitle, styleRssTitleFontSize);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.imgVwLockIcon.setVisibility(lockIconVisibility);
        }
        // The click listener, the rounded corners and the 1.6 aspect ratio depend on no variable,
        // so they are applied only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView01.setOnClickListener(clickListener);
            app.image3.ViewExtensionsKt.setRoundedCorners(this.mboundView01, Boolean.TRUE, null, null, null);
            this.mboundView010.setAspectRatio(1.6F);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit; it matches both 0x6 and 0x7, so the next pass
                // recomputes every view.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((YouTubeListItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setViewModel(YouTubeListItemVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    private boolean onChangeViewModelcontentLockedContentLocked(androidx.lifecycle.MutableLiveData<Boolean> ViewModelContentLockedContentLocked, int fieldId) {
        // A change to the observed LiveData arrives as BR._all, which marks bit 0x1 and returns
        // true so a rebind is requested; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelcontentLockedContentLocked((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Reads the view model at click time, so a tap before setViewModel, or after it has been
        // set to null, does nothing.
        YouTubeListItemVM viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onItemSelected();
        }
    }
}
