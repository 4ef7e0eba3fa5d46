/*
 * Binds one news list row to a NewsListItemVM. The nested NewsItemVM supplies the feed item,
 * style, primary colour and a contentLocked LiveData, and executeBindings turns them into the
 * row's image, title text and styling, plus a lock icon. Clicks on the click frame go through a
 * BindingClickListener back into this binding, which forwards them to the current view model's
 * onItemSelected. In mDirtyFlags, bit 0x1 marks a contentLocked change, 0x2 a new view model and
 * 0x4 a full invalidate. The constructor requests the first full bind, which also wires the click
 * listener, rounded corners and aspect ratio.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvolia.templateapp.ViewIds;
import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.viewmodel.adapter.news.NewsItemVM;
import com.renvolia.templateapp.viewmodel.adapter.news.NewsListItemVM;
import app.feed.FeedItem;
import app.theme.PrimaryColor;
import listeners.BindingClickListener;
import images.ImageBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class NewsListItemBinding2 extends NewsItemThemeThreeBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Gives lytRssRowWrapper slot 7, the last of the 8 slots that mapBindings fills, so it can
        // be passed to the superclass.
        sViewsWithIds.put(ViewIds.lytRssRowWrapper, 7);
    }
    // views
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final FrameLayout clickFrame;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout aspectRatioFrame;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener itemClickListener;
    // state
    private long mDirtyFlags = -1L;
    // constructor
    public NewsListItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 2 are the root, click and aspect-ratio frames kept in this class; slots 3 to
        // 7 go to the superclass.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NewsListItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields: the contentLocked LiveData registered in
        // slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[6]
            );
        this.imgVwArt.setTag(null);
        this.imgVwLockIcon.setTag(null);
        this.lytTitleWrapper.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.clickFrame = (android.widget.FrameLayout) bindings[1];
        this.clickFrame.setTag(null);
        this.aspectRatioFrame = (com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout) bindings[2];
        this.aspectRatioFrame.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // listeners
        this.itemClickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }
    /**
     * Slot 0 is the contentLocked LiveData; any other slot reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onContentLockedChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onContentLockedChanged(androidx.lifecycle.MutableLiveData<Boolean> ViewModelNewsItemVMContentLocked, int fieldId) {
        // Only BindingIds._all counts as a change: it sets bit 0x1 so the next pass updates the
        // lock icon's visibility, and returns true so a rebind is scheduled.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

        /**
         * Handles clicks on clickFrame without branching on sourceId. It reads viewModel at click
         * time, so a click with no view model set does nothing.
         */
        @Override
        public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
            // viewModel
            NewsListItemVM viewModel = this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.onItemSelected();
            }
        }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x4, which still covers every group in
                // executeBindings because each mask includes it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the viewModel id; other ids return false and store nothing.
        if (BindingIds.viewModel == variableId) {
            setViewModel((NewsListItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NewsListItemVM ViewModel) {
        // Bit 0x2 makes the next pass re-read the nested NewsItemVM, re-register its contentLocked
        // LiveData and reapply all row content.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so changes made during binding schedule a
        // fresh pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String iNoRssContentItemImageUrl = null;
        java.lang.String iNoRssContentItemThumbnailUrl = null;
        java.lang.String iNoRssContentItem = null;
        java.lang.String viewModelNewsItemVMPrimaryColorColor = null;
        java.lang.Integer iNoRssContentDefaultImageRes = null;
        java.lang.String iNoRssItemRowBackgroundColor = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelNewsItemVMContentLocked = null;
        PrimaryColor viewModelNewsItemVMPrimaryColor = null;
        boolean contentLockedBooleanOK = false;
        com.renvolia.templateapp.core.startup.Startup.Station.Feed viewModelNewsItemVMFeed = null;
        java.lang.Float iNoRssStyleTitleFontSize = null;
        java.lang.String iNoRssItemRowWrapperBackgroundColor = null;
        boolean iNoRssContentStyleStyleTypeJavaLangStringEmpty = false;
        java.lang.Boolean contentLockedBoolean = null;
        boolean iNoImageUrlIsNullThumbnailUrl = false;
        int contentLockedJavaLangObjectNullBooleanOK = 0;
        java.lang.String viewModelNewsItemVMFeedThumbnailImageUrl = null;
        NewsListItemVM viewModel = this.viewModel;
        com.renvolia.templateapp.core.styles.Styles.Style viewModelNewsItemVMStyle = null;
        NewsItemVM viewModelNewsItemVM = null;
        java.lang.String viewModelNewsItemVMStyleTitleTextColor = null;
        com.renvolia.templateapp.core.styles.Styles.StyleType viewModelNewsItemVMStyleType = null;
        FeedItem iNoRssContent = null;

        // Mask 0x7 covers every known bit, so the nested NewsItemVM is resolved here on each pass;
        // the 0x6 group below uses this value rather than reading it again.
        if ((dirtyFlags & 0x7L) != 0) {



                // viewModel.newsItemVM
                viewModelNewsItemVM = viewModel != null ? viewModel.getNewsItemVM() : null;


                // viewModel.newsItemVM.contentLocked
                viewModelNewsItemVMContentLocked = viewModelNewsItemVM != null ? viewModelNewsItemVM.getContentLocked() : null;
                // Observes the current contentLocked LiveData in slot 0, replacing any earlier
                // registration; a null view model or NewsItemVM registers null.
                updateLiveDataRegistration(0, viewModelNewsItemVMContentLocked);
                // viewModel.newsItemVM.contentLocked.getValue()
                contentLockedBoolean = viewModelNewsItemVMContentLocked != null ? viewModelNewsItemVMContentLocked.getValue() : null;

                // A null LiveData or a null value unboxes to false, so the lock icon is then
                // hidden.
                contentLockedBooleanOK = androidx.databinding.ViewDataBinding.safeUnbox(contentLockedBoolean);
            if((dirtyFlags & 0x7L) != 0) {
                if(contentLockedBooleanOK) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // lock icon is shown only while the content is locked
                contentLockedJavaLangObjectNullBooleanOK = ((contentLockedBooleanOK) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x6 means a new view model or a full invalidate; a contentLocked change alone skips
        // all of this, and only the lock visibility is reapplied.
        if ((dirtyFlags & 0x6L) != 0) {


                if((dirtyFlags & 0x6L) != 0) {
                    // With a null NewsItemVM, the colour, style, feed, default image and item all
                    // stay null, so the title, URLs, colours and font size reach the adapters as
                    // null.
                    if(viewModelNewsItemVM != null) {
                        // read viewModel.newsItemVM.primaryColor
                        viewModelNewsItemVMPrimaryColor = viewModelNewsItemVM.getPrimaryColor();
                        // read viewModel.newsItemVM.style
                        viewModelNewsItemVMStyle = viewModelNewsItemVM.getStyle();
                        // read viewModel.newsItemVM.feed
                        viewModelNewsItemVMFeed = viewModelNewsItemVM.getFeed();
                        // read viewModel.newsItemVM.defaultImageRes
                        iNoRssContentDefaultImageRes = viewModelNewsItemVM.getDefaultImageRes();
                        // read viewModel.newsItemVM.item
                        iNoRssContent = viewModelNewsItemVM.getItem();
                    }
                }




                    // read viewModel.newsItemVM.primaryColor.color
                    viewModelNewsItemVMPrimaryColorColor = viewModelNewsItemVMPrimaryColor != null ? viewModelNewsItemVMPrimaryColor.getColor() : null;

                // viewModel.newsItemVM.style != null
                boolean viewModelNewsItemVMStyleJavaLangObjectNull = (viewModelNewsItemVMStyle) != (null);


            // A null style leaves the style type null, which the DARK comparison below treats as
            // not dark.
            if (viewModelNewsItemVMStyleJavaLangObjectNull) {



                    // read viewModel.newsItemVM.style.type
                    viewModelNewsItemVMStyleType = viewModelNewsItemVMStyle.getType();

                    // read viewModel.newsItemVM.style.rssTitleFontSize
                    iNoRssStyleTitleFontSize = viewModelNewsItemVMStyle.getRssTitleFontSize();
                    // read viewModel.newsItemVM.style.rssTitleTextColor
                    viewModelNewsItemVMStyleTitleTextColor = viewModelNewsItemVMStyle.getRssTitleTextColor();
            }


            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelNewsItemVMFeed != null) {
                    // read viewModel.newsItemVM.feed.thumbnailImageUrl
                    viewModelNewsItemVMFeedThumbnailImageUrl = viewModelNewsItemVMFeed.getThumbnailImageUrl();
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(iNoRssContent != null) {
                    // read viewModel.newsItemVM.item.title
                    iNoRssContentItem = iNoRssContent.getTitle();
                    // read viewModel.newsItemVM.item.thumbnailUrl
                    iNoRssContentItemThumbnailUrl = iNoRssContent.getThumbnailUrl();
                }
            }


                // True only when the style type is exactly StyleType.DARK; the result is recorded
                // in local bit 0x10 or 0x8.
                iNoRssContentStyleStyleTypeJavaLangStringEmpty = com.renvolia.templateapp.core.styles.Styles.StyleType.DARK == viewModelNewsItemVMStyleType;

                // A missing item also counts as having no thumbnail, since the thumbnail URL then
                // stays null.
                iNoImageUrlIsNullThumbnailUrl = (iNoRssContentItemThumbnailUrl) == null;
            if((dirtyFlags & 0x6L) != 0) {
                if(iNoRssContentStyleStyleTypeJavaLangStringEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(iNoImageUrlIsNullThumbnailUrl) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {


                // viewModel.newsItemVM.item != null
                boolean iNoRssContentJavaLangObjectNull = (iNoRssContent) != (null);

            // The full image URL is read only when there is no thumbnail. With thumbnailUrl null
            // and imageUrl set, the art gets the image URL; with thumbnailUrl set, imageUrl is
            // never read; with no item, the result is null.
            if(iNoImageUrlIsNullThumbnailUrl) {

                    if (iNoRssContentJavaLangObjectNull) {

                            // read viewModel.newsItemVM.item.imageUrl
                            iNoRssContentItemImageUrl = iNoRssContent.getImageUrl();
                    }
            }

                // viewModel.newsItemVM.style != null
                boolean viewModelNewsItemVMStyleJavaLangObjectNull_1 = (viewModelNewsItemVMStyle) != (null);


            if (viewModelNewsItemVMStyleJavaLangObjectNull_1) {


                // The style's secondary background colour is applied to lytTitleWrapper below.
                iNoRssItemRowWrapperBackgroundColor = viewModelNewsItemVMStyle.getSecondaryBackgroundColor();
            }


                // falls back to the full image when the item has no thumbnail
                iNoRssItemRowBackgroundColor = iNoImageUrlIsNullThumbnailUrl ? iNoRssContentItemImageUrl : iNoRssContentItemThumbnailUrl;
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // Loads the chosen item image into the art view, passing the feed's thumbnail URL and
            // the default image resource as the next two arguments and null for the rest.
            ImageBindingAdapter.setImageUrl(this.imgVwArt, iNoRssItemRowBackgroundColor, viewModelNewsItemVMFeedThumbnailImageUrl, iNoRssContentDefaultImageRes, null, null, null, null, null, null, null);
            // Tints the lock icon with the primary colour string taken from NewsItemVM.
            com.renvolia.framework.mvvvm.view.ImageViewBindingsKt.setImageIconColor(this.imgVwLockIcon, viewModelNewsItemVMPrimaryColorColor);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.lytTitleWrapper, iNoRssItemRowWrapperBackgroundColor);
            TextViewBindingAdapter.setText(this.txtVwTitle, iNoRssContentItem);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwTitle, viewModelNewsItemVMStyleTitleTextColor);
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwTitle, iNoRssStyleTitleFontSize);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs under 0x7, so a contentLocked change alone still shows or hides the lock icon.
            this.imgVwLockIcon.setVisibility(contentLockedJavaLangObjectNullBooleanOK);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full invalidate: it attaches the click listener, rounds the click
            // frame's corners and sets the image frame's aspect ratio to 1.6. None of these depend
            // on the view model.
            this.clickFrame.setOnClickListener(itemClickListener);
            app.image3.ViewExtensionsKt.setRoundedCorners(this.clickFrame, Boolean.TRUE, null, null, null);
            this.aspectRatioFrame.setAspectRatio(1.60000002f);
        }
    }
}
