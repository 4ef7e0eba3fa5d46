/*
 * Shows a list of hero slides in a RecyclerView, where each slide's type selects both a layout and
 * a matching view-model class. getItemViewType turns a slide's HeroType into its ordinal, and
 * onCreateViewHolder turns that number back into a HeroType to inflate the right binding and wrap
 * it in a holder. onBindViewHolder then fetches a view model for that holder, loads the slide into
 * it and hands it to the holder, which links view model, view and binding. Every holder shares the
 * adapter's StationActions callback, which receives option-menu actions, more-info pages,
 * downloads and video playback requests. Recycling a holder releases its image loads, and the
 * adapter's cleanUp drops the lifecycle owner and cancels the ticker channel.
 */
package app.hero.diff

import action.model.ImageTitleInfo
import app.activity.ActivityUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.Glide
import com.renvolia.framework.mvvvm.view.AdapterRecyclerView
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.R
import com.renvolia.templateapp.core.metadata.MetaDataRepo
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.core.tracks.TracksFeedRepo
import com.renvolia.templateapp.model.home.hero.HomeHeroRepo
import com.renvolia.templateapp.view.view.OptionType
import com.renvolia.templateapp.viewmodel.adapter.home.hero.default1.Default1VM
import com.renvolia.templateapp.viewmodel.adapter.home.hero.default2.Default2VM
import com.renvolia.templateapp.viewmodel.adapter.home.hero.home2Video.HomeTwoVideoVM
import com.renvolia.templateapp.viewmodel.adapter.home.hero.home2nowplaying.HomeTwoNowPlayingVM
import com.renvolia.templateapp.viewmodel.adapter.home.hero.image1.Image1VM
import com.renvolia.templateapp.viewmodel.adapter.home.hero.ellenix1.ElleNix1VM
import com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying1.NowPlaying1VM
import com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying2.NowPlaying2VM
import com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying3.NowPlaying3VM
import com.renvolia.templateapp.viewmodel.adapter.home.hero.podcasts1.Podcasts1VM
import com.renvolia.templateapp.viewmodel.adapter.home.hero.schedule1.Schedule1VM
import com.renvolia.templateapp.viewmodel.adapter.home.hero.tracks1.Tracks1VM
import com.renvolia.templateapp.viewmodel.adapter.home.hero.video1.Video1VM
import com.renvolia.templateapp.viewmodel.adapter.home.hero.weblink1.WebLink1VM
import app.databinding.HomeHeroDefault1Binding
import app.databinding.HomeHeroDefault2Binding
import app.databinding.HomeHeroImage1Binding
import app.databinding.ElleNix1Binding
import app.databinding.HomeHeroNowPlaying1Binding
import app.databinding.NowPlaying2Binding
import app.databinding.NowPlaying3Binding
import app.databinding.HomeHeroPodcasts1Binding
import app.databinding.Schedule1Binding
import app.databinding.HeroTracks1Binding
import app.databinding.HomeHeroVideo1Binding
import app.databinding.HomeHeroWeblink1Binding
import app.databinding.HomeTwoHeroNowPlayingBinding
import app.databinding.HomeTwoHeroVideoBinding
import app.download.DownloadRequest2
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import app.viewmodel.ListenerViewModel

/**
 * The callback may be null, and every holder then ignores the actions that need it. The lifecycle
 * owner and slide list are kept in the mutable properties below so that cleanUp and updateList can
 * replace them later.
 */
