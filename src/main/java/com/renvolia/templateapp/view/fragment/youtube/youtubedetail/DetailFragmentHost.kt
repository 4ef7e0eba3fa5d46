package com.renvolia.templateapp.view.fragment.youtube.youtubedetail

import com.renvolia.templateapp.utils.PageIndexer

/**
 * [DetailFragmentHost]
 *
 * This i/f provides method supported by the parent Activity for communication with the [YouTubeDetailFragment]
 */
interface DetailFragmentHost: DetailFragmentParent {

	/**
	 * May return null; the fragment passes it to the view model unchanged.
	 */
	fun getPageIndexer(): PageIndexer?

    fun setOrientationLandscape()

    /**
     * Called by the fragment on its view model's request; the activity decides how orientation
     * actually changes.
     */
    fun setOrientationPortrait()

    /**
     * Forwarded from the fragment so the activity can adjust its own layout for full screen
     * playback.
     */
    fun onFullScreen(isFullScreen: Boolean)

}
