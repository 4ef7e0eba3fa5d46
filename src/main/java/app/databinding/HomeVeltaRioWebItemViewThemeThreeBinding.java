/*
 * Binds one web-link list item to its view model: the thumbnail, the title text and its style, a
 * background colour, a lock icon shown while content is locked, and a click that forwards to the
 * view model. setViewModel, invalidateAll and the contentLocked observer record changes as bits in
 * dirtyFlags. executeBindings takes and clears those bits under the lock and updates only the
 * views tied to them. The click listener and rounded corners are applied only on passes carrying
 * bit 0x4, which invalidateAll sets from the constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;

import listeners.BindingClickListener;

/**
 * Implementing the click callback lets the single listener built in the constructor call back into
 * this binding when the clickable frame is tapped.
 */
public class HomeVeltaRioWebItemViewThemeThreeBinding extends VeltaRioWebItemBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sparseIncludes = null;
    @NonNull
    private final FrameLayout contentFrame;
    @NonNull
    private final FrameLayout clickableFrame;
    @Nullable
    private final View.OnClickListener clickListener;

    public HomeVeltaRioWebItemViewThemeThreeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a six-slot array; with no includes and no id map, every view is located by its
        // binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, sparseIncludes));
    }

    private HomeVeltaRioWebItemViewThemeThreeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 1 is the number of LiveData slots watched; slot 0 holds contentLocked, as handled in
        // onFieldChange.
        super(bindingComponent, root, 1
                , (ImageView) bindings[3]
                , (AIMImageView) bindings[5]
                , (RelativeLayout) bindings[2]
                , (AimTextView) bindings[4]
        );
        this.imgVwArt.setTag(null);
        this.imgVwLockIcon.setTag(null);
        this.lytWebInfoWrapper.setTag(null);
        this.contentFrame = (FrameLayout) bindings[0];
        this.contentFrame.setTag(null);
        this.clickableFrame = (FrameLayout) bindings[1];
        this.clickableFrame.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // One listener is created per binding, carrying source id 1, and attached to the clickable
        // frame on passes that carry bit 0x4.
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
		com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.web.WebItemVM viewModel = this.viewModel;
		// viewModel != null
		boolean viewModelJavaLangObjectNull = false;

		// The view model is read at tap time, so replacing it needs no new listener. A tap while
		// no view model is set does nothing, and sourceId is not consulted.
		viewModelJavaLangObjectNull = (viewModel) != (null);
		if (viewModelJavaLangObjectNull) {
			viewModel.onItemSelected();
		}
	}
