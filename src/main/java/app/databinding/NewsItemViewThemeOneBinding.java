/*
 * Binds one news list row to a row view model and its nested news item view model. It fills the
 * art image, lock icon, next indicator, divider, and time and title text with their styles, and
 * forwards row taps to the row view model. setViewModel, invalidateAll and two LiveData observers
 * set bits in dirtyFlags: one watches the item's contentLocked, the other the row's displayImage.
 * executeBindings copies and clears those bits under the lock and refreshes only the matching
 * views. During a pass it adds a branch bit to its local copy to choose between the item's
 * thumbnail URL and image URL, so the unneeded getter is not called.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;

import listeners.BindingClickListener;

/**
 * Implementing the click callback lets one BindingClickListener route row taps back into this
 * binding.
 */
public class NewsItemViewThemeOneBinding extends NewsListItemBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sparseIncludes = null;
    @NonNull
    private final LinearLayout contentFrame;
    @Nullable
    private final View.OnClickListener clickListener;

    public NewsItemViewThemeOneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root LinearLayout in slot 0 and eight child views in slots 1 to 8, all
        // located by binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, sparseIncludes));
    }

    private NewsItemViewThemeOneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Two LiveData slots: 0 for the item's contentLocked and 1 for the row's displayImage,
        // matching onFieldChange.
        super(bindingComponent, root, 2
                , (ImageView) bindings[3]
                , (AIMImageView) bindings[4]
                , (AIMImageView) bindings[7]
                , (FrameLayout) bindings[8]
                , (FrameLayout) bindings[2]
                , (LinearLayout) bindings[1]
                , (AimTextView) bindings[6]
                , (AimTextView) bindings[5]
        );
        this.imgVwArt.setTag(null);
        this.imgVwLockIcon.setTag(null);
        this.imgVwNextIndicator.setTag(null);
        this.listDivider.setTag(null);
        this.lytArt.setTag(null);
        this.lytRssRowWrapper.setTag(null);
        this.contentFrame = (LinearLayout) bindings[0];
        this.contentFrame.setTag(null);
        this.txtVwTime.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // Source id 1 comes back as sourceId on a tap; the callback below does not branch on it.
        clickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    // getter for dirty flags
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

@Override
public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
		// localize variables for thread safety

		@Nullable
		com.renvolia.templateapp.viewmodel.adapter.news.NewsListItemVM viewModel = this.viewModel;
		// viewModel != null
		boolean viewModelJavaLangObjectNull = false;

		// The view model is read at tap time, so replacing it needs no listener change; a tap with
		// no view model set does nothing.
		viewModelJavaLangObjectNull = (viewModel) != (null);
		if (viewModelJavaLangObjectNull) {
			viewModel.onItemSelected();
		}
	}
