/*
 * Binds one web link row to a WebItemVM. It shows the link's thumbnail and title, styles the text
 * and info wrapper from the view model's Style, tints and shows a lock icon from a LiveData flag,
 * and routes clicks on the clickable frame to the view model. Setters and LiveData callbacks only
 * set bits in mDirtyFlags and call requestRebind. executeBindings later takes and clears those
 * bits and updates only the views whose inputs changed: bit 0x1 means the contentLocked LiveData
 * changed, 0x2 means a new view model, and 0x4 means full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.web.WebItemVM;

import listeners.BindingClickListener;

public class HomeVeltaRioWebItemViewThemeOneBinding extends VeltaRioWebItemViewBinding implements BindingClickListener.ClickCallback {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x4.
     * Every read and write of it happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // views
    private final FrameLayout rootLayout;
    /**
     * Receives the click listener and rounded corners only when the full-invalidate bit 0x4 is
     * set, not on every rebind.
     */
    private final FrameLayout clickableLayout;
    // listeners
    private final View.OnClickListener mCallback;

    @Override
    public void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the view model at click time, so a click after setViewModel(null) does nothing.
        // sourceId is ignored because this binding builds only one listener, with id 1.
        WebItemVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onItemSelected()
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onItemSelected();
        }
    }

    public HomeVeltaRioWebItemViewThemeOneBinding(DataBindingComponent bindingComponent, View root) {
        // The 6 is the number of views mapBindings collects into the bindings array, indices 0 to
        // 5, which the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6
                , sIncludes, sViewsWithIds));
    }

    private HomeVeltaRioWebItemViewThemeOneBinding(DataBindingComponent bindingComponent, View root,
                                                      Object[] bindings) {
        // The 1 is the count of observed local fields; field 0 is the contentLocked LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 1
                , (ImageView) bindings[3]
                , (AIMImageView) bindings[5]
                , (android.widget.RelativeLayout) bindings[2]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[4]
        );
        // Clearing the tags drops the layout markers that mapBindings used to find these views.
        this.imgVwArt.setTag(null);
        this.imgVwLockIcon.setTag(null);
        this.lytWebInfoWrapper.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clickableLayout = (android.widget.FrameLayout) bindings[1];
        this.clickableLayout.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new BindingClickListener(this, 1);
        // mCallback is assigned before this call, and the 0x4 bit set here makes the first
        // executeBindings attach it along with every other value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 alone already drives every section of
            // executeBindings: both the 0x7 and 0x6 masks include it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts, so this is true from construction until the first executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted, and any other id returns false so the caller can tell
        // that the variable does not belong to this layout.
        if (BindingIds.viewModel == variableId) {
            setViewModel((WebItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(WebItemVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x2 makes executeBindings reread contentLocked, style, link and primary color. It
            // does not reattach the click listener or corners, which depend only on 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Local field 0 is the contentLocked LiveData registered with
                // updateLiveDataRegistration(0, ...). No other field is observed, so other ids
                // report no change.
                return onChangeContentLocked((MutableLiveData<Boolean>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeContentLocked(MutableLiveData<Boolean> contentLocked, int fieldId) {
        // Only the whole-object change id marks 0x1, and returning true asks for a rebind. With
        // 0x1 alone, executeBindings updates only the lock icon visibility, because the style and
        // link block needs 0x6.
        if (fieldId == BindingIds._all) {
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
            // Takes a copy and clears the flags under the lock, so a change that arrives while
            // views are being updated sets fresh bits for another pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field / variable declarations
        Boolean contentLockedGetValue = null;
        int contentLockedViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelContentLocked = null;
        boolean contentLockedJavaLangBooleanTrue = false;
        boolean colorStyleTypeDARK = false;
        com.renvolia.templateapp.core.styles.Styles.StyleType styleType = null;
        com.renvolia.templateapp.core.startup.Startup.Station.Link link = null;
        java.lang.String linkTitle = null;
        com.renvolia.templateapp.core.styles.Styles.Style style = null;
        java.lang.Float styleTrackArtistFontSize = null;
        com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.web.WebItemVM viewModel = mViewModel;
        java.lang.String linkThumbnailImageUrl = null;
        java.lang.String colorString = null;
        java.lang.String stylePrimaryBackgroundColor = null;
        app.theme.PrimaryColor viewModelPrimaryColor = null;
        java.lang.String styleSecondaryBackgroundColor = null;
        java.lang.String styleTrackArtistTextColor = null;
        // Example: after setViewModel, dirtyFlags is 0x2. Since 0x2 & 0x7 is nonzero this block
        // runs, and since 0x2 & 0x6 is nonzero the style and link reads below run too.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.contentLocked
                viewModelContentLocked = viewModel.getContentLocked();
            }
            // Registers on every pass so that a new view model's LiveData replaces the old one as
            // observed field 0; a null here leaves field 0 unobserved.
            updateLiveDataRegistration(0, viewModelContentLocked);


            // If the view model or its LiveData is null, contentLockedGetValue stays null and
            // safeUnbox yields false, so the lock icon is set to GONE; only true gives VISIBLE.
            if (viewModelContentLocked != null) {
                // read viewModel.contentLocked.getValue()
                contentLockedGetValue = viewModelContentLocked.getValue();
            }

            // read safeUnbox(viewModel.contentLocked.getValue())
            contentLockedJavaLangBooleanTrue = ViewDataBinding.safeUnbox(contentLockedGetValue);
            if ((dirtyFlags & 0x7L) != 0) {
                if (contentLockedJavaLangBooleanTrue) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read safeUnbox(viewModel.contentLocked.getValue()) ? View.VISIBLE : View.GONE
            contentLockedViewVISIBLEViewGONE = (contentLockedJavaLangBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE);


            // Style, link and color change only with a new view model or full invalidation, so a
            // contentLocked-only change (0x1) skips them and leaves those views as they were.
            if ((dirtyFlags & 0x6L) != 0) {


                if (viewModel != null) {
                    // read viewModel.style
                    style = viewModel.getStyle();
                    // read viewModel.link
                    link = viewModel.getLink();
                    // read viewModel.primaryColor
                    viewModelPrimaryColor = viewModel.getPrimaryColor();
                }


                if (style != null) {
                    // read viewModel.style.type
                    styleType = style.getType();
                    // read viewModel.style.trackArtistTextColor
                    styleTrackArtistTextColor = style.getTrackArtistTextColor();
                    // read viewModel.style.trackArtistFontSize
                    styleTrackArtistFontSize = style.getTrackArtistFontSize();
                }


                if (link != null) {
                    // read viewModel.link.thumbnailImageUrl
                    linkThumbnailImageUrl = link.getThumbnailImageUrl();
                    // read viewModel.link.title
                    linkTitle = link.getTitle();
                }


                if (viewModelPrimaryColor != null) {
                    // read viewModel.primaryColor.color
                    colorString = viewModelPrimaryColor.getColor();
                }

                // read viewModel.style.type == StyleType.DARK
                colorStyleTypeDARK = (styleType) == (com.renvolia.templateapp.core.styles.Styles.StyleType.DARK);
                if ((dirtyFlags & 0x6L) != 0) {
                    // Records the chosen background branch, 0x40 for DARK and 0x20 otherwise, so
                    // only the needed background color is read below. A null style or type counts
                    // as not DARK.
                    if (colorStyleTypeDARK) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            if (style != null) {
                // read viewModel.style.primaryBackgroundColor
                stylePrimaryBackgroundColor = style.getPrimaryBackgroundColor();
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            if (style != null) {
                // read viewModel.style.secondaryBackgroundColor
                styleSecondaryBackgroundColor = style.getSecondaryBackgroundColor();
            }
        }
        // read viewModel.style.type == StyleType.DARK ? viewModel.style.secondaryBackgroundColor : viewModel.style.primaryBackgroundColor
        java.lang.String styleTypeViewModelStyleSecondaryBackgroundColorViewModelStylePrimaryBackgroundColor = null;
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: with style type DARK, bit 0x40 was set, so the secondary background color
            // was read and is chosen here; any other type takes the primary one.
            styleTypeViewModelStyleSecondaryBackgroundColorViewModelStylePrimaryBackgroundColor = ((colorStyleTypeDARK) ? (styleSecondaryBackgroundColor) : (stylePrimaryBackgroundColor));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Any of these values may be null when the view model, style, link or color is null,
            // and each is passed to its adapter unchanged.
            com.renvolia.framework.mvvvm.view.ImageViewBindingsKt.setImageIconColor(this.imgVwLockIcon, colorString);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.lytWebInfoWrapper, styleTypeViewModelStyleSecondaryBackgroundColorViewModelStylePrimaryBackgroundColor);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwTitle, styleTrackArtistTextColor);
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwTitle, styleTrackArtistFontSize);
            images.ImageBindingAdapter.setImageUrl(this.imgVwArt, linkThumbnailImageUrl, null, null, null, null, null, null, null, null, null);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitle, linkTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Uses the 0x7 mask, so lock icon visibility is refreshed both when the LiveData
            // changes and when the view model is replaced.
            this.imgVwLockIcon.setVisibility(contentLockedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only under 0x4, meaning the constructor's invalidateAll or a later explicit
            // call; setViewModel never reattaches the listener or reapplies the corners.
            this.clickableLayout.setOnClickListener(mCallback);
            app.image3.ViewExtensionsKt.setRoundedCorners(this.clickableLayout, Boolean.TRUE, null, null, null);
        }
    }

}
