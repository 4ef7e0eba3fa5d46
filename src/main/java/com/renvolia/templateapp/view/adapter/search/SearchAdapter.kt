/*
 * Shows search results as a list of sections, one per SearchFeature, each drawn in a layout picked
 * from the theme given at construction. Each bind obtains a SearchVM for that feature, points its
 * view back at this adapter, and keeps it in a map. A change in any SearchRepo result stream then
 * refreshes the headers of the currently bound view models through one shared observer. Clicks and
 * other events from the view models pass unchanged to searchListCallback, as does scrolling inside
 * any section's inner list. cleanUp drops the context, lifecycle owner and callback, after which
 * no events are forwarded and no new subscriptions are made.
 */
package com.renvolia.templateapp.view.adapter.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SearchSectionBindingBase
import app.databinding.SearchSectionBinding2
import app.databinding.SearchThemeTwoBinding
import app.share2.PhoneActions
import app.share2.ShareSender
import action.model.ActionItem
import action.model.ImageTitleInfo
import com.renvolia.framework.mvvvm.view.AdapterRecyclerView
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.startup.Startup.LayoutType
import com.renvolia.templateapp.core.styles.Styles.Style
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.core.youtube.YouTubeItem
import com.renvolia.templateapp.model.search.SearchRepo
import com.renvolia.templateapp.model.search.SearchRepo.SearchFeature
import com.renvolia.templateapp.view.activity.TransitionPairsProvider
import com.renvolia.templateapp.viewmodel.adapter.search.SearchVM

/**
 * Search adapter, showing one section per search feature.
 */
