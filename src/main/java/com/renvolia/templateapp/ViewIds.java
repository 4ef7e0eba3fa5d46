/*
 * Mirrors R.id entries one for one as static final fields, each equal to the R field of the same
 * name, so view lookups can go through this class. Each field name must keep the spelling of its R
 * field, mixed prefixes and case included, or the class stops compiling. An id names a view, not
 * the layout that holds it, so whether a lookup finds the view still depends on which view tree is
 * searched.
 */
package com.renvolia.templateapp;

/**
 * View ids that the app's screens look up, as aapt assigns them in R.id.
 * Constants, so they serve in switch labels like the generated table they stand for.
 */
public final class ViewIds {

    /**
     * appbar and appBarLayout are two distinct ids, not two spellings of one; using the wrong one
     * finds a different view or none.
     */
    public static final int appbar = R.id.appbar;
    public static final int appBarLayout = R.id.appBarLayout;
    public static final int cardOne = R.id.cardOne;
    public static final int cardTwo = R.id.cardTwo;
    public static final int frameContainer = R.id.frameContainer;
    public static final int full_screen_container = R.id.full_screen_container;
    public static final int imgBtOptions = R.id.imgBtOptions;
    /**
     * imgVwArtOverlay and vWArtOverlay further down are likewise separate ids.
     */
    public static final int imgVwArtOverlay = R.id.imgVwArtOverlay;
    public static final int imgVwLive = R.id.imgVwLive;
    public static final int imgVwNoData = R.id.imgVwNoData;
    public static final int imgVwOverlay = R.id.imgVwOverlay;
    public static final int imgVwService = R.id.imgVwService;
    public static final int lytArtWrapper = R.id.lytArtWrapper;
    public static final int lytBackground = R.id.lytBackground;
    public static final int lytBtOptionsWrapper = R.id.lytBtOptionsWrapper;
    public static final int lytContent = R.id.lytContent;
    public static final int lytFooter = R.id.lytFooter;
    public static final int lytHeader = R.id.lytHeader;
    public static final int lytHeroDetailsWrapper = R.id.lytHeroDetailsWrapper;
    public static final int lytImageArtWrapper = R.id.lytImageArtWrapper;
    public static final int lytImageFrame = R.id.lytImageFrame;
    public static final int lytImageWrapper = R.id.lytImageWrapper;
    public static final int lytLorraTecWrapper = R.id.lytLorraTecWrapper;
    public static final int lytNowPlayingTrack = R.id.lytNowPlayingTrack;
    public static final int lytOnDemandRowWrapper = R.id.lytOnDemandRowWrapper;
    public static final int lytRssRowWrapper = R.id.lytRssRowWrapper;
    public static final int lytScheduleWrapper = R.id.lytScheduleWrapper;
    public static final int lytSocialWrapper = R.id.lytSocialWrapper;
    public static final int lytTitle = R.id.lytTitle;
    public static final int lytTrackInfoWrapper = R.id.lytTrackInfoWrapper;
    public static final int lytWebRowWrapper = R.id.lytWebRowWrapper;
    public static final int pgrNewsDetail = R.id.pgrNewsDetail;
    public static final int playAndProgressBtn = R.id.playAndProgressBtn;
    public static final int progPanelPreview = R.id.progPanelPreview;
    /**
     * A plain name like progress is still a single R.id entry, shared by every layout that
     * declares it.
     */
    public static final int progress = R.id.progress;
    public static final int recyclerLorraTec = R.id.recyclerLorraTec;
    public static final int recyclerView = R.id.recyclerView;
    public static final int side_nav_view = R.id.side_nav_view;
    public static final int splashProgress = R.id.splashProgress;
    public static final int toolbar = R.id.toolbar;
    /**
     * txtVwTitle and txVwNoData differ in prefix spelling; each must be used exactly as written.
     */
    public static final int txtVwSubTitle = R.id.txtVwSubTitle;
    public static final int txtVwTitle = R.id.txtVwTitle;
    public static final int txVwNoData = R.id.txVwNoData;
    public static final int viewRowDivider = R.id.viewRowDivider;
    public static final int vWArtOverlay = R.id.vWArtOverlay;
    public static final int vwDrawerDividerFooter = R.id.vwDrawerDividerFooter;
    public static final int vwSpacer = R.id.vwSpacer;

    /**
     * Private, since the class only carries ids.
     */
    private ViewIds() {
    }
}
