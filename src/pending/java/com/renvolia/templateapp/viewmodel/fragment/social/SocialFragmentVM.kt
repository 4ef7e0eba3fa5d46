package com.renvolia.templateapp.viewmodel.fragment.social

import action.model.ActionItem
import action.model.ImageTitleInfo
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.share2.ShareContent
import app.viewmodel.LiveDataHolder
import app.viewmodel.ViewHolderViewModel
import com.renvolia.framework.mvvvm.view.RefreshListener
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.social.SocialFeedRepo
import com.renvolia.templateapp.core.social.SocialItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.view.view.SocialItemsListener
import disposable.Disposable

class SocialFragmentVM : ViewHolderViewModel<SocialFragmentVM.SocialView>() {

    private var indexer: PageIndexer? = null
    private var disposable: Disposable? = null
    private var stationId: String? = null
    private var featureId: String? = null

    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    var feature: Startup.Station.Feature? = null

    var socialItems: LiveDataHolder<List<SocialItem>> = LiveDataHolder()

    fun init(indexer: PageIndexer?) {

        // first() throws when the station has no social feature; the later null checks on feature
        // only guard its id.
        feature = TemplateAppCore.getCurrentCyreZoByType(Startup.FeatureType.SOCIAL).first()
        stationId = TemplateAppCore.currentStation?.stationId
        featureId = feature?.id
        this.indexer = indexer

        // Stored indexer is reused by item selection; listeners are told the page before data
        // arrives.
        indexer?.setPageAndNotifyListeners(PageIndexer.Page.SOCIAL, feature)
        // Falls back to an empty source when the feature or its items are missing
        @Suppress("UNCHECKED_CAST")
        socialItems.data =
            feature?.id?.let { id -> SocialFeedRepo.getObservableSocialItemsForFeature(id) as MutableLiveData<List<SocialItem>>? } ?: MutableLiveData()

        view?.bindData(this@SocialFragmentVM)
    }

    public override fun onCleared() {
        super.onCleared()
        // Releases the disposer handed over through acquire; only the latest one is kept, so an
        // earlier one is dropped without disposal.
        disposable?.dispose()
        disposable = null
        // Cleared so the listener object is no longer reachable after the view model ends.
        refreshListener = null
    }

    var callback: SocialItemsListener = object : SocialItemsListener {
        override fun acquire(disposer: Disposable) {
            disposable = disposer
        }

        override fun displayBottomActionSheet(metadata: ImageTitleInfo, actions: List<ActionItem>) {
            view?.displayBottomActionSheet(metadata, actions)
        }

        override fun onSocialItemSelected(item: SocialItem) {
            indexer?.showPageFor(PageIndexer.Page.WEB, feature, null, item)
        }

        override fun shareSocialItem(socialItem: SocialItem) {
            // Text wins over caption; if both are null the share falls back to an empty string, as
            // does a missing link.
            val text = socialItem.text ?: socialItem.caption
            view?.share(
                com.renvolia.templateapp.utils.shareSocialItem(
                    text ?: "",
                    socialItem.linkUrl ?: ""
                )
            )
        }
    }


    var isRefreshing: MutableLiveData<Boolean> = MutableLiveData()
    var refreshListener: RefreshListener? = object : RefreshListener {
        override fun onRefresh() {
            // Local copies let the null checks smart-cast the mutable fields.
            val stationId = stationId
            val feId = featureId
            // Without a station or feature id no refresh starts and isRefreshing is never reset to
            // false.
            if (stationId != null && feId != null) {
                TemplateAppCore.startSocialFeed(stationId, feId) {
                    isRefreshing.setValue(false)
                }
            }
        }
    }

    interface SocialView : ViewHolderViewModel.ViewBinder {
        override fun bindData(viewModel: ViewModel)
        fun share(content: ShareContent)
        fun displayBottomActionSheet(
            metadata: ImageTitleInfo,
            actions: List<ActionItem>
        )
    }
}