class SearchAdapter(
    context: Context?,
    lifecycleOwner: LifecycleOwner?,
    val layout: LayoutType,
    val style: Style,
    features: List<SearchFeature>,
    var searchListCallback: SearchResultListener?
) : AdapterRecyclerView.BindingAdapter<SearchAdapter.SearchViewHolder>(), SearchVM.SearchView2 {

    // ******************** VIEW HOLDER SETUP ********************

    /** View holder for Sections (Theme One) */
    class ThemeOneViewHolder(
        val binding: SearchSectionBindingBase
    ) : SearchViewHolder(binding.root) {

        /**
         * Calls the base first, then hands the same view model to the data binding so the layout's
         * expressions read from it; the other two theme holders follow the same order.
         */
        override fun setViewModel(vm: SearchVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }

    /**
     * View holder for a search section (Theme Two)
     */
    class ThemeTwoViewHolder(
        val binding: SearchThemeTwoBinding
    ) : SearchViewHolder(binding.root) {

        override fun setViewModel(vm: SearchVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }

    /**
     * View holder for a search section (Theme Three)
     */
    class ThemeThreeViewHolder(
        val binding: SearchSectionBinding2
    ) : SearchViewHolder(binding.root) {

        override fun setViewModel(vm: SearchVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }

    /** Generic View Holder to all the adapter as a whole */
    abstract class SearchViewHolder(
        view: View
    ) : AdapterRecyclerView.MvvmViewHolder<SearchVM>(view)

    // ******************** ADAPTER SETUP ********************

    var context: Context? = context

    /**
     * Read when it is used by onCreateViewHolder and subscribeToUpdates, so replacing it affects
     * only holders created and binds made afterwards; null turns header subscriptions off.
     */
    var lifecycleOwner: LifecycleOwner? = lifecycleOwner

    var features: List<SearchFeature> = features

    /** The view model currently bound to each holder; header updates refresh only these. */
    private val boundViewModels = mutableMapOf<SearchViewHolder, SearchVM>()

    /** One shared observer, so repeated binds do not add further observers. */
    private val headerObserver = Observer<Any?> { boundViewModels.values.forEach { it.updateHeader() } }

    /**
     * Owner the shared observer was last registered with, compared by identity to detect a change
     * of owner between binds.
     */
    private var observedOwner: LifecycleOwner? = null

    /**
     * The diff is computed against the old list, and features is assigned before dispatching, so
     * getItemCount and any rebinds caused by the dispatched notifications already see the new
     * list. Swapping these two steps would let items be bound from the old list. The diff callback
     * receives the new list first and the old list second.
     */
    fun updateList(newList: List<SearchFeature>) {
        val diffResult = DiffUtil.calculateDiff(
            FeatureDiffCallback(
                newList,
                features
            )
        )

        features = newList

        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Plain list indexing, so a position outside features throws.
     */
    private fun getFeatureAt(position: Int) = features[position]

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SearchViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // The view type is ignored: every holder uses the one layout chosen by the adapter's
        // theme. THEME_THREE and THEME_TWO get their own bindings, and any other LayoutType falls
        // back to theme one.
        return when (layout) {
            LayoutType.THEME_THREE -> {
                val binding: SearchSectionBinding2 = DataBindingUtil.inflate(
                    inflater,
                    LayoutIds.search_theme_three,
                    parent,
                    false
                )

                binding.apply {
                    // Both the lso variable and the binding's lifecycle owner take the adapter's
                    // current owner, which is null once cleanUp has run.
                    lso = this@SearchAdapter.lifecycleOwner
                    lifecycleOwner = this@SearchAdapter.lifecycleOwner
                    // Every scroll state change in the section's inner list, such as a drag
                    // starting or settling, is reported to the callback. The callback is looked up
                    // when the event fires, so nothing is reported once it has been cleared.
                    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                            super.onScrollStateChanged(recyclerView, newState)
                            searchListCallback?.onScroll()
                        }
                    })
                }

                ThemeThreeViewHolder(binding)
            }

            LayoutType.THEME_TWO -> {
                val binding: SearchThemeTwoBinding = DataBindingUtil.inflate(
                    inflater,
                    LayoutIds.search_theme_two,
                    parent,
                    false
                )

                binding.apply {
                    lso = this@SearchAdapter.lifecycleOwner
                    lifecycleOwner = this@SearchAdapter.lifecycleOwner
                    // Same scroll forwarding as in the theme three branch.
                    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                            super.onScrollStateChanged(recyclerView, newState)
                            searchListCallback?.onScroll()
                        }
                    })
                }

                ThemeTwoViewHolder(binding)
            }

            else -> {
                val binding: SearchSectionBindingBase = DataBindingUtil.inflate(
                    inflater,
                    LayoutIds.search_theme_one,
                    parent,
                    false
                )

                binding.apply {
                    lso = this@SearchAdapter.lifecycleOwner
                    lifecycleOwner = this@SearchAdapter.lifecycleOwner
                    // Same scroll forwarding as in the theme three branch.
                    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                            super.onScrollStateChanged(recyclerView, newState)
                            searchListCallback?.onScroll()
                        }
                    })
                }

                ThemeOneViewHolder(binding)
            }
        }
    }

    /**
     * With no lifecycle owner nothing is observed. A single shared observer is registered per
     * owner, so binding again adds nothing and only the currently bound view models are refreshed.
     */
    private fun subscribeToUpdates(vm: SearchVM) {
        lifecycleOwner?.also {
            SearchRepo.apply {
                // All six result streams share one observer, so a change in any of them refreshes
                // every bound header. When the owner differs from the one recorded, the observer
                // is detached from each stream before being observed again, so it is tied to one
                // owner at a time; with an unchanged owner the registration is simply repeated on
                // each bind.
                listOf(
                    stationSearchResult,
                    trackSearchResult,
                    odPodcastsSearchResult,
                    odSearchResult,
                    rssSearchResult,
                    youtubeSearchResult
                ).forEach { data ->
                    if (observedOwner !== it) data.removeObserver(headerObserver)
                    data.observe(it, headerObserver)
                }
            }
            // Recorded only after every stream is registered, so the identity check compares
            // against the owner from the previous call.
            observedOwner = it
        }
    }

    override fun onBindViewHolder(
        holder: SearchViewHolder,
        position: Int
    ) {
        val feature = getFeatureAt(position)
        // A view model is obtained on every bind, including rebinds of a recycled holder.
        val vm = recyclerViewAdapterAIMViewModelLazy(this, SearchVM::class)
        vm.apply {
            // The view is set before init so the view model already has its view while it is being
            // initialised.
            view = this@SearchAdapter
            init(layout, feature)
        }
        // Keyed by holder, so rebinding a recycled holder replaces its old view model, and the map
        // never holds more entries than there are bound holders.
        boundViewModels[holder] = vm
        subscribeToUpdates(vm)
        holder.apply {
            setViewModel(vm)
        }
    }

    override fun getItemCount() = features.size

    // ******************** VIEW MODEL STUFF ********************

    /** Vm event handler for passing list item click events to the parent */
    override fun onStationSelected(station: Startup.Station, transitionPairsProvider: TransitionPairsProvider?) {
        searchListCallback?.onStationSelected(station, transitionPairsProvider)
    }

    override fun onODItemSelected(odItem: ODItem) {
        searchListCallback?.onODItemSelected(odItem)
    }

    override fun onODChannelSelected(channel: Startup.Station.Feed, feature: Startup.Station.Feature) {
        searchListCallback?.onODChannelSelected(channel, feature)
    }

    override fun onNewsItemSelected(item: NewsItem) {
        searchListCallback?.onNewsItemSelected(item)
    }

    override fun onYouTubeItemSelected(youTubeItem: YouTubeItem) {
        searchListCallback?.onYouTubeItemSelected(youTubeItem)
    }

    /** Vm event handler for passing list item click events to the parent */
    override fun shareTrack(track: TrackType) {
        searchListCallback?.shareTrack(track)
    }

    /**
     * A null feature is dropped rather than forwarded.
     */
    override fun seeMore(feature: Startup.Station.Feature?) {
        feature?.let { searchListCallback?.seeMore(it) }
    }

    override fun displayBottomActionSheet(metadata: ImageTitleInfo, actions: List<ActionItem>) {
        searchListCallback?.displayBottomActionSheet(metadata, actions)
    }

    override fun onPlaybackToggle() {
        searchListCallback?.onPlaybackToggle()
    }

    override fun showInExternalBrowser(url: String) {
        searchListCallback?.showInExternalBrowser(url)
    }

    override fun call(telephone: PhoneActions) {
        searchListCallback?.call(telephone)
    }

    override fun text(telephone: PhoneActions) {
        searchListCallback?.text(telephone)
    }

    override fun email(email: ShareSender) {
        searchListCallback?.email(email)
    }

    /**
     * Bind data
     *
     */
    override fun bindData(vm: ViewModel) {
        // Throws ClassCastException for any view model that is not a SearchVM, before the base
        // binding runs.
        vm as SearchVM
        super.bindData(vm)
    }

    // ******************** CLEAN UP ********************

    override fun cleanUp() {
        // After this, item events and scroll events stop reaching the parent, and later binds
        // register no observers because the owner is null.
        context = null
        lifecycleOwner = null
        searchListCallback = null
    }
}
