package com.renvolia.templateapp.viewmodel.fragment.news.gallery

import app.download2.PlayerControlsViewModel
import app.player3.ControlledVideoView
import app.share2.ShareContent
import app.theme.PrimaryColor
import video.VideoViewProvider
import app.viewmodel.ViewHolderViewModel
import action.model.ActionItem
import action.model.ImageTitleInfo
import com.renvolia.framework.feed.rss.MediaGroupItem
import com.renvolia.framework.videoplayer.VideoPlayer
import com.renvolia.framework.videoplayer.VideoPlayerConfig
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.news.NewsFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.utils.PageIndexer
import disposable.Disposable

/**
 * Shows a single media entry of a news item, choosing image, audio or video state from the entry's
 * type.
 */
class NewsGalleryItemFragmentVM : ViewHolderViewModel<NewsGalleryItemFragmentVM.NewsGalleryItemView>(),
    ControlledVideoView {

    private var controller: VideoPlayer? = null
    private var disposable: Disposable? = null

    private var pageIndexer: PageIndexer? = null

    lateinit var primaryColor: PrimaryColor
    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    var config: VideoPlayerConfig? = null
    var mediaGroupItem: MediaGroupItem? = null
    var imageUrl: String? = null
    var playableItemVM: PlayerControlsViewModel? = null

    fun init(
        featureId: String?,
        feedId: String?,
        guid: String?,
        mediaId: String?,
        pageIndexer: PageIndexer?
    ) {

        this.pageIndexer = pageIndexer
        val newsItem =
            NewsFeedRepo.getNewsItemForId(
                feedId,
                guid
            )
        // A missing feed, guid or media id leaves mediaGroupItem null, which then falls through to
        // the UNKNOWN branch below, so nothing media-specific is set.
        mediaGroupItem =
            newsItem?.getMediaGroupItemForId(
                mediaId
            )

        val theFeature =
            featureId?.let { TemplateAppCore.getCurrentStationFeatureById(it) }
        // The feed is resolved only through the feature, so an unknown feature id gives a null
        // feed even when feedId is set.
        val feed: Startup.Station.Feed? =
            feedId?.let {
                theFeature?.getFeedById(feedId)
            }
        pageIndexer?.setPageAndNotifyListeners(
            PageIndexer.Page.NEWS_ITEM_DETAIL,
            theFeature,
            feed
        )

        // Only the field for the matching type is filled: imageUrl for IMAGE, playableItemVM for
        // AUDIO, config for VIDEO. The other fields keep their earlier values.
        when (mediaGroupItem?.type ?: MediaGroupItem.MediaType.UNKNOWN) {
            MediaGroupItem.MediaType.IMAGE -> {
                imageUrl =
                    mediaGroupItem?.mediaUrl
            }
            MediaGroupItem.MediaType.AUDIO -> {
                mediaGroupItem?.also {
                    playableItemVM =
                        PlayerControlsViewModel()
                }
            }
            MediaGroupItem.MediaType.VIDEO -> {
                config =
                    VideoPlayerConfig(
                        VideoViewProvider
                    )
            }
            else -> Unit
        }
        view?.bindData(this)
    }

    override fun onCleared() {
        super.onCleared()
    }

    override fun setController(controller: VideoPlayer?) {
        this.controller = controller
    }

    override fun acquire(
        disposer: Disposable
    ) {
        disposable = disposer
    }

    /**
     * Drops the video controller along with the disposable, so a controller from the old view is
     * never kept past that view.
     */
    override fun onViewCleared() {
        super.onViewCleared()
        disposable?.dispose()
        disposable = null
        controller = null
    }

    interface NewsGalleryItemView : ViewHolderViewModel.ViewBinder {
        fun displayBottomActionSheet(
            imageInfo: ImageTitleInfo,
            items: List<ActionItem>
        )

        fun share(
            shareContent: ShareContent
        )
    }
}
