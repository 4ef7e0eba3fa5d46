/*
 * Binds a news detail screen's views to a NewsDetailFragmentVM, a Fragment and six observed
 * LiveData values, and picks which media area to show from the news item's type. Setters and
 * LiveData callbacks set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits, reads only the view-model values those bits
 * call for, re-registers the LiveData observers, and pushes the values into views through binding
 * adapters. Click listeners are created once in the constructor and all lead into
 * _internalCallbackOnClick, which forwards to the view model by source id. The constructor must
 * map every view before invalidateAll schedules the first full pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.renvolia.framework.base.player.AIMPlayerEvent;
import com.renvolia.framework.feed.rss.MediaGroupItem;
import com.renvolia.framework.mvvvm.ViewExtensionsKt;
import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AIMNestedWebViewAppBarLayout;
import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.framework.mvvvm.view.PlayButtonBindingAdapter;
import com.renvolia.framework.mvvvm.view.TextViewBindingsKt;
import com.renvolia.framework.mvvvm.view.WebViewBindingsKt;
import com.renvolia.framework.mvvvm.view.WebViewCallback;
import com.renvolia.framework.videoplayer.AIMVideoView;
import com.renvolia.framework.videoplayer.VideoPlayerConfig;
import com.renvolia.framework.youtube.AIMYouTubePlayerView;
import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.ViewIds;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.news.NewsItem;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.view.view.NewsDetailNestedWebView;
import com.renvolia.templateapp.view.view.NewsGalleryBindingKt;
import com.renvolia.templateapp.view.view.TracksDisposableRegistrar;
import com.renvolia.templateapp.viewmodel.fragment.news.newsdetail.NewsDetailFragmentVM;
import app.webview2.AIMWebVM;
import app.resources2.FullscreenListener;
import app.resources2.InitialisationListener;
import app.resources2.PlaybackListener;
import app.resources2.PlayerConfig;
import app.resources2.YouTubePlayerViewKt;
import app.theme.PrimaryColor;
import app.feed.FeedItem;
import app.download2.PlayerControlsViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import listeners.BindingClickListener;

import java.util.List;

/**
 * Implements ClickCallback so that the four BindingClickListener instances can call back into
 * _internalCallbackOnClick with their source ids.
 */
public class FragmentNewsDetailBinding extends NewsDetailFragmentBinding implements BindingClickListener.ClickCallback {

    /**
     * There are no included layouts, so mapBindings only has to resolve this layout's own views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for the views that are found by id rather than
     * by binding tag. It is filled once, in the static block.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Pending work as bits. 0x1 to 0x20 follow the six observed LiveData slots in onFieldChange
     * order, 0x40 is the fragment, 0x100 the view model and 0x200 a full invalidate. The field
     * starts at -1, but the constructor's invalidateAll overwrites it with 0x200 before the first
     * pass.
     */
    private long mDirtyFlags = -1L;

    /**
     * Views that have no field in the parent binding are kept here so executeBindings can update
     * them. Each one comes from a fixed slot of the bindings array.
     */
    private final AIMImageView imgBtPlayerBg;
    private final AimTextView txtVwGalleryPageIndicator;
    private final AIMImageView imgBtGalleryPrevious;
    private final AIMAspectRatioFrameLayout frmPlayerContainer;
    private final AIMImageView imgNewsImage;
    private final AIMYouTubePlayerView ytPlayerView;
    private final RelativeLayout rlRoundedCornerContainer;
    private final AIMAspectRatioFrameLayout frmYouTubeContainer;

    private final AIMVideoView videoView;
    private final ImageView imgGalleryThumbnail;
    private final ImageView imgVideoOverlay;
    private final FrameLayout frmGalleryContainer;
    /**
     * Created once in the constructor but attached only in the 0x200 pass. Their source ids 2, 3,
     * 1 and 4 select the case in _internalCallbackOnClick.
     */
    private final View.OnClickListener onClickListenerPrevious;
    private final View.OnClickListener onClickListenerNext;
    private final View.OnClickListener onClickListenerPlayToggle;
    private final View.OnClickListener onClickListenerOptions;

