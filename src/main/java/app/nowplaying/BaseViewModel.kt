/*
 * Base for view-holder view models; it supplies a default nowPlayingMetadata made of three nulls
 * and two empty strings, built again on every read.
 */
package app.nowplaying

import action.model.ImageTitleInfo
import app.viewmodel.ViewHolderViewModel

abstract class BaseViewModel<T : ViewHolderViewModel.ViewBinder> : ViewHolderViewModel<T>() {

    open val nowPlayingMetadata: ImageTitleInfo
        get() = ImageTitleInfo(null, null, null, "", "")
}
