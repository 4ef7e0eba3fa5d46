package com.renvolia.templateapp.view.adapter.home.veltario

import androidx.lifecycle.ViewModel
import action.model.ActionItem
import action.model.ImageTitleInfo
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HomeVeltaRioThemeOneBinding
import app.databinding.HomeVeltaRioThemeThreeBinding
import app.databinding.HomeVeltaRioThemeTwoBinding
import app.share2.PhoneActions
import app.share2.ShareSender
import app.ui.VeltaRioListener
import app.ui.FeatureDiffCallback
import com.renvolia.framework.mvvvm.view.AdapterRecyclerView
import com.renvolia.templateapp.R
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.social.SocialItem
import com.renvolia.templateapp.core.startup.Startup.FeatureType
import com.renvolia.templateapp.core.startup.Startup.LayoutType
import com.renvolia.templateapp.core.startup.Startup.Station
import com.renvolia.templateapp.core.startup.Startup.Station.Feature
import com.renvolia.templateapp.core.startup.Startup.Station.Feed
import com.renvolia.templateapp.core.startup.Startup.Station.Link
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.core.youtube.YouTubeItem
import com.renvolia.templateapp.model.socialprofile.SocialProfile
import com.renvolia.templateapp.view.activity.TransitionPairsProvider
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.VeltaRioVM