    static {

        // appbar and toolbar take the last two of the 23 slots, 21 and 22, which the private
        // constructor casts to the app bar layout and the toolbar.
        sViewsWithIds.put(ViewIds.appbar, 21);
        sViewsWithIds.put(ViewIds.toolbar, 22);


    }
    public FragmentNewsDetailBinding(DataBindingComponent bindingComponent, View root) {

        // Resolves all 23 views into an array indexed by slot before the private constructor casts
        // them. The slot used here and the type cast in the constructor have to agree, or the cast
        // throws.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private FragmentNewsDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed fields. It matches LiveData slots 0 to 5, which are used
        // both by updateLiveDataRegistration and by onFieldChange.
        super(bindingComponent, root, 6
                , (AIMNestedWebViewAppBarLayout) bindings[21]
                , (CollapsingToolbarLayout) bindings[1]
                , (AIMPlayAndProgressButton) bindings[7]
                , (ImageButton) bindings[16]
                , (CoordinatorLayout) bindings[0]
                , (ViewPager2) bindings[9]
                , (Toolbar) bindings[22]
                , (AimTextView) bindings[18]
                , (AimTextView) bindings[19]
                , (AimTextView) bindings[17]
                , (NewsDetailNestedWebView) bindings[20]
        );

        // Setting each bound view's tag to null removes the marker that mapBindings used to locate
        // it.
        this.collapsingToolbarLayout.setTag(null);
        this.imgBtOdPlay.setTag(null);
        this.imgBtOptions.setTag(null);
        this.mainContent.setTag(null);

        this.imgBtPlayerBg = (AIMImageView) bindings[10];
        this.imgBtPlayerBg.setTag(null);

        this.txtVwGalleryPageIndicator = (AimTextView) bindings[11];
        this.txtVwGalleryPageIndicator.setTag(null);

        this.imgBtGalleryPrevious = (AIMImageView) bindings[12];
        this.imgBtGalleryPrevious.setTag(null);

        this.frmPlayerContainer = (AIMAspectRatioFrameLayout) bindings[13];
        this.frmPlayerContainer.setTag(null);

        this.imgNewsImage = (AIMImageView) bindings[14];
        this.imgNewsImage.setTag(null);


        this.ytPlayerView = (AIMYouTubePlayerView) bindings[15];
        this.ytPlayerView.setTag(null);

        this.rlRoundedCornerContainer = (RelativeLayout) bindings[2];
        this.rlRoundedCornerContainer.setTag(null);

        this.frmYouTubeContainer = (AIMAspectRatioFrameLayout) bindings[3];
        this.frmYouTubeContainer.setTag(null);

        this.videoView = (AIMVideoView) bindings[4];
        this.videoView.setTag(null);

        this.imgGalleryThumbnail = (ImageView) bindings[5];
        this.imgGalleryThumbnail.setTag(null);

        this.imgVideoOverlay = (ImageView) bindings[6];
        this.imgVideoOverlay.setTag(null);

        this.frmGalleryContainer = (FrameLayout) bindings[8];
        this.frmGalleryContainer.setTag(null);

        this.pgrNewsGallery.setTag(null);
        this.txtVwAuthor.setTag(null);
        this.txtVwDate.setTag(null);
        this.txtVwTitle.setTag(null);

        this.webVwDescription.setTag(null);

        // Links the root view to this binding so the binding can be looked up again from the root.
        setRootTag(root);
        // Source ids must match the cases in _internalCallbackOnClick. Id 2 reaches
        // galleryPrevious, 3 reaches galleryNext, 1 toggles playback and 4 selects options.
        this.onClickListenerPrevious = new BindingClickListener(this, 2);
        this.onClickListenerNext = new BindingClickListener(this, 3);
        this.onClickListenerPlayToggle = new BindingClickListener(this, 1);
        this.onClickListenerOptions = new BindingClickListener(this, 4);
        // Schedules the first pass with only the 0x200 bit. Every mask tested in executeBindings
        // includes that bit, so all views get bound and the one-time listeners and layout settings
        // get applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the pending bits instead of ORing into them. 0x200 alone is enough
            // because every condition in executeBindings contains it.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one left by a LiveData callback, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids this layout does not declare, so a caller can tell the variable
        // was ignored. A value of the wrong type for a known id fails on the cast.
        boolean variableSet = true;
        if (BindingIds.fragment == variableId) {
            setFragment((Fragment) variable);
        } else if (BindingIds.fm == variableId) {
            setFm((FragmentManager) variable);
        } else if (BindingIds.viewModel == variableId) {
            setViewModel((NewsDetailFragmentVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFm(FragmentManager fm) {
        // The fragment manager is only stored. No bit is set and no rebind is requested, because
        // executeBindings never reads fm.
        this.fm = fm;
    }

    @Override
    public void setFragment(Fragment fragment) {
        // Marks 0x40, which executeBindings tests only through the 0x37f and 0x340 masks. A new
        // fragment therefore re-reads the gallery inputs and rebinds the pager's items, and
        // nothing else.
        this.fragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        // Observers of this binding hear about the new fragment before the rebind is scheduled.
        notifyPropertyChanged(BindingIds.fragment);
        super.requestRebind();
    }


    @Override
    public void setViewModel(NewsDetailFragmentVM viewModel) {
        // 0x100 is in every mask that executeBindings tests. A new view model therefore rebinds
        // every view and moves each LiveData registration onto the new model's values.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object field, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGalleryPageIndicatorText((MutableLiveData<String>) field, fieldId);
            case 1 :
                return onChangeCurrentGalleryIdx((MutableLiveData<Integer>) field, fieldId);
            case 2 :
                return onChangeWebViewHtml((MutableLiveData<String>) field, fieldId);
            case 3 :
                return onChangeCanSeek((MutableLiveData<Boolean>) field, fieldId);
            case 4 :
                return onChangeCanPause((MutableLiveData<Boolean>) field, fieldId);
            case 5 :
                return onChangePlayerState((MutableLiveData<AIMPlayerEvent.PlaybackState>) field, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-value change (BindingIds._all), which is what a LiveData update reports, sets
     * bit 0x1. Any other field id is ignored and returns false.
     */
    private boolean onChangeGalleryPageIndicatorText(MutableLiveData<String> galleryPageIndicatorText, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 1 with bit 0x2, which later drives only the pager's current index.
     */
    private boolean onChangeCurrentGalleryIdx(MutableLiveData<Integer> currentGalleryIdx, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 with bit 0x4, which rebinds only the description web view's html and callback.
     */
    private boolean onChangeWebViewHtml(MutableLiveData<String> webViewHtml, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 with bit 0x8. It shares the 0x338 group with canPause and playerState, so a change to
     * any one of them refreshes the play button's whole state.
     */
    private boolean onChangeCanSeek(MutableLiveData<Boolean> canSeek, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 with bit 0x10, which feeds the same play-button update as canSeek.
     */
    private boolean onChangeCanPause(MutableLiveData<Boolean> canPause, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 with bit 0x20, the playback state shown by the play button.
     */
    private boolean onChangePlayerState(MutableLiveData<AIMPlayerEvent.PlaybackState> playerState, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a change that arrives during this
            // pass sets a fresh bit and schedules another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


        // Local copies keep the whole pass working on one fragment and one view model, even if a
        // setter replaces a field during the pass.
        Fragment fragment1 = fragment;
        NewsDetailFragmentVM viewModel1 = viewModel;


        // These defaults are what reach the views when the view model or a nested object is null:
        // null for text and urls, and false for the playback flags.
        boolean canSeekGet = false;
        boolean canPauseGet = false;

        String galleryPageIndicatorTextGet = null;
        String webViewHtmlGet = null;
        WebViewCallback webViewCallback = null;
        Integer currentGalleryIdxGet = null;
        AIMPlayerEvent.PlaybackState playerStateGet = null;

        NewsItem newsItem = null;
        Startup.Station.Feed station = null;
        Startup.Station.Feature feature = null;
        int galleryStartIdx = 0;
        TracksDisposableRegistrar newsGalleryCallback = null;
        List<MediaGroupItem> feedGalleryItems = null;
        String newsItemId = null;
        FeedItem newsItemItem = null;
        String newsItemImageUrl = null;
        String newsItemFeedThumbnailUrl = null;
        String itemImageUrl = null;
        String itemAuthor = null;
        String itemTitle = null;

        boolean isNewsItemNewsTypeTEXT = false;
        boolean isNewsItemNewsTypeAUDIO = false;
        boolean isItemImageUrlNull = false;
        int notYouTubeVisibility = 0;
        int youTubeVisibility = 0;
        int galleryVisibility = 0;
        int audioVisibility = 0;
        int videoViewVisibility = 0;
        int galleryThumbnailVisibility = 0;

        FullscreenListener fullScreenListener = null;
        PlaybackListener playbackEventListener = null;
        PlayerConfig playerConfig = null;
        InitialisationListener youTubePlayerViewListener = null;
        VideoPlayerConfig videoConfig = null;
        String primaryColorColor = null;
        String date = null;
        String stringsAccessHomePlayButton = null;
        String stringsAccessHomePauseButton = null;
        String stringsAccessHomeStopButton = null;
        String stylesRssDetailDateTextColor = null;
        Float stylesRssDetailTitleFontSize = null;
        String stylesRssDetailTitleTextColor = null;
        String stylesRssDetailBackgroundColor = null;
        Float stylesRssDetailDateFontSize = null;


        // 0x37f covers every bit that a setter or LiveData callback can set, so the read phase is
        // skipped only when nothing is dirty.
        if ((dirtyFlags & 0x37fL) != 0) {


                // 0x304 means the html changed, the view model was replaced or everything was
                // invalidated. The callback is read from the same web view model as the html, so
                // initWithHtml gets both from one source.
                if ((dirtyFlags & 0x304L) != 0) {
                        AIMWebVM viewModelWebViewVM = null;
                        MutableLiveData<String> viewModelWebViewVMHtml = null;
                        if (viewModel1 != null) {
                                // read viewModel.webViewVM
                                viewModelWebViewVM = viewModel1.getWebViewVM();
                        }
                        if (viewModelWebViewVM != null) {
                                // read viewModel.webViewVM.html
                                viewModelWebViewVMHtml = viewModelWebViewVM.getHtml();
                                // read viewModel.webViewVM.callback
                                webViewCallback = viewModelWebViewVM.getCallback();
                        }


                        // Registering before reading keeps slot 2 observing the current model's
                        // LiveData. A null argument drops the observer for that slot, so with no
                        // web view model, later html changes are no longer delivered.
                        updateLiveDataRegistration(2, viewModelWebViewVMHtml);


                        if (viewModelWebViewVMHtml != null) {
                                // read viewModel.webViewVM.html.value
                                webViewHtmlGet = viewModelWebViewVMHtml.getValue();
                        }
                }
                // 0x301 covers the page indicator text, with the same register-then-read order on
                // slot 0.
                if ((dirtyFlags & 0x301L) != 0) {
                        MutableLiveData<String> galleryPageIndicatorText = null;
                        if (viewModel1 != null) {
                                // read viewModel.galleryPageIndicatorText
                                galleryPageIndicatorText = viewModel1.getGalleryPageIndicatorText();
                        }


                        updateLiveDataRegistration(0, galleryPageIndicatorText);


                        if (galleryPageIndicatorText != null) {
                                // read viewModel.galleryPageIndicatorText.value
                                galleryPageIndicatorTextGet = galleryPageIndicatorText.getValue();
                        }
                }
                // 0x340 also includes the fragment bit, so a fragment-only change re-reads these
                // gallery inputs without running the 0x300 sub-block. Example: setFragment leaves
                // only 0x40, so this block runs, every 0x300 check fails, and in the view phase
                // only setNewsGalleryItems fires.
                if ((dirtyFlags & 0x340L) != 0) {


                        if (viewModel1 != null) {
                                // read viewModel.newsItem
                                newsItem = viewModel1.getNewsItem();
                                // read viewModel.feed
                                station = viewModel1.getFeed();
                                // read viewModel.feature
                                feature = viewModel1.getFeature();
                                // read viewModel.galleryStartIdx
                                galleryStartIdx = viewModel1.getGalleryStartIdx();
                                // read viewModel.newsGalleryCallback
                                newsGalleryCallback = viewModel1.getNewsGalleryCallback();
                                // read viewModel.galleryItems
                                feedGalleryItems = viewModel1.getGalleryItems();
                        }
                        // The news type, item text and urls come only through the view model. They
                        // are recomputed only when the model is replaced or everything is
                        // invalidated.
                        if ((dirtyFlags & 0x300L) != 0) {
                                NewsItem.NewsType newsItemNewsType = null;
                                Startup.Station.Feed newsItemFeed = null;


                                if (newsItem != null) {
                                        // read viewModel.newsItem.newsType
                                        newsItemNewsType = newsItem.getNewsType();
                                        // read viewModel.newsItem.item
                                        newsItemItem = newsItem.getItem();
                                        // read viewModel.newsItem.imageUrl
                                        newsItemImageUrl = newsItem.getImageUrl();
                                        // read viewModel.newsItem.feed
                                        newsItemFeed = newsItem.getFeed();
                                }

                                // Each type flag is a reference comparison against the enum
                                // constant, so a null news item or type makes every flag false.
                                // That hides the player container, gallery, audio and video areas,
                                // and shows the options button and frmYouTubeContainer.
                                boolean isNewsItemNewsTypeYOUTUBE = (NewsItem.NewsType.YOUTUBE == newsItemNewsType);
                                isNewsItemNewsTypeTEXT = (NewsItem.NewsType.TEXT == newsItemNewsType);
                                boolean isNewsItemNewsTypeGALLERY = (NewsItem.NewsType.GALLERY == newsItemNewsType);
                                isNewsItemNewsTypeAUDIO = (NewsItem.NewsType.AUDIO == newsItemNewsType);
                                boolean isNewsItemNewsTypeVIDEO = (NewsItem.NewsType.VIDEO == newsItemNewsType);

                                // The bits from 0x400 upward are set only on the local copy, one
                                // of each pair for each outcome. Within this pass, only 0x80000 is
                                // read back, to decide whether the thumbnail url gets fetched.
                                if ((dirtyFlags & 0x300L) != 0) {
                                        if (isNewsItemNewsTypeYOUTUBE) {
                                                dirtyFlags |= 0x20000L;
                                                dirtyFlags |= 0x200000L;
                                        } else {
                                                dirtyFlags |= 0x10000L;
                                                dirtyFlags |= 0x100000L;
                                        }
                                }
                                if ((dirtyFlags & 0x300L) != 0) {
                                        if (isNewsItemNewsTypeTEXT) {
                                                dirtyFlags |= 0x8000L;
                                        } else {
                                                dirtyFlags |= 0x4000L;
                                        }
                                }
                                if ((dirtyFlags & 0x300L) != 0) {
                                        if (isNewsItemNewsTypeGALLERY) {
                                                dirtyFlags |= 0x800L;
                                        } else {
                                                dirtyFlags |= 0x400L;
                                        }
                                }
                                if ((dirtyFlags & 0x300L) != 0) {
                                        if (isNewsItemNewsTypeAUDIO) {
                                                dirtyFlags |= 0x2000L;
                                        } else {
                                                dirtyFlags |= 0x1000L;
                                        }
                                }
                                if ((dirtyFlags & 0x300L) != 0) {
                                        if (isNewsItemNewsTypeVIDEO) {
                                                dirtyFlags |= 0x800000L;
                                        } else {
                                                dirtyFlags |= 0x400000L;
                                        }
                                }


                                // Title, author and image url come from the wrapped feed item. If
                                // that item is null they stay null and the text views receive
                                // null.
                                if (newsItemItem != null) {
                                        // read viewModel.newsItem.item.imageUrl
                                        itemImageUrl = newsItemItem.getImageUrl();
                                        // read viewModel.newsItem.item.author
                                        itemAuthor = newsItemItem.getAuthor();
                                        // read viewModel.newsItem.item.title
                                        itemTitle = newsItemItem.getTitle();
                                }
                                // This feed-level url is later handed to the gallery thumbnail's
                                // image adapter as its second url.
                                if (newsItemFeed != null) {
                                        // read viewModel.newsItem.feed.thumbnailImageUrl
                                        newsItemFeedThumbnailUrl = newsItemFeed.getThumbnailImageUrl();
                                }

                                // Example: a YOUTUBE item gives notYouTube GONE and youTube
                                // VISIBLE, so frmPlayerContainer shows while imgBtOptions and
                                // frmYouTubeContainer are hidden. Every other type gives the
                                // reverse.
                                notYouTubeVisibility = ((isNewsItemNewsTypeYOUTUBE) ? (View.GONE) : (View.VISIBLE));
                                youTubeVisibility = ((isNewsItemNewsTypeYOUTUBE) ? (View.VISIBLE) : (View.GONE));
                                galleryVisibility = ((isNewsItemNewsTypeGALLERY) ? (View.VISIBLE) : (View.GONE));
                                audioVisibility = ((isNewsItemNewsTypeAUDIO) ? (View.VISIBLE) : (View.GONE));
                                videoViewVisibility = ((isNewsItemNewsTypeVIDEO) ? (View.VISIBLE) : (View.GONE));

                                // Recorded here so the view phase can choose between the item's
                                // image url and its thumbnail url without reading the item again.
                                isItemImageUrlNull = (itemImageUrl == null);
                                if ((dirtyFlags & 0x300L) != 0) {
                                        // 0x80000 marks that the item's thumbnail url is needed instead
                                        if (isItemImageUrlNull) {
                                                dirtyFlags |= 0x80000L;
                                        } else {
                                                dirtyFlags |= 0x40000L;
                                        }
                                }
                        }


                        // The id is read whenever the gallery group runs, including on
                        // fragment-only changes, because setNewsGalleryItems needs it on every
                        // call.
                        if (newsItem != null) {
                                // read viewModel.newsItem.id
                                newsItemId = newsItem.getId();
                        }
                }
                // Styles, strings, primary colour, player listeners and configs come only from the
                // view model, so this block shares the 0x300 mask with the news-type values.
                if ((dirtyFlags & 0x300L) != 0) {
                        PrimaryColor primaryColor = null;
                        Languages.Language.Strings strings = null;
                        Styles.Style styles = null;


                        if (viewModel1 != null) {
                                // read viewModel.fullScreenListener
                                fullScreenListener = viewModel1.getFullScreenListener();
                                // read viewModel.playerConfig
                                playerConfig = viewModel1.getPlayerConfig();
                                // read viewModel.primaryColor
                                primaryColor = viewModel1.getPrimaryColor();
                                // read viewModel.config
                                videoConfig = viewModel1.getConfig();
                                // read viewModel.date
                                date = viewModel1.getDate();
                                // read viewModel.youTubePlayerViewListener
                                youTubePlayerViewListener = viewModel1.getYouTubePlayerViewListener();
                                // read viewModel.strings
                                strings = viewModel1.getStrings();
                                // read viewModel.style
                                styles = viewModel1.getStyle();
                                // read viewModel.playbackEventListener
                                playbackEventListener = viewModel1.getPlaybackEventListener();
                        }

                        // Each nested object may be null. In that case its derived colour, text or
                        // size stays null and is passed to the adapters as null.
                        if (primaryColor != null) {
                                // read viewModel.primaryColor.color
                                primaryColorColor = primaryColor.getColor();
                        }
                        if (strings != null) {
                                // read viewModel.strings.access_home_play_button
                                stringsAccessHomePlayButton = strings.getAccess_home_play_button();
                                // read viewModel.strings.access_home_pause_button
                                stringsAccessHomePauseButton = strings.getAccess_home_pause_button();
                                // read viewModel.strings.access_home_stop_button
                                stringsAccessHomeStopButton = strings.getAccess_home_stop_button();
                        }
                        if (styles != null) {
                                // read viewModel.style.rssDetailDateTextColor
                                stylesRssDetailDateTextColor = styles.getRssDetailDateTextColor();
                                // read viewModel.style.rssDetailTitleFontSize
                                stylesRssDetailTitleFontSize = styles.getRssDetailTitleFontSize();
                                // read viewModel.style.rssDetailTitleTextColor
                                stylesRssDetailTitleTextColor = styles.getRssDetailTitleTextColor();
                                // read viewModel.style.rssDetailBackgroundColor
                                stylesRssDetailBackgroundColor = styles.getRssDetailBackgroundColor();
                                // read viewModel.style.rssDetailDateFontSize
                                stylesRssDetailDateFontSize = styles.getRssDetailDateFontSize();
                        }
                }
                // 0x302 covers the current gallery index on slot 1, which is registered before its
                // value is read.
                if ((dirtyFlags & 0x302L) != 0) {
                        MutableLiveData<Integer> viewModelCurrentGalleryIdx = null;
                        if (viewModel1 != null) {
                                // read viewModel.currentGalleryIdx
                                viewModelCurrentGalleryIdx = viewModel1.getCurrentGalleryIdx();
                        }


                        updateLiveDataRegistration(1, viewModelCurrentGalleryIdx);


                        if (viewModelCurrentGalleryIdx != null) {
                                // read viewModel.currentGalleryIdx.value
                                currentGalleryIdxGet = viewModelCurrentGalleryIdx.getValue();
                        }
                }
                // 0x338 means a change to canSeek, canPause or playerState re-reads all three,
                // because the play button takes them in a single call.
                if ((dirtyFlags & 0x338L) != 0) {
                        PlayerControlsViewModel playableItemVM = null;
                        MutableLiveData<Boolean> canSeek = null;
                        MutableLiveData<Boolean> canPause = null;
                        MutableLiveData<AIMPlayerEvent.PlaybackState> playerState = null;
                        Boolean canSeekValue = null;
                        Boolean canPauseValue = null;


                        if (viewModel1 != null) {
                                // read viewModel.playableItemVM
                                playableItemVM = viewModel1.getPlayableItemVM();
                        }


                        if (playableItemVM != null) {
                                // read viewModel.playableItemVM.canSeek
                                canSeek = playableItemVM.getCanSeek();
                                // read viewModel.playableItemVM.canPause
                                canPause = playableItemVM.getCanPause();
                                // read viewModel.playableItemVM.playerState
                                playerState = playableItemVM.getPlayerState();
                        }


                        // Slots 3, 4 and 5 here must match cases 3, 4 and 5 of onFieldChange, or
                        // changes would mark the wrong bits.
                        updateLiveDataRegistration(3, canSeek);
                        updateLiveDataRegistration(4, canPause);
                        updateLiveDataRegistration(5, playerState);


                        if (canSeek != null) {
                                // read viewModel.playableItemVM.canSeek.value
                                canSeekValue = canSeek.getValue();
                        }
                        if (canPause != null) {
                                // read viewModel.playableItemVM.canPause.value
                                canPauseValue = canPause.getValue();
                        }

                        if (playerState != null) {
                                // read viewModel.playableItemVM.playerState.value
                                playerStateGet = playerState.getValue();
                        }


                        // safeUnbox turns a null Boolean into false. Example: canPause holding no
                        // value yet gives canPauseGet false.
                        canSeekGet = ViewDataBinding.safeUnbox(canSeekValue);
                        canPauseGet = ViewDataBinding.safeUnbox(canPauseValue);

                }

        }

        // Runs after the read phase so the TEXT flag set there can be used. audioVisibility was
        // already fixed earlier, so widening the AUDIO flag changes only the thumbnail's
        // visibility: VISIBLE for AUDIO or TEXT, GONE otherwise. The play button and the overlay
        // stay hidden for TEXT.
        if ((dirtyFlags & 0x300L) != 0) {
                // text items show the thumbnail image just like audio items
                if (isNewsItemNewsTypeTEXT) {
                        isNewsItemNewsTypeAUDIO = true;
                }
                if ((dirtyFlags & 0x300L) != 0) {
                        if (isNewsItemNewsTypeAUDIO) {
                                dirtyFlags |= 0x2000000L;
                        } else {
                                dirtyFlags |= 0x1000000L;
                        }
                }
                galleryThumbnailVisibility = ((isNewsItemNewsTypeAUDIO) ? (View.VISIBLE) : (View.GONE));
        }

        // read viewModel.newsItem.item.thumbnailUrl
        String itemThumbnailUrl = ((dirtyFlags & 0x80000L) != 0 && newsItemItem != null) ? newsItemItem.getThumbnailUrl() : null;
        // Example: if the item's imageUrl is null and its thumbnailUrl is "t", bit 0x80000 was
        // set, itemThumbnailUrl is "t" and the thumbnail loads it. If an imageUrl is present, the
        // thumbnail url is never read.
        String galleryThumbnailImageUrl = null;
        if ((dirtyFlags & 0x300L) != 0) {
                // read viewModel.newsItem.item.imageUrl == null ? viewModel.newsItem.item.thumbnailUrl : viewModel.newsItem.item.imageUrl
                galleryThumbnailImageUrl = isItemImageUrlNull ? itemThumbnailUrl : itemImageUrl;
        }
        // This group runs when the view model is replaced or everything is invalidated. It applies
        // background colours, visibilities, images, player setup and text styling.
        if ((dirtyFlags & 0x300L) != 0) {

                ViewExtensionsKt.setBackgroundColor(this.collapsingToolbarLayout, stylesRssDetailBackgroundColor);
                this.imgBtOdPlay.setVisibility(audioVisibility);
                PlayButtonBindingAdapter.setColor(this.imgBtOdPlay, primaryColorColor);
                PlayButtonBindingAdapter.setContentDescription(this.imgBtOdPlay, stringsAccessHomePlayButton, stringsAccessHomePauseButton, stringsAccessHomeStopButton);
                this.imgBtOptions.setVisibility(notYouTubeVisibility);
                ViewExtensionsKt.setBackgroundColor(this.mainContent, stylesRssDetailBackgroundColor);
                this.frmPlayerContainer.setVisibility(youTubeVisibility);
                // The news image gets only the item-level url. The gallery thumbnail below also
                // gets the feed's thumbnail url as a second url.
                images.ImageBindingAdapter.setImageUrl(this.imgNewsImage, newsItemImageUrl, null, null, null, null, null, null, null, null, null);


                // Both listeners are attached before initialiseView is called with the player
                // config and the initialisation listener.
                this.ytPlayerView.setPlayerFullScreenListener(fullScreenListener);
                this.ytPlayerView.setPlayerPlaybackEventListener(playbackEventListener);
                YouTubePlayerViewKt.initialiseView(this.ytPlayerView, playerConfig, youTubePlayerViewListener);


                this.frmYouTubeContainer.setVisibility(notYouTubeVisibility);
                this.videoView.setVisibility(videoViewVisibility);
                // The view model itself is passed along with the video config.
                app.player3.PlayerExtensionsKt.setVideoConfig(this.videoView, videoConfig, viewModel1);
                this.imgGalleryThumbnail.setVisibility(galleryThumbnailVisibility);
                images.ImageBindingAdapter.setImageUrl(this.imgGalleryThumbnail, galleryThumbnailImageUrl, newsItemFeedThumbnailUrl, null, null, null, null, null, null, null, null);
                this.imgVideoOverlay.setVisibility(audioVisibility);
                this.frmGalleryContainer.setVisibility(galleryVisibility);


                // Author and date share the date colour and date font size, while the title has
                // its own colour and size.
                TextViewBindingAdapter.setText(this.txtVwAuthor, itemAuthor);
                ViewExtensionsKt.setTextColor(this.txtVwAuthor, stylesRssDetailDateTextColor);
                TextViewBindingsKt.setTextSizeSP(this.txtVwAuthor, stylesRssDetailDateFontSize);
                TextViewBindingAdapter.setText(this.txtVwDate, date);
                ViewExtensionsKt.setTextColor(this.txtVwDate, stylesRssDetailDateTextColor);
                TextViewBindingsKt.setTextSizeSP(this.txtVwDate, stylesRssDetailDateFontSize);
                TextViewBindingAdapter.setText(this.txtVwTitle, itemTitle);
                ViewExtensionsKt.setTextColor(this.txtVwTitle, stylesRssDetailTitleTextColor);
                TextViewBindingsKt.setTextSizeSP(this.txtVwTitle, stylesRssDetailTitleFontSize);
        }
        // Only invalidateAll sets 0x200, so these listeners and fixed layout settings are applied
        // on the first pass and after any later full invalidate, not on every change.
        if ((dirtyFlags & 0x200L) != 0) {

                this.imgBtOdPlay.setOnClickListener(this.onClickListenerPlayToggle);
                this.imgBtOptions.setOnClickListener(this.onClickListenerOptions);
                // Through the source ids, a tap on imgBtPlayerBg calls galleryPrevious and a tap
                // on imgBtGalleryPrevious calls galleryNext.
                this.imgBtPlayerBg.setOnClickListener(this.onClickListenerPrevious);
                this.imgBtGalleryPrevious.setOnClickListener(this.onClickListenerNext);
                // Fixed aspect ratios: 1.8 for the player container and 1.6 for
                // frmYouTubeContainer.
                this.frmPlayerContainer.setAspectRatio(1.8F);
                app.image3.ViewExtensionsKt.setRoundedCorners(this.rlRoundedCornerContainer, Boolean.TRUE, null, null, null);
                this.frmYouTubeContainer.setAspectRatio(1.6F);
                // 0 is the fully transparent colour, so whatever lies behind the description web
                // view shows through it.
                this.webVwDescription.setBackgroundColor(0);
        }
        if ((dirtyFlags & 0x338L) != 0) {

                // The playback state is null when the controls model or its value is missing. In
                // that case both booleans are false after safeUnbox.
                PlayButtonBindingAdapter.setPlaybackState(this.imgBtOdPlay, playerStateGet, canPauseGet, canSeekGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

                TextViewBindingAdapter.setText(this.txtVwGalleryPageIndicator, galleryPageIndicatorTextGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

                // Passes the boxed index, which is null until the LiveData holds a value or when
                // there is no view model.
                NewsGalleryBindingKt.setCurrentIdx(this.pgrNewsGallery, currentGalleryIdxGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

                // Runs on fragment, view model or full invalidate changes, giving the pager its
                // items, start index, fragment and callback in one call.
                NewsGalleryBindingKt.setNewsGalleryItems(this.pgrNewsGallery, feature, station, newsItemId, feedGalleryItems, galleryStartIdx, fragment1, newsGalleryCallback);
        }
        if ((dirtyFlags & 0x304L) != 0) {

                // Runs when the html LiveData changes or the view model is replaced, and passes
                // the html together with its callback.
                WebViewBindingsKt.initWithHtml(this.webVwDescription, webViewHtmlGet, webViewCallback);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {

        // Every case reads this.viewModel at click time and does nothing if it is null, or, for
        // case 1, if the controls model is null. Clicks that arrive before setViewModel are
        // therefore ignored.
        switch(sourceId) {
            // Source id 1, the play button: toggles playback on the controls model.
            case 1: {
                // viewModel.playableItemVM != null
                boolean viewModelPlayableItemVMJavaLangObjectNull = false;
                // viewModel.playableItemVM
                PlayerControlsViewModel viewModelPlayableItemVM = null;
                // viewModel
                NewsDetailFragmentVM viewModel2 = this.viewModel;
                // viewModel != null
                boolean JavaLangObjectNull = (viewModel2) != (null);


                if (JavaLangObjectNull) {
                    // viewModel.playableItemVM
                    viewModelPlayableItemVM = viewModel2.getPlayableItemVM();


                        // viewModel.playableItemVM != null
                        viewModelPlayableItemVMJavaLangObjectNull = (viewModelPlayableItemVM) != (null);

                }
                if (viewModelPlayableItemVMJavaLangObjectNull) {





                    // viewModel.playableItemVM.onPlaybackToggle()
                    viewModelPlayableItemVM.onPlaybackToggle();
                }
                break;
            }
            // Source id 4, the options button.
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                NewsDetailFragmentVM viewModel2 = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull) {





                    // viewModel.onOptionsSelected()
                    viewModel2.onOptionsSelected();
                }
                break;
            }
            // Source id 2, the listener attached to imgBtPlayerBg.
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                NewsDetailFragmentVM viewModel2 = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull) {





                    // viewModel.galleryPrevious()
                    viewModel2.galleryPrevious();
                }
                break;
            }
            // Source id 3, the listener attached to imgBtGalleryPrevious.
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                NewsDetailFragmentVM viewModel2 = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull) {





                    // viewModel.galleryNext()
                    viewModel2.galleryNext();
                }
                break;
            }
        }
    }

}
