package com.renvolia.templateapp.view.fragment.youtube.youtubedetail

/**
 * [DetailFragmentParent]
 *
 * Allows the parent of a Detail fragment to communicate whether the fragment is the
 * current one for this parent or not
 */
interface DetailFragmentParent {

    /**
     * Defaults to true, so a parent that does not override this treats every detail fragment as
     * current.
     */
    fun isCurrentDetailFragment(fragment: YouTubeDetailFragment) = true
}
