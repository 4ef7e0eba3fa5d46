/*
 * Holds LiveData for a player screen's title, subtitle, artwork and next/previous flags, and
 * passes seek and skip calls to a PlayerController. init() must run first: it stores the
 * controller, registers for service changes, sets the text and art, starts the nested controls
 * model on the current service and refreshes the navigation flags. A service change redoes all of
 * this from the new service, while a source change only refreshes the nested model. onCleared
 * unregisters and drops the controller.
 */
package app.player.viewmodel

import androidx.lifecycle.MutableLiveData
import com.renvolia.framework.base.player.PlayerController
import app.download2.DefaultTimeFormatter
import app.download2.PlayerControlsViewModel
import app.download2.TimeStringFormatter
import player.core.MediaService
import player.core.MediaSource
import player.core.ServiceSourceListener
import app.viewmodel.ListenerViewModel

open class PlayerViewModel : ListenerViewModel(), ServiceSourceListener {
    private var player: PlayerController? = null

    var title: MutableLiveData<String> = MutableLiveData()
    var subTitle: MutableLiveData<String> = MutableLiveData()
    var artImageUrl: MutableLiveData<String> = MutableLiveData()
    var artImageErrorUrl: MutableLiveData<String?> = MutableLiveData()
    var artImageErrorRes: MutableLiveData<Int?> = MutableLiveData()

    val playableItemVM: PlayerControlsViewModel = PlayerControlsViewModel()
    private var liveTimeStringFormatter: TimeStringFormatter = DefaultTimeFormatter()
    private var odTimeStringFormatter: TimeStringFormatter = DefaultTimeFormatter()

    val hasNext: MutableLiveData<Boolean> = MutableLiveData()
    val hasPrevious: MutableLiveData<Boolean> = MutableLiveData()

    private fun updateNavigationState() {
        // With no controller, before init or after onCleared, both flags are false.
        hasNext.value = player?.hasNext() ?: false
        hasPrevious.value = player?.hasPrevious() ?: false
    }

    fun setArtImage(
        artImageUrl: String,
        artErrorUrl: String? = null,
        artErrorRes: Int? = null
    ) {
        this.artImageUrl.value = artImageUrl
        this.artImageErrorUrl.value = artErrorUrl
        this.artImageErrorRes.value = artErrorRes
    }

    /**
     * Formatters passed in go only to playableItemVM; the fields keep their defaults.
     */
    fun init(
        title: String = "",
        subTitle: String = "",
        artImageUrl: String = "",
        artImageErrorUrl: String? = null,
        artImageErrorRes: Int? = null,
        player: PlayerController,
        liveTimeStringFormatter: TimeStringFormatter = this.liveTimeStringFormatter,
        odTimeStringFormatter: TimeStringFormatter = this.odTimeStringFormatter
    ) {
        this.player = player
        player.addServiceChangeListener(this)
        setText(title, subTitle)
        setArtImage(artImageUrl, artImageErrorUrl, artImageErrorRes)
        playableItemVM.init(
            player.currentService,
            null,
            player,
            liveTimeStringFormatter,
            odTimeStringFormatter
        )
        updateNavigationState()
    }

    override fun onCleared() {
        super.onCleared()
        player?.removeServiceChangeListener(this)
        player = null
        playableItemVM.onCleared()
    }

    /**
     * Seek and skip calls do nothing while no controller is set.
     */
    fun seekBackward() {
        player?.seekBackward()
    }

    fun seekForward() {
        player?.seekForward()
    }

    fun skipForward() {
        player?.skipForward()
    }

    fun skipBackward() {
        player?.skipBackward()
    }

    fun setText(
        title: String = "",
        subTitle: String = ""
    ) {
        this.title.value = title
        this.subTitle.value = subTitle
    }

    override fun onSourceChanged(source: MediaSource?) {
        // Ignores the source argument and reads the controller's current service again.
        playableItemVM.setNewService(player?.currentService)
    }

    override fun onServiceChanged(service: MediaService?) {
        playableItemVM.setNewService(service)
        setText(service?.title ?: "", service?.description ?: "")
        // A null service gives empty text, an empty image URL, an empty error URL and error
        // resource -1, not the nulls that setArtImage defaults to.
        setArtImage(
            service?.imageUrl ?: "",
            service?.imageErrorUrl ?: "",
            service?.imageErrorRes ?: -1
        )
        updateNavigationState()
    }
}
