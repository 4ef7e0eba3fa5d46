/*
 * Binds one news card in the home feature list: an artwork image, a title, and a lock icon over a
 * rounded clickable frame. The card reads a nested news item model from its view model and
 * observes that item's contentLocked LiveData, which drives the lock icon's visibility. Setters
 * and the LiveData raise bits in dirtyFlags; executeBindings snapshots them and reads only what
 * the hit masks need. Two further bits, used only within the pass, decide whether the image comes
 * from the item's thumbnail URL or its full image URL. Taps on the frame go back to the view
 * model's item selection.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.templateapp.BR;

import listeners.BindingClickListener;

public class HomeVeltaRioNewsItemViewThemeTwoBinding extends VeltaRioNewsItemBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.FrameLayout imageFrame;
    @NonNull
    private final android.widget.FrameLayout clickableFrame;
    @Nullable
    private final android.view.View.OnClickListener itemClickCallback;
    /**
     * Stored bits: 0x1 lock LiveData changed, 0x2 view model set, 0x4 full rebind. Bits 0x8 and
     * 0x10 are set only on the local copy in executeBindings, to record whether the thumbnail URL
     * was present or null.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public HomeVeltaRioNewsItemViewThemeTwoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 image frame (root), 1 clickable frame, 2 art image, 3 title, 4 lock icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private HomeVeltaRioNewsItemViewThemeTwoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // One locally observed field: slot 0, the contentLocked LiveData.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[2]
                , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[4]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[3]
        );
        this.imgVwArt.setTag(null);
        this.imgVwLockIcon.setTag(null);
        this.imageFrame = (android.widget.FrameLayout) bindings[0];
        this.imageFrame.setTag(null);
        this.clickableFrame = (android.widget.FrameLayout) bindings[1];
        this.clickableFrame.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // listeners
        this.itemClickCallback = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelNewsItemContentLocked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelNewsItemContentLocked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNewsItemContentLocked, int fieldId) {
        // Only a whole-object change counts; bit 0x1 leads to re-evaluating the lock state.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls in masks 0x7, 0x6 and 0x4, so a full rebind applies the click listener,
            // the rounded corners and all data.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only viewModel is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.news.VeltaRioNewsItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.news.VeltaRioNewsItemVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 reaches masks 0x7 and 0x6, so a new view model refreshes the image, title,
            // colors and lock state together.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.news.VeltaRioNewsItemVM vm = this.viewModel;
        int vmNewsItemContentLockedViewVISIBLEViewGONE = 0;
        app.theme.PrimaryColor vmNewsItemPrimaryColor = null;
        java.lang.Boolean vmNewsItemContentLockedValue = null;
        java.lang.Float vmNewsItemStyleRssTitleFontSize = null;
        com.renvolia.templateapp.core.startup.Startup.Station.Feed vmNewsItemFeed = null;
        com.renvolia.templateapp.viewmodel.adapter.news.NewsItemVM vmNewsItem = null;
        java.lang.String vmNewsItemPrimaryColorColor = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmNewsItemContentLocked = null;
        java.lang.Integer vmNewsItemDefaultImageRes = null;
        java.lang.String vmNewsItemFeedThumbnailImageUrl = null;
        com.renvolia.templateapp.core.styles.Styles.Style vmNewsItemStyle = null;
        java.lang.String vmNewsItemStyleRssTitleTextColorInverse = null;
        java.lang.String vmNewsItemItemTitle = null;
        java.lang.String vmNewsItemItemThumbnailUrl = null;
        java.lang.String vmNewsItemItemImageUrl = null;
        app.feed.FeedItem vmNewsItemItem = null;
        java.lang.String vmNewsItemItemImageUrlVmNewsItemItemThumbnailUrl = null;
        boolean vmNewsItemItemThumbnailUrlJavaLangObjectNull = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmNewsItemContentLockedValue = false;

        // The nested item and its lock LiveData are read for any pending bit, because even a lock
        // change alone (0x1) needs the current LiveData's value.
        if ((dirtyFlags & 0x7L) != 0) {

            if (vm != null) {
                // read vm.newsItem
                vmNewsItem = vm.getNewsItemVM();
            }


            if (vmNewsItem != null) {
                // read vm.newsItem.contentLocked
                vmNewsItemContentLocked = vmNewsItem.getContentLocked();
            }

            // Re-points slot 0 at the current item's LiveData, so an item from a replaced view
            // model no longer drives this card.
            updateLiveDataRegistration(0, vmNewsItemContentLocked);


            // A missing item, LiveData or value all end as false through safeUnbox, which hides
            // the lock icon.
            if (vmNewsItemContentLocked != null) {
                // read vm.newsItem.contentLocked.getValue()
                vmNewsItemContentLockedValue = vmNewsItemContentLocked.getValue();
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(vm.newsItem.contentLocked.getValue())
            androidxDatabindingViewDataBindingSafeUnboxVmNewsItemContentLockedValue = androidx.databinding.ViewDataBinding.safeUnbox(vmNewsItemContentLockedValue);
            if ((dirtyFlags & 0x7L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxVmNewsItemContentLockedValue) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(vm.newsItem.contentLocked.getValue()) ? View.VISIBLE : View.GONE
            vmNewsItemContentLockedViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxVmNewsItemContentLockedValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            // Example: a lock change alone sets only 0x1 and misses 0x6, so the style, feed and
            // item fields below stay null, but they are not applied either, because the view
            // updates use the same 0x6 mask.
            if ((dirtyFlags & 0x6L) != 0) {

                if (vmNewsItem != null) {
                    // read vm.newsItem.primaryColor
                    vmNewsItemPrimaryColor = vmNewsItem.getPrimaryColor();
                    // read vm.newsItem.style
                    vmNewsItemStyle = vmNewsItem.getStyle();
                    // read vm.newsItem.feed
                    vmNewsItemFeed = vmNewsItem.getFeed();
                    // read vm.newsItem.defaultImageRes
                    vmNewsItemDefaultImageRes = vmNewsItem.getDefaultImageRes();
                    // read vm.newsItem.item
                    vmNewsItemItem = vmNewsItem.getItem();
                }


                if (vmNewsItemPrimaryColor != null) {
                    // read vm.newsItem.primaryColor.color
                    vmNewsItemPrimaryColorColor = vmNewsItemPrimaryColor.getColor();
                }


                if (vmNewsItemStyle != null) {
                    // read vm.newsItem.style.rssTitleFontSize
                    vmNewsItemStyleRssTitleFontSize = vmNewsItemStyle.getRssTitleFontSize();
                    // read vm.newsItem.style.rssTitleTextColorInverse
                    vmNewsItemStyleRssTitleTextColorInverse = vmNewsItemStyle.getRssTitleTextColorInverse();
                }


                if (vmNewsItemFeed != null) {
                    // read vm.newsItem.feed.thumbnailImageUrl
                    vmNewsItemFeedThumbnailImageUrl = vmNewsItemFeed.getThumbnailImageUrl();
                }


                if (vmNewsItemItem != null) {
                    // read vm.newsItem.item.title
                    vmNewsItemItemTitle = vmNewsItemItem.getTitle();
                    // read vm.newsItem.item.thumbnailUrl
                    vmNewsItemItemThumbnailUrl = vmNewsItemItem.getThumbnailUrl();
                }


                // read vm.newsItem.item.thumbnailUrl == null
                vmNewsItemItemThumbnailUrlJavaLangObjectNull = ((vmNewsItemItemThumbnailUrl) == (null));
                if ((dirtyFlags & 0x6L) != 0) {
                    // Example: a non-null thumbnailUrl sets 0x8 and the image uses it; a null
                    // thumbnailUrl sets 0x10, imageUrl is read below, and the image uses that
                    // instead.
                    if (vmNewsItemItemThumbnailUrlJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }
            }
        }

        // imageUrl is fetched only when the thumbnail is missing; a null item leaves it null too,
        // so the first URL passed to setImageUrl is null.
        if (((dirtyFlags & 0x10L) != 0)) {

            if (vmNewsItemItem != null) {
                // read vm.newsItem.item.imageUrl
                vmNewsItemItemImageUrl = vmNewsItemItem.getImageUrl();
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // read vm.newsItem.item.thumbnailUrl == null ? vm.newsItem.item.imageUrl : vm.newsItem.item.thumbnailUrl
            vmNewsItemItemImageUrlVmNewsItemItemThumbnailUrl = ((vmNewsItemItemThumbnailUrlJavaLangObjectNull) ? (vmNewsItemItemImageUrl) : (vmNewsItemItemThumbnailUrl));
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // The chosen item URL goes first, followed by the feed thumbnail URL and the default
            // image resource; the remaining options are passed as null.
            images.ImageBindingAdapter.setImageUrl(this.imgVwArt, vmNewsItemItemImageUrlVmNewsItemItemThumbnailUrl, vmNewsItemFeedThumbnailImageUrl, vmNewsItemDefaultImageRes, null, null, null, null, null, null, null);
            com.renvolia.framework.mvvvm.view.ImageViewBindingsKt.setImageIconColor(this.imgVwLockIcon, vmNewsItemPrimaryColorColor);
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwTitle, vmNewsItemStyleRssTitleFontSize);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwTitle, vmNewsItemStyleRssTitleTextColorInverse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitle, vmNewsItemItemTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any pending bit, so both a lock change and a new view model update the
            // icon: VISIBLE when locked, GONE otherwise.
            this.imgVwLockIcon.setVisibility(vmNewsItemContentLockedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener and rounded corners don't depend on data, so they are applied only on a
            // full rebind.
            this.clickableFrame.setOnClickListener(this.itemClickCallback);
            app.image3.ViewExtensionsKt.setRoundedCorners(this.clickableFrame, true, null, null, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.news.VeltaRioNewsItemVM viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);


        // A tap with no view model bound is ignored; sourceId is not checked because only the
        // frame uses this listener.
        if (viewModelJavaLangObjectNull) {
            // fun onItemSelected()
            viewModel.onItemSelected();
        }
    }
}
