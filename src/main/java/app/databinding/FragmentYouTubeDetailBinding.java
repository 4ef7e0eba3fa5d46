/*
 * Pushes a YouTube detail view model onto a fixed layout: a background colour, a thumbnail loaded
 * from a URL, a player view given listeners and a config, and three text views whose text, colour
 * and size come from the view model's style and item. Setting the view model or invalidating sets
 * bits in mDirtyFlags and requests a rebind. executeBindings later snapshots and clears those bits
 * under the instance lock, reads every value it needs from the view model in one pass, and then
 * writes them to the views. Nothing inside the view model is observed, so changes there reach the
 * screen only after setViewModel or invalidateAll is called again.
 */
package app.databinding;

import android.view.View;

import com.renvolia.framework.mvvvm.ViewExtensionsKt;
import com.renvolia.framework.mvvvm.view.TextViewBindingsKt;
import com.renvolia.templateapp.BR;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.core.youtube.YouTubeItem;
import com.renvolia.templateapp.viewmodel.fragment.youtube.youtubedetail.YouTubeDetailFragmentVM;
import app.resources2.FullscreenListener;
import app.resources2.PlayerConfig;
import app.resources2.PlaybackListener;
import app.resources2.YouTubeFeedItem;
import app.resources2.YouTubePlayerViewKt;
import images.ImageBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Dirty bits used here: 0x2 means the view model reference changed and 0x4 means a full
 * invalidation; after construction only these two are ever set.
 */
public class FragmentYouTubeDetailBinding extends YouTubeDetailFragmentBinding  {

    /**
     * Null means the layout includes no other layouts.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Null means no view is located by id, so mapBindings works from the layout's binding tags
     * alone.
     */
    private static final android.util.SparseIntArray VIEW_ID_MAP = null;
    
    // views
    private final android.widget.FrameLayout frameRoot;
    private final com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout aspectRatioFrame;
    private final com.renvolia.framework.mvvvm.view.AIMImageView thumbnailView;
    private final com.renvolia.framework.youtube.AIMYouTubePlayerView playerView;

    // dirty flag
    private long mDirtyFlags = -1;
    
