/*
 * Binds a list item view to a YouTubeListItemVM. executeBindings reads the nested YouTubeItemVM
 * and applies its title, art URL, feed thumbnail, style and primary colour, and it shows a lock
 * icon while the contentLocked LiveData holds true. pendingFlags carries three dirty bits shared
 * by setViewModel, invalidateAll, the LiveData change callback and executeBindings, all accessed
 * under a lock on the binding. executeBindings registers contentLocked as local field 0, so later
 * value changes come back through onFieldChange and onChangeContentLocked, set bit 1, and rerun
 * only the lock icon update. The aspect ratio, click listener and rounded corners are applied only
 * on full invalidation, which the constructor triggers once.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.ViewExtensionsKt;
import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.framework.mvvvm.view.ImageViewBindingsKt;
import com.renvolia.framework.mvvvm.view.TextViewBindingsKt;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.youtube.YouTubeItemVM;
import com.renvolia.templateapp.viewmodel.adapter.youtube.YouTubeListItemVM;

import listeners.BindingClickListener;
import app.resources2.YouTubeFeedItem;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.theme.PrimaryColor;

public class YtItemThemeTwoBinding extends ThemeTwoYouTubeItemBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Both null: no included layouts and no extra id-only views for mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // bit 1: contentLocked changed, bit 2: viewModel changed, bit 4: everything invalidated
    private long pendingFlags = -1L;
    // views
    @NonNull
    private final AIMAspectRatioFrameLayout aspectRatioLayout;
    /**
     * Holds bindings[1], which receives the click listener and the rounded corners.
     */
    @NonNull
    private final FrameLayout artContainer;
    // listeners
    @NonNull
    private final View.OnClickListener itemClickListener;

    public YtItemThemeTwoBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Five views are mapped, and the private constructor reads indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }

    private boolean onChangeContentLocked(final androidx.lifecycle.MutableLiveData<Boolean> viewModelYouTubeItemContentLocked,
                                          final int fieldId) {
        // Only the whole-value notification BindingIds._all marks bit 1. Any other field id is
        // ignored and returns false.
        if (fieldId == com.renvolia.templateapp.BindingIds._all) {
            synchronized (YtItemThemeTwoBinding.this) {
                pendingFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * sourceId is not checked because the only listener uses id 1. Every click calls
     * onItemSelected on the current model and does nothing when none is bound.
     */
    @Override
    public final void _internalCallbackOnClick(final int sourceId,
                                               @NonNull final View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        final YouTubeListItemVM viewModel = this.viewModel;
        // viewModel != null
        final boolean viewModelJavaLangObjectNull = (viewModel) != (null);

        if (viewModelJavaLangObjectNull) {
            viewModel.onItemSelected();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same monitor as every flag write, so the check sees the latest bits.
        synchronized (YtItemThemeTwoBinding.this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (YtItemThemeTwoBinding.this) {
            // Snapshots and clears under the lock. Changes arriving afterwards set fresh bits and
            // cause another pass.
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        // viewModel
        YouTubeListItemVM viewModel = this.viewModel;
        // rssTitleFontSize
        Float rssTitleFontSize = null;
        // primaryColor.color
        String primaryColorColor = null;
        // thumbnailUrl
        String thumbnailUrl = null;
        // title
        String title = null;
        // feedThumbnailUrl
        String feedThumbnailUrl = null;
        // rssTitleTextColorInverse
        String rssTitleTextColorInverse = null;
        // contentLocked ? View.VISIBLE : View.GONE
        int contentLockedViewVISIBLEViewGONE = 0;
        // item
        YouTubeFeedItem item = null;
        // thumbnailUrl == null
        boolean imageIsUrlItemJavaLangObjectNullItemGetThumbnailUrlNull = false;
        // Bits 1, 2 and 4 all need the nested YouTubeItemVM, because the lock state lives on it.
        if ((dirtyFlags & 7L) != 0) {
            // viewModel.youTubeItemVM
            YouTubeItemVM viewModelYouTubeItemVM = null;
            if (viewModel != null) {
                viewModelYouTubeItemVM = viewModel.getYouTubeItemVM();
            }

            // Style, item, colour and feed are re-read only on a model change (2) or a full
            // invalidation (4). A contentLocked change alone (1) skips them and leaves these
            // locals null.
            if ((dirtyFlags & 6L) != 0) {
                // style
                Styles.Style style = null;
                // primaryColor
                PrimaryColor primaryColor = null;
                // feed
                Startup.Station.Feed feed = null;
                if (viewModelYouTubeItemVM != null) {
                    style = viewModelYouTubeItemVM.getStyle();
                    item = viewModelYouTubeItemVM.getItem();
                    primaryColor = viewModelYouTubeItemVM.getPrimaryColor();
                    feed = viewModelYouTubeItemVM.getFeed();
                }

                if (style != null) {
                    rssTitleFontSize = style.getRssTitleFontSize();
                    rssTitleTextColorInverse = style.getRssTitleTextColorInverse();
                }
                if (item != null) {
                    title = item.getTitle();
                    thumbnailUrl = item.getThumbnailUrl();
                }
                if (primaryColor != null) {
                    primaryColorColor = primaryColor.getColor();
                }
                if (feed != null) {
                    feedThumbnailUrl = feed.getThumbnailImageUrl();
                }

                // Decides whether the art comes from the thumbnail or from the item's image URL; a
                // null item also counts as having no thumbnail.
                imageIsUrlItemJavaLangObjectNullItemGetThumbnailUrlNull = (thumbnailUrl) == (null);
                if ((dirtyFlags & 6L) != 0) {
                    if (imageIsUrlItemJavaLangObjectNullItemGetThumbnailUrlNull) {
                        // 0x40 is the bit tested later before item.getImageUrl() is called.
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
            }

            // viewModel.youTubeItemVM.contentLocked
            androidx.lifecycle.LiveData<Boolean> viewModelContentLocked = null;
            if (viewModelYouTubeItemVM != null) {
                viewModelContentLocked = viewModelYouTubeItemVM.getContentLocked();
            }
            // Registers the current contentLocked LiveData as local field 0, replacing any earlier
            // registration. When there is no nested model, null is passed and nothing stays
            // observed.
            updateLiveDataRegistration(0, viewModelContentLocked);

            // viewModel.youTubeItemVM.contentLocked.value
            Boolean viewModelContentLockedValue = viewModelContentLocked != null ? viewModelContentLocked.getValue() : null;
            // safeUnbox turns a null value into false, so an unset or missing lock state hides the
            // icon.
            boolean androidDatabindingDynamicUtilGetBooleanViewModelContentLockedValue = ViewDataBinding.safeUnbox(viewModelContentLockedValue);

            if ((dirtyFlags & 7L) != 0) {
                if (androidDatabindingDynamicUtilGetBooleanViewModelContentLockedValue) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // Example: a value of true gives VISIBLE, and false or null gives GONE.
            contentLockedViewVISIBLEViewGONE = androidDatabindingDynamicUtilGetBooleanViewModelContentLockedValue ? View.VISIBLE : View.GONE;
        }

        // item.imageUrl, only read when the item has no thumbnail
        String itemImageUrl = (dirtyFlags & 0x40L) != 0 && item != null ? item.getImageUrl() : null;
        // thumbnailUrl == null ? item.imageUrl : thumbnailUrl
        String artUrl = (dirtyFlags & 6L) != 0
                ? (imageIsUrlItemJavaLangObjectNullItemGetThumbnailUrlNull ? itemImageUrl : thumbnailUrl)
                : null;

        if ((dirtyFlags & 6L) != 0) {
            // artUrl is thumbnailUrl when present and otherwise the item's imageUrl. Thumbnail "a"
            // binds "a"; a null thumbnail with imageUrl "b" binds "b". The feed thumbnail URL is
            // the second argument, and the other eight are null.
            images.ImageBindingAdapter.setImageUrl(this.imgVwArt, artUrl, feedThumbnailUrl,
                    null, null, null,
                    null, null, null, null, null);
            // The lock icon tint comes from the primary colour, and the title's size, colour and
            // text come from the style and the item.
            ImageViewBindingsKt.setImageIconColor(this.imgVwLockIcon, primaryColorColor);
            TextViewBindingsKt.setTextSizeSP(this.txtVwTitle, rssTitleFontSize);
            ViewExtensionsKt.setTextColor(this.txtVwTitle, rssTitleTextColorInverse);
            TextViewBindingAdapter.setText(this.txtVwTitle, title);
        }
        // Runs on any dirty bit, so a contentLocked change alone updates visibility without
        // touching the other views.
        if ((dirtyFlags & 7L) != 0) {
            this.imgVwLockIcon.setVisibility(contentLockedViewVISIBLEViewGONE);
        }
        // Only invalidateAll sets bit 4, so these fixed settings are applied once after
        // construction and not on model changes.
        if ((dirtyFlags & 4L) != 0) {
            // The ratio 1.6 is fixed here and does not depend on the model.
            this.aspectRatioLayout.setAspectRatio(1.6F);
            this.artContainer.setOnClickListener(itemClickListener);
            app.image3.ViewExtensionsKt.setRoundedCorners(artContainer, true, null, null, null);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (YtItemThemeTwoBinding.this) {
            // Overwrites rather than ORs, discarding the initial -1. Bit 4 passes the 7 mask, so
            // every block in executeBindings runs.
            pendingFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only BindingIds.viewModel is handled, and a value of another type fails the cast with
        // ClassCastException. Any other id returns false.
        if (com.renvolia.templateapp.BindingIds.viewModel == variableId) {
            setViewModel((YouTubeListItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable YouTubeListItemVM viewModel) {

        // The field is set before bit 2, so the rebind requested below reads the new model.
        this.viewModel = viewModel;
        synchronized (YtItemThemeTwoBinding.this) {
            pendingFlags |= 0x2L;
        }
        notifyPropertyChanged(com.renvolia.templateapp.BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field 0 is the contentLocked LiveData registered in executeBindings; any other id
        // returns false.
        switch (localFieldId) {
            case 0:
                return onChangeContentLocked((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private YtItemThemeTwoBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        // Passes 1 local field, matching the single LiveData slot, and views 2 to 4. Indices 0 and
        // 1 are kept as private fields in this class.
        super(bindingComponent,
                root,
                1,
                (ImageView) bindings[2],
                (AIMImageView) bindings[3],
                (AimTextView) bindings[4]);
        // mapBindings found these views by their tags; the tags are cleared once the references
        // are held.
        this.imgVwArt.setTag(null);
        this.imgVwLockIcon.setTag(null);
        this.aspectRatioLayout = (AIMAspectRatioFrameLayout) bindings[0];
        this.aspectRatioLayout.setTag(null);
        this.artContainer = (FrameLayout) bindings[1];
        this.artContainer.setTag(null);
        this.txtVwTitle.setTag(null);
        // Tags the root with this binding so it can be found again from the view.
        setRootTag(root);
        // listeners
        itemClickListener = new BindingClickListener(this, 1);
        // Runs last, so the first executeBindings sees bit 4 and attaches the listener, the ratio
        // and the corners.
        invalidateAll();
    }
}