@Override
public void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.adapter.news.NewsListItemVM viewModel) {
		this.viewModel = viewModel;
		synchronized(this) {
			// Bit 0x4 lies in masks 0xc, 0xd and 0xe. A new row view model re-reads newsItemVM,
			// re-registers both observers and rebinds every view except the corners and click
			// listener, which need 0x8.
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(com.renvolia.templateapp.BindingIds.viewModel);
		super.requestRebind();
	}
@Override
public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean isVariableSet = true;
		if (com.renvolia.templateapp.BindingIds.viewModel == variableId) {
			setViewModel((com.renvolia.templateapp.viewmodel.adapter.news.NewsListItemVM) variable);
		}
		else {
			// Only the viewModel variable is accepted; any other id returns false.
			isVariableSet = false ;
		}
		return isVariableSet;
	}

    @Override
    protected void executeBindings() {
        // localize variables for thread safety
        long dirtyFlags = 0;
        // Bits set by another thread during this pass stay in the field for the next pass. The
        // branch bits 0x10 and 0x20 are later added only to this local copy and never stored.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewmodel
        @Nullable
        final com.renvolia.templateapp.viewmodel.adapter.news.NewsListItemVM viewModel = this.viewModel;
        // viewmodel.newsItemVM
        @Nullable
        final com.renvolia.templateapp.viewmodel.adapter.news.NewsItemVM newsItemVM = (dirtyFlags & 0xdL) != 0 ? (viewModel != null ? viewModel.getNewsItemVM() : null) : null;
        // newsItemVM.contentLocked
        @Nullable
        final androidx.lifecycle.LiveData<java.lang.Boolean> contentLocked = (dirtyFlags & 0xdL) != 0 ? (newsItemVM != null ? newsItemVM.getContentLocked() : null) : null;
        // newsItemVM is re-read under mask 0xd, so slot 0 always follows the current item's
        // contentLocked. A null row or item view model registers null.
        if ((dirtyFlags & 0xdL) != 0) {
            updateLiveDataRegistration(0, contentLocked);
        }
        // viewmodel.displayImage
        @Nullable
        final androidx.lifecycle.LiveData<java.lang.Boolean> displayImage = (dirtyFlags & 0xeL) != 0 ? (viewModel != null ? viewModel.getDisplayImage() : null) : null;
        // Slot 1 follows the row view model's displayImage; a change to it sets bit 0x2, which
        // only mask 0xe covers.
        if ((dirtyFlags & 0xeL) != 0) {
            updateLiveDataRegistration(1, displayImage);
        }
        // newsItemVM.contentLocked.getValue()
        @Nullable
        final java.lang.Boolean contentLockedValue = (dirtyFlags & 0xdL) != 0 ? (contentLocked != null ? contentLocked.getValue() : null) : null;
        // viewmodel.displayImage.getValue()
        @Nullable
        final java.lang.Boolean displayImageValue = (dirtyFlags & 0xeL) != 0 ? (displayImage != null ? displayImage.getValue() : null) : null;
        // newsItemVM.primaryColor
        @Nullable
        final app.theme.PrimaryColor newsItemVMPrimaryColor = (dirtyFlags & 0xcL) != 0 ? (newsItemVM != null ? newsItemVM.getPrimaryColor() : null) : null;
        // newsItemVM.style
        @Nullable
        final com.renvolia.templateapp.core.styles.Styles.Style newsItemVMStyle = (dirtyFlags & 0xcL) != 0 ? (newsItemVM != null ? newsItemVM.getStyle() : null) : null;
        // newsItemVM.contentLocked.getValue() ? View.VISIBLE : View.GONE
        final int lockIconVisibility = (dirtyFlags & 0xdL) != 0 ? ViewDataBinding.safeUnbox(contentLockedValue) ? android.view.View.VISIBLE : android.view.View.GONE : 0;
        // viewmodel.displayImage.getValue() ? View.VISIBLE : View.GONE
        final int artVisibility = (dirtyFlags & 0xeL) != 0 ? ViewDataBinding.safeUnbox(displayImageValue) ? android.view.View.VISIBLE : android.view.View.GONE : 0;
        // newsItemVM.primaryColor.getColor()
        @Nullable
        final java.lang.String newsItemVMPrimaryColorColor = (dirtyFlags & 0xcL) != 0 ? (newsItemVMPrimaryColor != null ? newsItemVMPrimaryColor.getColor() : null) : null;
        // newsItemVM.title
        @Nullable
        final java.lang.String newsItemVMTitle = (dirtyFlags & 0xcL) != 0 ? (newsItemVM != null ? newsItemVM.getTitle() : null) : null;
        // newsItemVM.style.listDetailFontSize
        @Nullable
        final java.lang.Float newsItemVMStyleListDetailFontSize = (dirtyFlags & 0xcL) != 0 ? (newsItemVMStyle != null ? newsItemVMStyle.getListDetailFontSize() : null) : null;
        // newsItemVM.feed
        @Nullable
        final com.renvolia.templateapp.core.startup.Startup.Station.Feed newsItemVMFeed = (dirtyFlags & 0xcL) != 0 ? (newsItemVM != null ? newsItemVM.getFeed() : null) : null;
        // newsItemVM.feed.thumbnailImageUrl
        @Nullable
        final java.lang.String newsItemVMFeedThumbnailImageUrl = (dirtyFlags & 0xcL) != 0 ? (newsItemVMFeed != null ? newsItemVMFeed.getThumbnailImageUrl() : null) : null;
        // newsItemVM.defaultImageRes
        @Nullable
        final java.lang.Integer newsItemVMDefaultImageRes = (dirtyFlags & 0xcL) != 0 ? (newsItemVM != null ? newsItemVM.getDefaultImageRes() : null) : null;
        // newsItemVM.time
        @Nullable
        final java.lang.String newsItemVMTime = (dirtyFlags & 0xcL) != 0 ? (newsItemVM != null ? newsItemVM.getTime() : null) : null;
        // newsItemVM.style.listSeparatorColor
        @Nullable
        final java.lang.String newsItemVMStyleListSeparatorColor = (dirtyFlags & 0xcL) != 0 ? (newsItemVMStyle != null ? newsItemVMStyle.getListSeparatorColor() : null) : null;
        // newsItemVM.style.listTitleTextColor
        @Nullable
        final java.lang.String newsItemVMStyleListTitleTextColor = (dirtyFlags & 0xcL) != 0 ? (newsItemVMStyle != null ? newsItemVMStyle.getListTitleTextColor() : null) : null;
        // newsItemVM.style.listTitleFontSize
        @Nullable
        final java.lang.Float newsItemVMStyleListTitleFontSize = (dirtyFlags & 0xcL) != 0 ? (newsItemVMStyle != null ? newsItemVMStyle.getListTitleFontSize() : null) : null;
        // newsItemVM.style.listDetailTextColor
        @Nullable
        final java.lang.String newsItemVMStyleListDetailTextColor = (dirtyFlags & 0xcL) != 0 ? (newsItemVMStyle != null ? newsItemVMStyle.getListDetailTextColor() : null) : null;
        // newsItemVM.item
        @Nullable
        final app.feed.FeedItem newsItemVMItem = (dirtyFlags & 0xcL) != 0 ? (newsItemVM != null ? newsItemVM.getItem() : null) : null;
        // newsItemVM.item.thumbnailUrl
        @Nullable
        final java.lang.String newsItemVMItemThumbnailUrl = (dirtyFlags & 0xcL) != 0 ? (newsItemVMItem != null ? newsItemVMItem.getThumbnailUrl() : null) : null;
        // newsItemVM.item.thumbnailUrl == null
        final boolean newsItemVMItemThumbnailUrlNull = (dirtyFlags & 0xcL) != 0 ? newsItemVMItemThumbnailUrl == null : false;
        // Picks the art URL branch only while view-model data is being rebound (0xc). Example: a
        // null thumbnailUrl sets 0x20, getImageUrl is called, and its result becomes artImageUrl.
        // A thumbnailUrl "t" sets 0x10, getImageUrl is skipped, and "t" is used. A null item also
        // gives a null thumbnailUrl, takes the 0x20 path, and yields a null URL.
        if ((dirtyFlags & 0xcL) != 0) {
            if (newsItemVMItemThumbnailUrlNull) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
        }
        // newsItemVM.item.imageUrl
        @Nullable
        final java.lang.String newsItemVMItemImageUrl = (dirtyFlags & 0x20L) != 0 ? (newsItemVMItem != null ? newsItemVMItem.getImageUrl() : null) : null;
        // newsItemVM.item.thumbnailUrl == null ? newsItemVM.item.imageUrl : newsItemVM.item.thumbnailUrl
        @Nullable
        final java.lang.String artImageUrl = (dirtyFlags & 0xcL) != 0 ? (newsItemVMItemThumbnailUrlNull ? newsItemVMItemImageUrl : newsItemVMItemThumbnailUrl) : null;

        // data binding
        if ((dirtyFlags & 0xeL) != 0) {
            // displayImage true makes the art VISIBLE; false, unset or no view model gives GONE
            // through safeUnbox's null-to-false rule.
            this.imgVwArt.setVisibility(artVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Passes the chosen art URL with the feed's thumbnail URL and the default image
            // resource. All three are null when newsItemVM is null.
            images.ImageBindingAdapter.setImageUrl(this.imgVwArt, artImageUrl, newsItemVMFeedThumbnailImageUrl, newsItemVMDefaultImageRes, null, null, null, null, null, null, null);
            // The lock icon and the next indicator both take the item's primary colour.
            com.renvolia.framework.mvvvm.view.ImageViewBindingsKt.setImageIconColor(this.imgVwLockIcon, newsItemVMPrimaryColorColor);
            com.renvolia.framework.mvvvm.view.ImageViewBindingsKt.setImageIconColor(this.imgVwNextIndicator, newsItemVMPrimaryColorColor);
            // The divider and both text views take their colours and sizes from the item's style,
            // so a style change shows only after a view model change or invalidation.
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.listDivider, newsItemVMStyleListSeparatorColor);
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwTime, newsItemVMStyleListDetailFontSize);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwTime, newsItemVMStyleListDetailTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTime, newsItemVMTime);
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwTitle, newsItemVMStyleListTitleFontSize);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwTitle, newsItemVMStyleListTitleTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitle, newsItemVMTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // contentLocked true makes the lock icon VISIBLE; false, unset or no item view model
            // gives GONE. Updated on mask 0xd, which includes lock changes.
            this.imgVwLockIcon.setVisibility(lockIconVisibility);
        }
        // Bit 0x8 comes only from invalidateAll, so the rounded corners and the row click listener
        // are applied on the first pass after construction and on later invalidations only.
        if ((dirtyFlags & 0x8L) != 0) {
            app.image3.ViewExtensionsKt.setRoundedCorners(this.lytArt, true, null, null, null);
            this.lytRssRowWrapper.setOnClickListener(clickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with 0x8, which lies in masks 0x8, 0xc, 0xd and 0xe, so the
                // next pass updates every view.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    private boolean onChangeViewModelNewsItemVMContentLocked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> newsItemVMContentLocked, int fieldId) {
        // Only whole-value changes count. Bit 0x1 lies only in mask 0xd, so the next pass re-reads
        // newsItemVM and refreshes just the lock icon visibility.
        if (fieldId == com.renvolia.templateapp.BindingIds._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDisplayImage(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDisplayImage, int fieldId) {
        // Bit 0x2 lies only in mask 0xe, so a displayImage change updates only the art visibility.
        if (fieldId == com.renvolia.templateapp.BindingIds._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a LiveData change by the slot it was registered under in executeBindings; an
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNewsItemVMContentLocked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelDisplayImage((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    // dirty flag
    private  long dirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): viewModel.newsItemVM.contentLocked
        flag 1 (0x2L): viewModel.displayImage
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): newsItemVM.item.thumbnailUrl == null ? newsItemVM.item.imageUrl : newsItemVM.item.thumbnailUrl (thumbnailUrl set)
        flag 5 (0x20L): newsItemVM.item.thumbnailUrl == null ? newsItemVM.item.imageUrl : newsItemVM.item.thumbnailUrl (thumbnailUrl missing)
    flag mapping end*/
}