    public FragmentYouTubeDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a seven-slot array indexed 0 to 6. Slots 0 to 3 are kept in this class
        // and slots 4 to 6 are passed to the superclass as its text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_ID_MAP));
    }
    private FragmentYouTubeDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class this binding watches no observable fields, which is why
        // onFieldChange can simply return false.
        super(bindingComponent, root, 0
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[5]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[6]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[4]
            );
        frameRoot = (android.widget.FrameLayout) bindings[0] ;
        // The tag used to find the view is cleared once the view is held in a field; the same is
        // done for every bound view below.
        frameRoot.setTag(null);
        aspectRatioFrame = (com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout) bindings[1] ;
        aspectRatioFrame.setTag(null);
        thumbnailView = (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[2] ;
        thumbnailView.setTag(null);
        playerView = (com.renvolia.framework.youtube.AIMYouTubePlayerView) bindings[3] ;
        playerView.setTag(null);
        txtVwDate.setTag(null);
        txtVwDescription.setTag(null);
        txtVwTitle.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 and schedules the first pass. If no view model is set by then, that pass
        // writes null text, colours and image URL, and still applies the fixed aspect ratio and
        // rounded corners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use, so a bit set on another thread is
        // seen. Any nonzero value, including the 0x4 left by the constructor, counts as pending.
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
        FullscreenListener viewModelFullScreenListener = null;
        PlayerConfig viewModelPlayerConfig = null;
        PlaybackListener viewModelPlaybackEventListener = null;
        java.lang.String viewModelDate = null;
        java.lang.Float styleRssDetailDateFontSize = null;
        java.lang.String styleRssDetailDateTextColor = null;
        java.lang.String styleRssDetailBodyTextColor = null;
        java.lang.String itemTitle = null;
        java.lang.Float styleRssDetailTitleFontSize = null;
        java.lang.String styleRssDetailBackgroundColor = null;
        java.lang.String styleRssDetailTitleTextColor = null;
        java.lang.String itemImageUrl = null;
        java.lang.Float styleRssDetailBodyFontSize = null;
        java.lang.String itemDescription = null;

        // Copying and zeroing the flags in one locked step means a setter that runs while the
        // views are being written sets fresh bits and causes another pass, instead of having its
        // bits cleared by this one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy keeps the whole pass on one view model even if setViewModel runs
        // concurrently.
        YouTubeDetailFragmentVM viewModel = mViewModel;

        // True when either the view model changed (0x2) or everything was invalidated (0x4).
        // Example: flags 0x6 after the first setViewModel run both this block and the aspect-ratio
        // block below.
        if ((dirtyFlags & 0x6L) != 0) {
                Styles.Style viewModelStyle = null;
                YouTubeItem viewModelYtItem = null;

                // With a null view model every value stays null and the views below receive nulls.
                if (viewModel != null) {
                    // read viewModel.fullScreenListener
                    viewModelFullScreenListener = viewModel.getFullScreenListener();
                    // read viewModel.playerConfig
                    viewModelPlayerConfig = viewModel.getPlayerConfig();
                    // read viewModel.style
                    viewModelStyle = viewModel.getStyle();
                    // read viewModel.playbackEventListener
                    viewModelPlaybackEventListener = viewModel.getPlaybackEventListener();
                    // read viewModel.date
                    viewModelDate = viewModel.getDate();
                    // read viewModel.ytItem
                    viewModelYtItem = viewModel.getYtItem();
                }

                // A null style leaves all colours and font sizes null, and those nulls are passed
                // to the view helpers as they are.
                if (viewModelStyle != null) {
                    // read viewModel.style.rssDetailDateFontSize
                    styleRssDetailDateFontSize = viewModelStyle.getRssDetailDateFontSize();
                    // read viewModel.style.rssDetailDateTextColor
                    styleRssDetailDateTextColor = viewModelStyle.getRssDetailDateTextColor();
                    // read viewModel.style.rssDetailTitleFontSize
                    styleRssDetailTitleFontSize = viewModelStyle.getRssDetailTitleFontSize();
                    // read viewModel.style.rssDetailBackgroundColor
                    styleRssDetailBackgroundColor = viewModelStyle.getRssDetailBackgroundColor();
                    // read viewModel.style.rssDetailTitleTextColor
                    styleRssDetailTitleTextColor = viewModelStyle.getRssDetailTitleTextColor();
                    // read viewModel.style.rssDetailBodyFontSize
                    styleRssDetailBodyFontSize = viewModelStyle.getRssDetailBodyFontSize();
                    // read viewModel.style.rssDetailBodyTextColor
                    styleRssDetailBodyTextColor = viewModelStyle.getRssDetailBodyTextColor();
                }

                // read viewModel.ytItem.item
                YouTubeFeedItem itemItem = viewModelYtItem != null ? viewModelYtItem.getItem() : null;
                // Title, description and image URL stay null when either the YouTube item or its
                // inner feed item is missing.
                if (itemItem != null) {
                    // read viewModel.ytItem.item.description
                    itemDescription = itemItem.getDescription();
                    // read viewModel.ytItem.item.imageUrl
                    itemImageUrl = itemItem.getImageUrl();
                    // read viewModel.ytItem.item.title
                    itemTitle = itemItem.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewExtensionsKt.setBackgroundColor(this.frameRoot, styleRssDetailBackgroundColor);
            // Only the first option, the item's image URL, is supplied; every other argument of
            // the image adapter is left null.
            ImageBindingAdapter.setImageUrl(this.thumbnailView, itemImageUrl, null, null, null, null, null, null, null, null, null);
            // The listeners are attached before initialiseView, which receives the view model
            // itself along with the player config.
            playerView.setPlayerFullScreenListener(viewModelFullScreenListener);
            playerView.setPlayerPlaybackEventListener(viewModelPlaybackEventListener);
            YouTubePlayerViewKt.initialiseView(this.playerView, viewModelPlayerConfig, viewModel);
            TextViewBindingAdapter.setText(this.txtVwDate, viewModelDate);
            ViewExtensionsKt.setTextColor(this.txtVwDate, styleRssDetailDateTextColor);
            TextViewBindingsKt.setTextSizeSP(this.txtVwDate, styleRssDetailDateFontSize);
            TextViewBindingAdapter.setText(this.txtVwDescription, itemDescription);
            ViewExtensionsKt.setTextColor(this.txtVwDescription, styleRssDetailBodyTextColor);
            TextViewBindingsKt.setTextSizeSP(this.txtVwDescription, styleRssDetailBodyFontSize);
            TextViewBindingAdapter.setText(this.txtVwTitle, itemTitle);
            ViewExtensionsKt.setTextColor(this.txtVwTitle, styleRssDetailTitleTextColor);
            TextViewBindingsKt.setTextSizeSP(this.txtVwTitle, styleRssDetailTitleFontSize);
        }
        // Fixed geometry depends on no data, so it is applied only on full invalidation. Flags 0x2
        // alone, from a later setViewModel, skip it, while 0x4 or 0x6 set a 1.8 aspect ratio and
        // rounded corners.
        if ((dirtyFlags & 0x4L) != 0) {
            this.aspectRatioFrame.setAspectRatio(1.8F);
            app.image3.ViewExtensionsKt.setRoundedCorners(this.aspectRatioFrame, Boolean.TRUE, null, null, null);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, replaces any pending bits with 0x4. The next pass still
                // rebuilds everything, because 0x4 also passes the 0x6 test.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    @Override
    public void setFm(androidx.fragment.app.FragmentManager Fm) {
        // Only stores the fragment manager. No dirty bit is set, and executeBindings never reads
        // it.
        this.mFm = Fm;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true when the id is fm or viewModel and the value was applied, and false for any
        // other id. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.fm == variableId) {
            setFm((androidx.fragment.app.FragmentManager) variable);
        }

        else if (BR.viewModel == variableId) {
            setViewModel((YouTubeDetailFragmentVM) variable);
        }

        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(YouTubeDetailFragmentVM ViewModel) {
        // The reference is stored first and bit 0x2 is set under the lock after it, so the pass
        // triggered by requestRebind reads the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks this binding dirty.
        return false;
    }
}