class HeroAdapter(lifecycleOwner: LifecycleOwner?, heroSlides: List<Startup.Station.Feature.HeroSlide>, val callback: StationActions?)
    : AdapterRecyclerView.BindingAdapter<HeroAdapter.HeroViewHolder<out ListenerViewModel>>() {

    /**
     * Assigned to each new binding in onCreateViewHolder so that observable data in the layouts
     * follows this owner's lifecycle. Once cleanUp sets it to null, any holder created afterwards
     * gets a binding with no lifecycle owner.
     */
    var lifecycleOwner = lifecycleOwner

    /**
     * Current slide list, used for item count, view type and binding. Replace it through
     * updateList rather than directly, because a direct assignment sends no change notifications.
     */
    var heroSlides = heroSlides

    /**
     * Only this class can assign it, and cleanUp cancels and clears it.
     */
    var tickerChannel: ReceiveChannel<Unit>? = null
        private set

    /**
     * Releases what the adapter holds once its screen is finished with it. Cancelling the channel
     * stops its 10-second ticks, and clearing the owner stops new bindings from being tied to a
     * lifecycle that has ended.
     */
    override fun cleanUp() {
        lifecycleOwner = null
        tickerChannel?.cancel()
        this.tickerChannel = null
    }

    /**
     * Returns the channel held in the tickerChannel property when there is one. Otherwise it
     * creates a kotlinx ticker that first fires after 10000 ms and then every 10000 ms, sending
     * Unit on each tick. Only the local variable is assigned here.
     */
    fun createTickerChannel() : ReceiveChannel<Unit> {
        var tickerChannel = tickerChannel
        if(tickerChannel == null) {
            tickerChannel = ticker(10000, 10000)
        }
        return tickerChannel
    }

    /**
     * The count equals the list size, so the modulo lookups below get in-range positions and
     * return the same index. For example, with 3 slides, position 2 maps to 2 % 3 = 2.
     */
    override fun getItemCount() = heroSlides.size

    /**
     * The view type is the ordinal of the slide's HeroType, and onCreateViewHolder indexes
     * HeroType.values() with it. The enum's declaration order therefore has to stay the same
     * between the two calls.
     */
    override fun getItemViewType(position: Int) : Int {
        // Guards the modulo below, which would divide by zero on an empty list. The 0 returned
        // maps to the first HeroType value.
        if(heroSlides.isEmpty()) { return 0 }
        // A slide with a null type falls back to the base adapter's view type for this position.
        // That value is also passed to HeroType.values() in onCreateViewHolder.
        return heroSlides[position % heroSlides.size].type?.ordinal ?: super.getItemViewType(position)
    }

    /**
     * Computes the difference between the new and current lists with HeroSlideDiffCallback, then
     * sends fine-grained insert, remove, move and change events instead of a full refresh. The
     * diff is calculated on the calling thread, so a long list costs time on whichever thread
     * calls this.
     */
    fun updateList(newList: List<Startup.Station.Feature.HeroSlide>) {
        val diffCallback = HeroSlideDiffCallback(newList, heroSlides)
        // The diff has to run while heroSlides still holds the old list, because the callback
        // compares the two lists passed in.
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        // The list is swapped before dispatching, because RecyclerView may query getItemCount and
        // bind positions as soon as the update events arrive. Those calls must already see the new
        // data.
        heroSlides = newList
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Gives each holder a view model of the class that matches its concrete type and loads the
     * current slide into it. In every branch, init runs before setViewModel, so the binding
     * assigned inside setViewModel reads a view model that already holds this slide.
     */
    override fun onBindViewHolder(holder: HeroViewHolder<out ListenerViewModel>, position: Int) {
        // Without this guard, an empty list would make the modulo below divide by zero.
        if(heroSlides.isEmpty()) { return }
        val index = position % heroSlides.size
        val model = heroSlides[index]

        // The holder's concrete class was chosen from the slide type in onCreateViewHolder, so
        // each branch here picks the view-model class paired with that holder. A holder class
        // missing from this when is left unbound.
        when(holder) {
            is Default1Holder -> {
                val viewModel = recyclerViewAdapterAIMViewModelLazy(this, Default1VM::class)
                viewModel.init(model)
                holder.setViewModel(viewModel)
            }
            is Default2Holder -> {
                val viewModel = recyclerViewAdapterAIMViewModelLazy(this, Default2VM::class)
                viewModel.init(model)
                holder.setViewModel(viewModel)
            }
            is WebLink1Holder -> {
                val viewModel = recyclerViewAdapterAIMViewModelLazy(this, WebLink1VM::class)
                viewModel.init(model)
                holder.setViewModel(viewModel)
            }
            is NowPlaying1Holder -> {
                val viewModel = recyclerViewAdapterAIMViewModelLazy(this, NowPlaying1VM::class)
                viewModel.init(model)
                holder.setViewModel(viewModel)
            }
            is NowPlaying2Holder -> {
                val viewModel = recyclerViewAdapterAIMViewModelLazy(this, NowPlaying2VM::class)
                viewModel.init(model)
                holder.setViewModel(viewModel)
            }
            is NowPlaying3Holder -> {
                val viewModel = recyclerViewAdapterAIMViewModelLazy(this, NowPlaying3VM::class)
                viewModel.init(model)
                holder.setViewModel(viewModel)
            }
            is Schedule1Holder -> {
                val viewModel = recyclerViewAdapterAIMViewModelLazy(this, Schedule1VM::class)
                viewModel.init(model)
                holder.setViewModel(viewModel)
            }
            is Image1Holder -> {
                val viewModel = recyclerViewAdapterAIMViewModelLazy(this, Image1VM::class)
                viewModel.init(model)
                holder.setViewModel(viewModel)
            }
            is ElleNix1Holder -> {
                val viewModel = recyclerViewAdapterAIMViewModelLazy(this, ElleNix1VM::class)
                viewModel.init(model)
                holder.setViewModel(viewModel)
            }
            is Podcasts1Holder -> {
                val viewModel = recyclerViewAdapterAIMViewModelLazy(this, Podcasts1VM::class)
                viewModel.init(model)
                holder.setViewModel(viewModel)
            }
            is Tracks1Holder -> {
                val viewModel = recyclerViewAdapterAIMViewModelLazy(this, Tracks1VM::class)
                viewModel.init(model)
                holder.setViewModel(viewModel)
            }
            is Video1Holder -> {
                val viewModel = recyclerViewAdapterAIMViewModelLazy(this, Video1VM::class)
                viewModel.init(model)
                holder.setViewModel(viewModel)
            }
            is HomeTwoNowPlayingHolder -> {
                val viewModel = recyclerViewAdapterAIMViewModelLazy(this, HomeTwoNowPlayingVM::class)
                viewModel.init(model)
                holder.setViewModel(viewModel)
            }
            is HomeTwoVideoHolder -> {
                val viewModel = recyclerViewAdapterAIMViewModelLazy(this, HomeTwoVideoVM::class)
                viewModel.init(model)
                holder.setViewModel(viewModel)
            }
        }
    }

    /**
     * Maps the view type back to a HeroType and inflates the matching layout. The generated
     * binding is cast to its concrete class, so if a layout and its binding class stop matching,
     * the cast throws a ClassCastException. The inflated view is not attached to the parent, which
     * RecyclerView requires, and each binding gets the adapter's current lifecycle owner.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeroViewHolder<out ListenerViewModel> {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        // A view type outside the enum's range throws ArrayIndexOutOfBoundsException here. This
        // can only happen if getItemViewType returns a number that is not a HeroType ordinal.
        val type = Startup.HeroType.values()[viewType]
        return when (type) {
            Startup.HeroType.DEFAULT_THEME_2 -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.home_hero_default2, parent, false) as HomeHeroDefault2Binding
                binding.lifecycleOwner = lifecycleOwner
                Default2Holder(binding, callback)
            }
            Startup.HeroType.NOW_PLAYING_THEME_1 -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.home_hero_now_playing1, parent, false) as HomeHeroNowPlaying1Binding
                binding.lifecycleOwner = lifecycleOwner
                NowPlaying1Holder(binding, callback)
            }
            Startup.HeroType.NOW_PLAYING_THEME_2 -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.home_hero_now_playing2, parent, false) as NowPlaying2Binding
                binding.lifecycleOwner = lifecycleOwner
                NowPlaying2Holder(binding, callback)
            }
            Startup.HeroType.NOW_PLAYING_THEME_3 -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.home_hero_now_playing3, parent, false) as NowPlaying3Binding
                binding.lifecycleOwner = lifecycleOwner
                NowPlaying3Holder(binding, callback)
            }
            Startup.HeroType.SCHEDULE_THEME_1 -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.home_hero_schedule1, parent, false) as Schedule1Binding
                binding.lifecycleOwner = lifecycleOwner
                Schedule1Holder(binding, callback)
            }
            Startup.HeroType.TRACKS_THEME_1 -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.home_hero_tracks1, parent, false) as HeroTracks1Binding
                binding.lifecycleOwner = lifecycleOwner
                Tracks1Holder(binding, callback)

            }
            Startup.HeroType.VIDEO -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.home_hero_video1, parent, false) as HomeHeroVideo1Binding
                binding.lifecycleOwner = lifecycleOwner
                Video1Holder(binding, callback)

            }
            Startup.HeroType.HOME_TWO_NOW_PLAYING -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.home_two_hero_now_playing, parent, false) as HomeTwoHeroNowPlayingBinding
                binding.lifecycleOwner = lifecycleOwner
                HomeTwoNowPlayingHolder(binding, callback)
            }
            Startup.HeroType.HOME_TWO_VIDEO -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.home_two_hero_video, parent, false) as HomeTwoHeroVideoBinding
                binding.lifecycleOwner = lifecycleOwner
                HomeTwoVideoHolder(binding, callback)
            }
            Startup.HeroType.PODCASTS_THEME_1 -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.home_hero_podcasts1, parent, false) as HomeHeroPodcasts1Binding
                binding.lifecycleOwner = lifecycleOwner
                Podcasts1Holder(binding, callback)
            }
            Startup.HeroType.WEBLINK_THEME_1 -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.home_hero_weblink1, parent, false) as HomeHeroWeblink1Binding
                binding.lifecycleOwner = lifecycleOwner
                WebLink1Holder(binding, callback)
            }
            // This HeroType is shown with the latest-podcast layout, whose binding class is
            // ElleNix1Binding, and is paired with ElleNix1Holder and its view model.
            Startup.HeroType.LATEST_PODCAST_THEME_1 -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.home_hero_latest_podcast1, parent, false) as ElleNix1Binding
                binding.lifecycleOwner = lifecycleOwner
                ElleNix1Holder(binding, callback)
            }
            Startup.HeroType.IMAGE_THEME_1 -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.home_hero_image1, parent, false) as HomeHeroImage1Binding
                binding.lifecycleOwner = lifecycleOwner
                Image1Holder(binding, callback)
            }
            else -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.home_hero_default1, parent, false) as HomeHeroDefault1Binding
                binding.lifecycleOwner = lifecycleOwner
                Default1Holder(binding, callback)
            }
        }
    }

    /**
     * Called by RecyclerView before a holder is reused for another slide. The holder's cleanUp
     * cancels its pending image loads so that an old image cannot appear on a reused view.
     */
    override fun onViewRecycled(holder: HeroViewHolder<out ListenerViewModel>) {
        holder.cleanUp()
    }

    /**
     * Holder for the first default theme and for every HeroType that onCreateViewHolder sends to
     * its fallback branch. It also serves as the view that Default1VM calls back through setView.
     */
    class Default1Holder(val binding: HomeHeroDefault1Binding, callback: StationActions?)
        : HeroViewHolder<Default1VM>(binding.root, callback), Default1VM.Default1View {

        /**
         * Converts the untyped bindData from the base holder into the typed overload by casting.
         * Passing a view model of another class would throw a ClassCastException.
         */
        override fun bindData(owner: ViewModel) = bindData(owner as Default1VM)

        /**
         * Glide.with throws for an Activity that has been destroyed, so image requests are cleared
         * only while the view's activity is still alive. The base cleanUp runs first, before the
         * image views are touched.
         */
        override fun cleanUp() {
            super.cleanUp()
            val context = binding.root.context
            if(!ActivityUtils.isDestroyedActivity(context)) {
                Glide.with(context).clear(binding.imgVwHeroBackground)
            }
        }

        /**
         * More Info does nothing for this hero type.
         */
        override fun handleMoreInfo(callback: StationActions) {
        }

        /**
         * Three links are made here: the base holder stores the view model, the view model gets
         * this holder as its view, and the layout binding gets the view model for its expressions.
         */
        override fun setViewModel(vm: Default1VM) {
            super.setViewModel(vm)
            vm.setView(this)
            binding.viewModel = vm
        }

        /**
         * The explicit super target picks the view interface's default bindData over the one
         * inherited from the holder base class.
         */
        override fun bindData(vm: Default1VM) {
            super<Default1VM.Default1View>.bindData(vm)
        }
    }

    /**
     * Holder for the image theme. It clears its background image on recycling, has no More Info
     * action, and forwards the view model's bindData to the Image1VM.View2 interface.
     */
    class Image1Holder(val binding: HomeHeroImage1Binding, callback: StationActions?)
        : HeroViewHolder<Image1VM>(binding.root, callback), Image1VM.View2 {

        override fun cleanUp() {
            super.cleanUp()
            val context = binding.root.context
            if(!ActivityUtils.isDestroyedActivity(context)) {
                Glide.with(context).clear(binding.imgVwHeroBackground)
            }
        }

        override fun handleMoreInfo(callback: StationActions) {
        }

        override fun setViewModel(vm: Image1VM) {
            super.setViewModel(vm)
            vm.setView(this)
            binding.viewModel = vm
        }

        override fun bindData(vm: Image1VM) {
            super<Image1VM.View2>.bindData(vm)
        }

        override fun bindData(vm: ViewModel) = bindData(vm as Image1VM)
    }

    /**
     * Holder for the latest-podcast theme. Unlike most holders, it also forwards download requests
     * from its view model to the station callback.
     */
    class ElleNix1Holder(val binding: ElleNix1Binding, callback: StationActions?)
        : HeroViewHolder<ElleNix1VM>(binding.root, callback), ElleNix1VM.View2 {

        /**
         * Clears both the background image and the artwork, because this layout loads images into
         * both.
         */
        override fun cleanUp() {
            super.cleanUp()
            val context = binding.root.context
            if(!ActivityUtils.isDestroyedActivity(context)) {
                Glide.with(context).clear(binding.imgVwHeroBackground)
                Glide.with(context).clear(binding.imgVwArt)
            }
        }

        /**
         * Opens the on-demand page for the item held by the view model. If the view model, its
         * item view model or the item is null, nothing happens.
         */
        override fun handleMoreInfo(callback: StationActions) {
            vm?.odItemVM?.odItem?.let { item ->
                callback.showOnDemandPageFor(item)
            }
        }

        /**
         * Passes the view model's download request on to the station callback. With no callback,
         * the request is dropped.
         */
        override fun startDownload(downloadRequest: DownloadRequest2) {
            callback?.startDownload(downloadRequest)
        }

        override fun bindData(vm: ElleNix1VM) {
            super<ElleNix1VM.View2>.bindData(vm)
        }

        override fun bindData(vm: ViewModel) = bindData(vm as ElleNix1VM)

        override fun setViewModel(vm: ElleNix1VM) {
            super.setViewModel(vm)
            vm.setView(this)
            binding.viewModel = vm
        }
    }

    /**
     * Holder for the podcasts theme. Its More Info action depends on what the player is playing,
     * not on the slide.
     */
    class Podcasts1Holder(val binding: HomeHeroPodcasts1Binding, callback: StationActions?)
        : HeroViewHolder<Podcasts1VM>(binding.root, callback), Podcasts1VM.Podcasts1View {

        override fun bindData(owner: ViewModel) = bindData(owner as Podcasts1VM)

        override fun cleanUp() {
            super.cleanUp()
            val context = binding.root.context
            if(!ActivityUtils.isDestroyedActivity(context)) {
                Glide.with(context).clear(binding.imgVwHeroBackground)
                Glide.with(context).clear(binding.imgVwArt)
            }
        }

        /**
         * Picks the page from the player's current service. An ODItem opens its on-demand page,
         * and an Episode opens the schedule page for its day at its position. Any other service
         * type, or no service, does nothing. indexOf gives -1 when the episode is not in that
         * day's list, and -1 is passed on as is; for example, an episode third in its day's list
         * gives index 2.
         */
        override fun handleMoreInfo(callback: StationActions) {
            Player.currentService?.let { service ->
                if(service is ODItem) {
                    callback.showOnDemandPageFor(service)
                } else if(service is Episode) {
                    ScheduleFeedRepo.getEpisodesForDay(service.dayOfTheYear)?.let { episodes ->
                        val episodeIndex = episodes.indexOf(service)
                        callback.showScheduleShowPageFor(service.dayOfTheYear, episodeIndex)
                    }
                }
            }
        }

        override fun setViewModel(vm: Podcasts1VM) {
            super.setViewModel(vm)
            vm.setView(this)
            binding.viewModel = vm
        }

        override fun bindData(vm: Podcasts1VM) {
            super<Podcasts1VM.Podcasts1View>.bindData(vm)
        }
    }

    /**
     * Holder for the schedule theme. Its More Info action opens the show that the schedule
     * repository reports as current.
     */
    class Schedule1Holder(val binding: Schedule1Binding, callback: StationActions?)
        : HeroViewHolder<Schedule1VM>(binding.root, callback), Schedule1VM.Schedule1View {

        override fun bindData(owner: ViewModel) = bindData(owner as Schedule1VM)

        override fun cleanUp() {
            super.cleanUp()
            val context = binding.root.context
            if(!ActivityUtils.isDestroyedActivity(context)) {
                Glide.with(context).clear(binding.imgVwHeroBackground)
            }
        }

        /**
         * Used by the MORE option. It prefers the view model's now-playing metadata and falls back
         * to the base holder's empty entry when there is no view model or no metadata yet.
         */
        override fun defaultMetadata(): ImageTitleInfo {
            return binding.viewModel?.nowPlayingMetadata ?: super.defaultMetadata()
        }

        /**
         * Finds the current show, looks up all episodes on its day of the year, and opens the
         * schedule page at the show's position in that list. It does nothing if there is no
         * current show or no episode list for that day. If the show is missing from the list, the
         * index passed on is -1.
         */
        override fun handleMoreInfo(callback: StationActions) {
            ScheduleFeedRepo.getCurrentShow()?.let { currentShow ->
                val day = currentShow.dayOfTheYear
                ScheduleFeedRepo.getEpisodesForDay(day)?.let { episodes ->
                    val showIndex = episodes.indexOf(currentShow)
                    callback.showScheduleShowPageFor(day, showIndex)
                }
            }
        }

        override fun setViewModel(vm: Schedule1VM) {
            super.setViewModel(vm)
            vm.setView(this)
            binding.viewModel = vm
        }

        override fun bindData(vm: Schedule1VM) {
            super<Schedule1VM.Schedule1View>.bindData(vm)
        }
    }

    /**
     * Holder for the tracks theme. It clears both its background and artwork on recycling, uses
     * now-playing metadata for the MORE menu, and has no More Info action.
     */
    class Tracks1Holder(val binding: HeroTracks1Binding, callback: StationActions?)
        : HeroViewHolder<Tracks1VM>(binding.root, callback), Tracks1VM.Tracks1View {

        override fun bindData(owner: ViewModel) = bindData(owner as Tracks1VM)

        override fun cleanUp() {
            super.cleanUp()
            val context = binding.root.context
            if(!ActivityUtils.isDestroyedActivity(context)) {
                Glide.with(context).clear(binding.imgVwHeroBackground)
                Glide.with(context).clear(binding.imgVwArt)
            }
        }

        override fun defaultMetadata(): ImageTitleInfo {
            return binding.viewModel?.nowPlayingMetadata ?: super.defaultMetadata()
        }

        override fun handleMoreInfo(callback: StationActions) {
        }

        override fun setViewModel(vm: Tracks1VM) {
            super.setViewModel(vm)
            vm.setView(this)
            binding.viewModel = vm
        }

        override fun bindData(vm: Tracks1VM) {
            super<Tracks1VM.Tracks1View>.bindData(vm)
        }
    }

    /**
     * Holder for the first video theme. It loads no images through Glide, so its cleanUp only runs
     * the base cleanup.
     */
    class Video1Holder(val binding: HomeHeroVideo1Binding, callback: StationActions?)
        : HeroViewHolder<Video1VM>(binding.root, callback), Video1VM.Video1View {

        override fun bindData(owner: ViewModel) = bindData(owner as Video1VM)

        override fun cleanUp() {
            super.cleanUp()
        }

        override fun handleMoreInfo(callback: StationActions) {
        }

        /**
         * Passes the slide's video URL, title and link URL to the callback, with the final flag
         * set to true. Nothing plays without a callback.
         */
        override fun startVideoPlayback(slide: Startup.Station.Feature.HeroSlide) {
            callback?.startVideoPlayback(slide.videoUrl, slide.title, slide.url, true)
        }

        override fun setViewModel(vm: Video1VM) {
            super.setViewModel(vm)
            vm.setView(this)
            binding.viewModel = vm
        }

        override fun bindData(vm: Video1VM) {
            super<Video1VM.Video1View>.bindData(vm)
        }
    }

    /**
     * Holder for the second default theme. It clears one background image on recycling and has no
     * More Info action.
     */
    class Default2Holder(val binding: HomeHeroDefault2Binding, callback: StationActions?)
        : HeroViewHolder<Default2VM>(binding.root, callback), Default2VM.Default2View {

        override fun bindData(owner: ViewModel) = bindData(owner as Default2VM)

        override fun cleanUp() {
            super.cleanUp()
            val context = binding.root.context
            if(!ActivityUtils.isDestroyedActivity(context)) {
                Glide.with(context).clear(binding.imgVwHeroBackground)
            }
        }

        override fun handleMoreInfo(callback: StationActions) {
        }

        override fun setViewModel(vm: Default2VM) {
            super.setViewModel(vm)
            vm.setView(this)
            binding.viewModel = vm
        }

        override fun bindData(vm: Default2VM) {
            super<Default2VM.Default2View>.bindData(vm)
        }
    }

    /**
     * Holder for the web-link theme. It hands More Info to its view model instead of deciding
     * here.
     */
    class WebLink1Holder(val binding: HomeHeroWeblink1Binding, callback: StationActions?)
        : HeroViewHolder<WebLink1VM>(binding.root, callback), WebLink1VM.View {

        override fun cleanUp() {
            super.cleanUp()
            val context = binding.root.context
            if(!ActivityUtils.isDestroyedActivity(context)) {
                Glide.with(context).clear(binding.imgVwHeroBackground)
            }
        }

        /**
         * Passes the callback to the view model, which decides what More Info does for this slide.
         * Before a view model is set, the call does nothing.
         */
        override fun handleMoreInfo(callback: StationActions) {
            vm?.handleMoreInfo(callback)
        }

        override fun setViewModel(vm: WebLink1VM) {
            super.setViewModel(vm)
            vm.setView(this)
            binding.viewModel = vm
        }

        override fun bindData(vm: WebLink1VM) {
            super<WebLink1VM.View>.bindData(vm)
        }
    }

    /**
     * Base for the now-playing holders that share one More Info rule. During a live broadcast, it
     * opens the current scheduled show. Otherwise it opens whatever the player is serving.
     * Subclasses can override this to drop the action.
     */
    abstract class NowPlayingHolder<T: ListenerViewModel>(view: View, callback: StationActions?)
        : HeroViewHolder<T>(view, callback) {

        override fun handleMoreInfo(callback: StationActions) {
            // Get now playing item and display any relevant information for it
            if(MetaDataRepo.isLive(MetaDataRepo.getCurrentMetaDataState())) {
                // If there is no current show or no episode list for its day, nothing opens. A
                // show missing from the list is passed with index -1.
                ScheduleFeedRepo.getCurrentShow()?.let { currentShow ->
                    val day = currentShow.dayOfTheYear
                    ScheduleFeedRepo.getEpisodesForDay(day)?.let { episodes ->
                        val showIndex = episodes.indexOf(currentShow)
                        callback.showScheduleShowPageFor(day, showIndex)
                    }
                }
            } else {
                // Used when not live. It follows the same rule as Podcasts1Holder: an ODItem opens
                // its on-demand page, an Episode opens its day's schedule page at its index, and
                // other service types are ignored.
                Player.currentService?.let { service ->
                    if(service is ODItem) {
                        callback.showOnDemandPageFor(service)
                    } else if(service is Episode) {
                        ScheduleFeedRepo.getEpisodesForDay(service.dayOfTheYear)?.let { episodes ->
                            val episodeIndex = episodes.indexOf(service)
                            callback.showScheduleShowPageFor(service.dayOfTheYear, episodeIndex)
                        }
                    }
                }
            }
        }
    }

    /**
     * First now-playing theme. It keeps the shared More Info rule from NowPlayingHolder and clears
     * both its background and its artwork.
     */
    class NowPlaying1Holder(val binding: HomeHeroNowPlaying1Binding, callback: StationActions?)
        : NowPlayingHolder<NowPlaying1VM>(binding.root, callback),  NowPlaying1VM.View {

        override fun cleanUp() {
            super.cleanUp()
            val context = binding.root.context
            if(!ActivityUtils.isDestroyedActivity(context)) {
                Glide.with(context).clear(binding.imgVwHeroBackground)
                Glide.with(context).clear(binding.imgVwArt)
            }
        }

        override fun defaultMetadata(): ImageTitleInfo {
            return binding.viewModel?.nowPlayingMetadata ?: super.defaultMetadata()
        }

        override fun setViewModel(vm: NowPlaying1VM) {
            super.setViewModel(vm)
            vm.setView(this)
            binding.viewModel = vm
        }

        override fun bindData(vm: NowPlaying1VM) {
            super<NowPlaying1VM.View>.bindData(vm)
        }

        override fun bindData(vm: ViewModel) = bindData(vm as NowPlaying1VM)
    }

    /**
     * Second now-playing theme. Its layout has separate show and track artwork, and all three
     * image views are cleared on recycling.
     */
    class NowPlaying2Holder(val binding: NowPlaying2Binding, callback: StationActions?)
        : NowPlayingHolder<NowPlaying2VM>(binding.root, callback),  NowPlaying2VM.NowPlaying2View {

        override fun bindData(owner: ViewModel) = bindData(owner as NowPlaying2VM)

        override fun cleanUp() {
            super.cleanUp()
            val context = binding.root.context
            if(!ActivityUtils.isDestroyedActivity(context)) {
                Glide.with(context).clear(binding.imgVwHeroBackground)
                Glide.with(context).clear(binding.imgVwArtShow)
                Glide.with(context).clear(binding.imgVwArtTrack)
            }
        }

        override fun defaultMetadata(): ImageTitleInfo {
            return binding.viewModel?.nowPlayingMetadata ?: super.defaultMetadata()
        }

        override fun setViewModel(vm: NowPlaying2VM) {
            super.setViewModel(vm)
            vm.setView(this)
            binding.viewModel = vm
        }

        override fun bindData(vm: NowPlaying2VM) {
            super<NowPlaying2VM.NowPlaying2View>.bindData(vm)
        }
    }

    /**
     * Third now-playing theme. It has the same images as the second, but it overrides the shared
     * More Info rule with an empty body.
     */
    class NowPlaying3Holder(val binding: NowPlaying3Binding, callback: StationActions?)
        : NowPlayingHolder<NowPlaying3VM>(binding.root, callback),  NowPlaying3VM.View {

        override fun cleanUp() {
            super.cleanUp()
            val context = binding.root.context
            if(!ActivityUtils.isDestroyedActivity(context)) {
                Glide.with(context).clear(binding.imgVwHeroBackground)
                Glide.with(context).clear(binding.imgVwArtShow)
                Glide.with(context).clear(binding.imgVwArtTrack)
            }
        }

        override fun defaultMetadata(): ImageTitleInfo {
            return binding.viewModel?.nowPlayingMetadata ?: super.defaultMetadata()
        }

        /**
         * Replaces NowPlayingHolder's live and on-demand lookup, so More Info does nothing for
         * this theme.
         */
        override fun handleMoreInfo(callback: StationActions) {
        }

        override fun setViewModel(vm: NowPlaying3VM) {
            super.setViewModel(vm)
            vm.setView(this)
            binding.viewModel = vm
        }

        override fun bindData(vm: NowPlaying3VM) {
            super<NowPlaying3VM.View>.bindData(vm)
        }

        override fun bindData(vm: ViewModel) = bindData(vm as NowPlaying3VM)
    }

    /**
     * Now-playing holder for the second home design. It keeps the shared More Info rule and clears
     * only the single artwork view.
     */
    class HomeTwoNowPlayingHolder(val binding: HomeTwoHeroNowPlayingBinding, callback: StationActions?)
        : NowPlayingHolder<HomeTwoNowPlayingVM>(binding.root, callback),  HomeTwoNowPlayingVM.HomeTwoNowPlayingView {

        override fun bindData(owner: ViewModel) = bindData(owner as HomeTwoNowPlayingVM)

        override fun cleanUp() {
            super.cleanUp()
            val context = binding.root.context
            if(!ActivityUtils.isDestroyedActivity(context)) {
                Glide.with(context).clear(binding.imgVwArt)
            }
        }

        override fun defaultMetadata(): ImageTitleInfo {
            return binding.viewModel?.nowPlayingMetadata ?: super.defaultMetadata()
        }

        override fun setViewModel(vm: HomeTwoNowPlayingVM) {
            super.setViewModel(vm)
            vm.setView(this)
            binding.viewModel = vm
        }

        override fun bindData(vm: HomeTwoNowPlayingVM) {
            super<HomeTwoNowPlayingVM.HomeTwoNowPlayingView>.bindData(vm)
        }
    }

    /**
     * Video holder for the second home design. It extends HeroViewHolder directly, so it has no
     * More Info behaviour, and forwards video playback to the callback as Video1Holder does.
     */
    class HomeTwoVideoHolder(val binding: HomeTwoHeroVideoBinding, callback: StationActions?)
        : HeroViewHolder<HomeTwoVideoVM>(binding.root, callback), HomeTwoVideoVM.HomeTwoVideoView {

        override fun bindData(owner: ViewModel) = bindData(owner as HomeTwoVideoVM)

        override fun cleanUp() {
            super.cleanUp()
            val context = binding.root.context
            if(!ActivityUtils.isDestroyedActivity(context)) {
                Glide.with(context).clear(binding.imgVwArt)
            }
        }

        override fun defaultMetadata(): ImageTitleInfo {
            return binding.viewModel?.nowPlayingMetadata ?: super.defaultMetadata()
        }

        override fun handleMoreInfo(callback: StationActions) {
        }

        /**
         * The arguments are the same as in Video1Holder: video URL, title, link URL and the flag
         * true.
         */
        override fun startVideoPlayback(slide: Startup.Station.Feature.HeroSlide) {
            callback?.startVideoPlayback(slide.videoUrl, slide.title, slide.url, true)
        }

        override fun setViewModel(vm: HomeTwoVideoVM) {
            super.setViewModel(vm)
            vm.setView(this)
            binding.viewModel = vm
        }

        override fun bindData(vm: HomeTwoVideoVM) {
            super<HomeTwoVideoVM.HomeTwoVideoView>.bindData(vm)
        }
    }

    /**
     * Base class of every hero holder. It keeps the shared callback and turns option selections
     * into callback calls. Subclasses supply the More Info behaviour and may replace the metadata
     * used by the MORE menu.
     */
    abstract class HeroViewHolder<T: ListenerViewModel>(view: View, var callback: StationActions?)
        : AdapterRecyclerView.MvvmViewHolder<T>(view)  {

        /**
         * Fallback metadata for the MORE menu: three null fields and two empty strings. Holders
         * whose view model exposes now-playing metadata override this.
         */
        protected open fun defaultMetadata(): ImageTitleInfo = ImageTitleInfo(null, null, null, "", "")

        abstract fun handleMoreInfo(callback: StationActions)

        /**
         * Sends each option to the matching station action. Email, call and text first look up an
         * address or number for the slide from the hero repository, and do nothing when the lookup
         * returns null. OPEN_WEBSITE uses the web link of the current now-playing track, not the
         * slide, and passes an empty string when there is none. With a null callback, every option
         * does nothing.
         */
        fun onOptionSelected(type: OptionType, slide: Startup.Station.Feature.HeroSlide?) {
            when(type) {
                OptionType.MORE -> callback?.heroMoreOptions(defaultMetadata(), slide)
                OptionType.EMAIL_US -> HomeHeroRepo.getEmailForSlide(slide)?.let { email ->
                    callback?.emailStation(email)
                }
                // More Info runs only when a callback exists, because handleMoreInfo takes a
                // non-null StationActions.
                OptionType.MORE_INFO -> callback?.let { handleMoreInfo(it) }
                OptionType.OPEN_WEBSITE -> callback?.showInExternalBrowser(TracksFeedRepo.getCurrentNowPlaying()?.getLinkUrlForType(TrackType.LinkType.WEB) ?: "")
                OptionType.SHARE -> callback?.share()
                OptionType.CALL_US -> HomeHeroRepo.getPhoneNumberForSlide(slide)?.let { phoneNumber ->
                    callback?.callStation(phoneNumber)
                }
                OptionType.TEXT_US -> HomeHeroRepo.getSmsNumberForSlide(slide)?.let { smsNumber ->
                    callback?.textStation(smsNumber)
                }
                OptionType.WHATS_APP -> callback?.whatsAppStation()
                OptionType.RECORD_MESSAGE -> callback?.recordMessageForStation()
                else -> Unit
            }
        }

        /**
         * Overload for options raised without a slide. The slide-based email, phone and text
         * lookups then receive null.
         */
        fun onOptionSelected(type: OptionType) {
            onOptionSelected(type, null)
        }
    }

    companion object
}