class VeltaRioAdapter(
  var context: Context?,
  var lifecycleOwner: LifecycleOwner?,
  val layout: LayoutType,
  val style: Styles.Style,
  var features: List<Feature>,
  var veltaRioListCallback: VeltaRioListener?
) : AdapterRecyclerView.BindingAdapter<VeltaRioAdapter.BaseViewHolder>(), VeltaRioVM.VeltaRioView {

  enum class ViewType { CONTENT_ITEM_BELT, CONTENT_ADVERT_BELT }

  //<editor-fold desc="recyclerview attach">
  var recyclerView: RecyclerView? = null

  //<editor-fold desc="clean up">
  override fun cleanUp() {
    // Clearing these references releases the context, lifecycle owner and listener; after this,
    // every forwarded selection below is silently dropped because the callback is null.
    context = null
    lifecycleOwner = null

    veltaRioListCallback = null
  }
  //</editor-fold>

  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    super.onAttachedToRecyclerView(recyclerView)
    // The attached RecyclerView is kept so that updateList can save and restore its layout
    // manager's state; before attachment that step is skipped.
    this.recyclerView = recyclerView
  }
  //</editor-fold>

  override fun getItemCount(): Int {
    return features.size
  }

  /**
   * Throws if the position is outside the current features list, so positions must come from the
   * list that RecyclerView was last told about.
   */
  private fun featureAt(position: Int) = features[position]

  /*
  * Item view type is either a content item belt or an advert belt
  * */
  override fun getItemViewType(position: Int) =
    if (features[position].type == FeatureType.ADVERT_INTERNAL) ViewType.CONTENT_ADVERT_BELT.ordinal
    else ViewType.CONTENT_ITEM_BELT.ordinal

  //<editor-fold desc="create view holder">
  /*
  * Create a view holder for a [ViewType]
  * */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
    val layoutInflater = LayoutInflater.from(parent.context)

    return when {
      // An internal advert always uses the theme three belt, whatever the configured layout, so
      // adverts look the same in every theme.
      viewType == ViewType.CONTENT_ADVERT_BELT.ordinal -> {
        ThemeThreeViewHolder(
          DataBindingUtil.inflate<HomeVeltaRioThemeThreeBinding>(
            layoutInflater,
            R.layout.home_content_belt_theme_three,
            parent, false
          ).apply {
            // Both binding variables are set from the adapter's owner; after cleanUp this is null,
            // so holders created later get no lifecycle owner.
            lso = this@VeltaRioAdapter.lifecycleOwner
            lifecycleOwner = this@VeltaRioAdapter.lifecycleOwner
          }
        )
      }

      else -> when (layout) {
        LayoutType.THEME_THREE -> {
          ThemeThreeViewHolder(
            DataBindingUtil.inflate<HomeVeltaRioThemeThreeBinding>(
              layoutInflater,
              R.layout.home_content_belt_theme_three,
              parent, false
            ).apply {
              lso = this@VeltaRioAdapter.lifecycleOwner
              lifecycleOwner = this@VeltaRioAdapter.lifecycleOwner
            }
          )
        }
        LayoutType.THEME_TWO -> {
          ThemeTwoViewHolder(
            DataBindingUtil.inflate<HomeVeltaRioThemeTwoBinding>(
              layoutInflater,
              R.layout.home_content_belt_theme_two,
              parent, false
            ).apply {
              lso = this@VeltaRioAdapter.lifecycleOwner
              lifecycleOwner = this@VeltaRioAdapter.lifecycleOwner
            }
          )
        }
        else -> {
          ThemeOneViewHolder(
            DataBindingUtil.inflate<HomeVeltaRioThemeOneBinding>(
              layoutInflater,
              R.layout.home_content_belt_theme_one,
              parent, false
            ).apply {
              lso = this@VeltaRioAdapter.lifecycleOwner
              lifecycleOwner = this@VeltaRioAdapter.lifecycleOwner
            }
          )
        }
      }
    }
  }
  //</editor-fold>

  //<editor-fold desc="bind holder">
  override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
    val feature = featureAt(position)

    // A view model is set on every bind, including rebinds of a recycled holder, and the adapter
    // registers itself as the view so that selections from the belt come back through the
    // callbacks below.
    holder.setViewModel(
      recyclerViewAdapterAIMViewModelLazy(this, VeltaRioVM::class).apply {
        this.view = this@VeltaRioAdapter
        // The view model is initialised with the adapter-wide layout plus the feature at this
        // position.
        init(layout, feature)
      }
    )
  }
  //</editor-fold>

  override fun onNewsItemSelected(item: NewsItem) {
    // Each of these overrides only forwards to the listener, and does nothing if it has been
    // cleared.
    veltaRioListCallback?.onNewsItemSelected(item)
  }

  override fun onScheduleEpisodeSelected(item: Episode) {
    veltaRioListCallback?.onScheduleEpisodeSelected(item)
  }

  override fun onSocialItemSelected(socialItem: SocialItem, feature: Feature) {
    veltaRioListCallback?.onSocialItemSelected(socialItem, feature)
  }

  override fun onODChannelSelected(channel: Feed, feature: Feature) {
    veltaRioListCallback?.onODChannelSelected(channel, feature)
  }

  override fun onODItemSelected(odItem: ODItem) {
    veltaRioListCallback?.onODItemSelected(odItem)
  }

  override fun onYouTubeItemSelected(youTubeItem: YouTubeItem) {
    veltaRioListCallback?.onYouTubeItemSelected(youTubeItem)
  }

  override fun onWebItemSelected(link: Link, feature: Feature) {
    veltaRioListCallback?.onWebItemSelected(link, feature)
  }

  override fun onSocialProfileSelected(socialProfile: SocialProfile) {
    veltaRioListCallback?.onSocialProfileSelected(socialProfile)
  }

  override fun onPlaybackToggle() {
    veltaRioListCallback?.onPlaybackToggle()
  }

  override fun onStationSelected(station: Station, transitionPairsProvider: TransitionPairsProvider?) {
    veltaRioListCallback?.onStationSelected(station, transitionPairsProvider)
  }

  override fun seeMore(feature: Feature) {
    veltaRioListCallback?.seeMore(feature)
  }

  override fun showInExternalBrowser(url: String) {
    veltaRioListCallback?.showInExternalBrowser(url)
  }

  override fun call(telephone: PhoneActions) {
    veltaRioListCallback?.call(telephone)
  }

  override fun text(telephone: PhoneActions) {
    veltaRioListCallback?.text(telephone)
  }

  override fun email(email: ShareSender) {
    veltaRioListCallback?.email(email)
  }

  override fun displayBottomActionSheet(metadata: ImageTitleInfo, actions: List<ActionItem>) {
    veltaRioListCallback?.displayBottomActionSheet(metadata, actions)
  }

  override fun shareTrack(track: TrackType) {
    veltaRioListCallback?.shareTrack(track)
  }

  override fun bindData(vm: ViewModel) {
    vm as VeltaRioVM
    super.bindData(vm)
  }

  fun updateList(newList: List<Feature>) {

    // The layout manager's scroll state is captured before the diff is dispatched, because
    // dispatching inserts, removes and moves can shift the scroll position; restoring it
    // afterwards keeps the belt list where the user left it.
    val listState = recyclerView?.layoutManager?.onSaveInstanceState()

    // FeatureDiffCallback receives the new list first and the current list second; this argument
    // order has to match what the callback expects, or the reported changes will not describe the
    // transition.
    DiffUtil.calculateDiff(FeatureDiffCallback(newList, features))
      .also {
        // The list is swapped before dispatching updates so that any rebind triggered by the
        // dispatch reads the new features; the diff itself was already computed against the old
        // list.
        features = newList
        it.dispatchUpdatesTo(this)
        recyclerView?.layoutManager?.onRestoreInstanceState(listState)
      }
  }

  //<editor-fold desc="view holder classes">
  abstract class BaseViewHolder(view: View) : AdapterRecyclerView.MvvmViewHolder<VeltaRioVM>(view)

  /**
   * The three holders differ only in their binding type; each hands the view model to the base
   * class and to its layout's viewModel variable.
   */
  class ThemeOneViewHolder(val binding: HomeVeltaRioThemeOneBinding) : BaseViewHolder(binding.root) {
    //<editor-fold desc="clean up">
    override fun cleanUp() {
      super.cleanUp()
    }
    //</editor-fold>

    //<editor-fold desc="set/get view model">
    override fun setViewModel(vm: VeltaRioVM) {
      super.setViewModel(vm)
      binding.viewModel = vm
    }
    //</editor-fold>
  }

  class ThemeTwoViewHolder(val binding: HomeVeltaRioThemeTwoBinding) : BaseViewHolder(binding.root) {
    //<editor-fold desc="clean up">
    override fun cleanUp() {
      super.cleanUp()
    }
    //</editor-fold>

    //<editor-fold desc="set/get view model">
    override fun setViewModel(vm: VeltaRioVM) {
      super.setViewModel(vm)
      binding.viewModel = vm
    }
    //</editor-fold>
  }

  class ThemeThreeViewHolder(val binding: HomeVeltaRioThemeThreeBinding) : BaseViewHolder(binding.root) {
    //<editor-fold desc="clean up">
    override fun cleanUp() {
      super.cleanUp()
    }
    //</editor-fold>

    //<editor-fold desc="set/get view model">
    override fun setViewModel(vm: VeltaRioVM) {
      super.setViewModel(vm)
      binding.viewModel = vm
    }
    //</editor-fold>
  }
  //</editor-fold>
}
