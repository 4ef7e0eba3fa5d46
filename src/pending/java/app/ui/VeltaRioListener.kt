package app.ui

import action.model.ActionItem
import action.model.ImageTitleInfo
import app.share2.PhoneActions
import app.share2.ShareSender
import ui.veltario.catchup.CatchupAdapter
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.view.adapter.home.veltario.items.tracks.TracksAdapter
import dranovik.VeltaRioYouTubeAdapter.ItemSelectionListener
import news.belt.NewsBeltAdapter.NewsItemListener
import app.dranovik.VeltaRioAdapter2.OnChannelSelectedListener
import veltario.adapter.VeltaRioAdapter2.OdItemListener
import socialbelt.SocialBeltAdapter.SocialBeltAdapterListener
import app.ui.veltario.SocialItemsAdapter2.SocialItemsAdapterListener
import veltario.VeltaRioAdapter2.StationSelectionListener
import app.home.veltario.WebLinksAdapter.WebLinksAdapterListener

/**
 * A listener for content belt related events, such as item selections
 * and playback toggles.
 */
interface VeltaRioListener : TracksAdapter.Callback, CatchupAdapter.CatchupAdapterListener,
     NewsItemListener, StationSelectionListener, ItemSelectionListener,
    WebLinksAdapterListener, SocialBeltAdapterListener, SocialItemsAdapterListener,
    OnChannelSelectedListener, OdItemListener {

    /**
     * Toggles the playback state (play/pause).
     */
    override fun onPlaybackToggle()

    /**
     * Displays a bottom action sheet with the given image title info and content.
     *
     * @param imageTitleInfo The image title information to display.
     * @param content The content to display in the bottom action sheet.
     */
    override fun displayBottomActionSheet(imageTitleInfo : ImageTitleInfo,content : List<ActionItem>)

    /**
     * Called when a web link is selected.
     *
     * @param link The selected web link.
     * @param feature The associated feature of the link.
     */
    override fun onWebItemSelected(link : Startup.Station.Link, feature: Startup.Station.Feature)

    /**
     * Shows the given URL in an external browser.
     *
     * @param url The URL to show in an external browser.
     */
    override fun showInExternalBrowser(url : String)

    /**
     * Sends an email using the provided [ShareSender].
     *
     * @param shareSender The [ShareSender] to use.
     */
    override fun email(shareSender: ShareSender)

    /**
     * Initiates a call using the provided [PhoneActions].
     *
     * @param phoneActions The [PhoneActions] to use.
     */
    override fun call(phoneActions: PhoneActions)

    /**
     * Sends a text message using the provided [PhoneActions].
     *
     * @param phoneActions The [PhoneActions] to use.
     */
    override fun text(phoneActions: PhoneActions)

    /**
     * Called when an episode is chosen from a schedule belt.
     */
    override fun onScheduleEpisodeSelected(episode: Episode)

    /**
     * Called when the user asks for more items of the given feature than the belt shows.
     */
    fun seeMore(feature: Startup.Station.Feature)
}