@Override
public void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.web.WebItemVM viewModel) {
		this.viewModel = viewModel;
		synchronized(this) {
			// Bit 0x2 lies in masks 0x6 and 0x7. A new view model rebinds the image, colours,
			// title and lock icon, but not the click listener or corners, which need 0x4.
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(com.renvolia.templateapp.BindingIds.viewModel);
		super.requestRebind();
	}
@Override
public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean isVariableSet = true;
		if (com.renvolia.templateapp.BindingIds.viewModel == variableId) {
			setViewModel((com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.web.WebItemVM) variable);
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
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewmodel
        @Nullable
        final com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.web.WebItemVM viewModel = this.viewModel;
        // viewmodel.contentLocked
        @Nullable
        final androidx.lifecycle.LiveData<java.lang.Boolean> contentLocked = (dirtyFlags & 0x7L) != 0 ? (viewModel != null ? viewModel.getContentLocked() : null) : null;
        if ((dirtyFlags & 0x7L) != 0) {
            // Registers the current contentLocked LiveData in slot 0, replacing any earlier
            // registration; a null view model registers null.
            updateLiveDataRegistration(0, contentLocked);
        }
        // viewmodel.style
        @Nullable
        final com.renvolia.templateapp.core.styles.Styles.Style style = (dirtyFlags & 0x6L) != 0 ? (viewModel != null ? viewModel.getStyle() : null) : null;
        // viewmodel.primaryColor
        @Nullable
        final app.theme.PrimaryColor primaryColor = (dirtyFlags & 0x6L) != 0 ? (viewModel != null ? viewModel.getPrimaryColor() : null) : null;
        // viewmodel.link
        @Nullable
        final com.renvolia.templateapp.core.startup.Startup.Station.Link link = (dirtyFlags & 0x6L) != 0 ? (viewModel != null ? viewModel.getLink() : null) : null;
        // viewmodel.contentLocked.getValue()
        @Nullable
        final java.lang.Boolean contentLockedValue = (dirtyFlags & 0x7L) != 0 ? (contentLocked != null ? contentLocked.getValue() : null) : null;
        // style.trackArtistTextColor
        @Nullable
        final java.lang.String styleTrackArtistTextColor = (dirtyFlags & 0x6L) != 0 ? (style != null ? style.getTrackArtistTextColor() : null) : null;
        // primaryColor.getColor()
        @Nullable
        final java.lang.String primaryColorColor = (dirtyFlags & 0x6L) != 0 ? (primaryColor != null ? primaryColor.getColor() : null) : null;
        // style.secondaryBackgroundColor
        @Nullable
        final java.lang.String styleSecondaryBackgroundColor = (dirtyFlags & 0x6L) != 0 ? (style != null ? style.getSecondaryBackgroundColor() : null) : null;
        // link.thumbnailImageUrl
        @Nullable
        final java.lang.String linkThumbnailImageUrl = (dirtyFlags & 0x6L) != 0 ? (link != null ? link.getThumbnailImageUrl() : null) : null;
        // style.trackArtistFontSize
        @Nullable
        final java.lang.Float styleTrackArtistFontSize = (dirtyFlags & 0x6L) != 0 ? (style != null ? style.getTrackArtistFontSize() : null) : null;
        // link.title
        @Nullable
        final java.lang.String linkTitle = (dirtyFlags & 0x6L) != 0 ? (link != null ? link.getTitle() : null) : null;
        // viewmodel.contentLocked.getValue() ? View.VISIBLE : View.GONE
        final int lockIconVisibility = (dirtyFlags & 0x7L) != 0 ? ViewDataBinding.safeUnbox(contentLockedValue) ? android.view.View.VISIBLE : android.view.View.GONE : 0;

        // data binding
        if ((dirtyFlags & 0x6L) != 0) {
            // These bindings use values read from style, primaryColor and link, which are re-read
            // only on a view model change or invalidation (mask 0x6). A missing link, style or
            // colour passes null to the adapter.
            images.ImageBindingAdapter.setImageUrl(this.imgVwArt, linkThumbnailImageUrl, null, null, null, null, null, null, null, null, null);
            com.renvolia.framework.mvvvm.view.ImageViewBindingsKt.setImageIconColor(this.imgVwLockIcon, primaryColorColor);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.lytWebInfoWrapper, styleSecondaryBackgroundColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitle, linkTitle);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwTitle, styleTrackArtistTextColor);
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwTitle, styleTrackArtistFontSize);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: contentLocked holding true gives VISIBLE. False, an unset value or a null
            // view model gives GONE, because safeUnbox turns null into false.
            this.imgVwLockIcon.setVisibility(lockIconVisibility);
        }
        // Bit 0x4 is set only by invalidateAll, so this runs on the first pass after construction
        // and on later invalidations, never on a view model or lock change alone.
        if ((dirtyFlags & 0x4L) != 0) {
            this.clickableFrame.setOnClickListener(clickListener);
            // set rounded corners
            app.image3.ViewExtensionsKt.setRoundedCorners(this.clickableFrame, true, null, null, null);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with 0x4, which lies in masks 0x4, 0x6 and 0x7, so the next
                // pass updates every view.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private boolean onChangeViewModelContentLocked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelContentLocked, int fieldId) {
        // Only a whole-value change counts. Bit 0x1 lies only in mask 0x7, so the next pass
        // updates just the lock icon visibility.
        if (fieldId == com.renvolia.templateapp.BindingIds._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only LiveData registered; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContentLocked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    // dirty flag
    private  long dirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): viewModel.contentLocked
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
