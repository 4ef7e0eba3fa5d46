/*
 * A video-playing fragment that keeps its four launch parameters (video URL, title, image URL,
 * autoplay flag) in its arguments bundle, which the framework restores when the fragment is
 * recreated. newInstance writes the values through the delegates. onViewCreated reads them back,
 * registers the fragment as the view model's view and calls init with them. bindData puts the view
 * model on the generated binding, and picture-in-picture changes show or hide the player's
 * controls.
 */
package com.renvolia.templateapp.view.fragment.video

import androidx.lifecycle.ViewModel
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.renvolia.framework.mvvvm.FragmentViewBindingDelegate
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.core.aimViewModels
import app.databinding.FragmentVideoBinding
import com.renvolia.templateapp.viewmodel.fragment.video.VideoFragmentVM
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class VideoFragment : HiltVideoFragmentBase<VideoFragmentVM>(LayoutIds.fragment_video), VideoFragmentVM.VideoView2 {
    private val viewModel: VideoFragmentVM by aimViewModels()

    private val binding by FragmentViewBindingDelegate<FragmentVideoBinding>()

    /**
     * Each property is stored under its own name as the bundle key, for example "videoUrl". A
     * fragment built with the plain constructor therefore reads null for all four, and autoplay is
     * a nullable Boolean.
     */
    var videoUrl by VideoUrlDelegate()
    var title by TitleDelegate()
    var imageUrl by ImageUrlDelegate()
    var autoplay by AutoplayDelegate()


    override fun bindData(vm: ViewModel) {
        // The cast throws ClassCastException if any other ViewModel type is passed in.
        vm as VideoFragmentVM
        binding.viewModel = vm
    }


    override fun onPictureInPictureModeChanged(inPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(inPictureInPictureMode)
        // Controls are hidden while in picture-in-picture and shown again on return to full size.
        if (inPictureInPictureMode)
            binding.videoView.hideController()
        else
            binding.videoView.showController()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is assigned before init, so it is already in place while init runs.
        viewModel.view = this
        viewModel.init(videoUrl, title, imageUrl, autoplay)
    }


    companion object {
        /**
         * Null arguments are still written as keys with null values. Only autoplay has a non-null
         * default, which is true.
         */
        fun newInstance(
            videoUrl: String? = null,
            title: String? = null,
            imageUrl: String? = null,
            autoplay: Boolean = true
        ) = VideoFragment().apply {
            this.videoUrl = videoUrl
            this.title = title
            this.imageUrl = imageUrl
            this.autoplay = autoplay
        }
    }


    // Each delegate stores its value in the fragment's arguments under the property name.
    private class VideoUrlDelegate : ReadWriteProperty<Fragment, String?> {
        /**
         * Creates an empty bundle if none exists, so reading a property can attach new arguments
         * to the fragment instead of throwing from requireArguments.
         */
        override fun getValue(thisRef: Fragment, property: KProperty<*>): String? {
            if (thisRef.arguments == null)
                thisRef.arguments = Bundle()
            // A missing key gives null. A value of another type under the same key fails the cast.
            return thisRef.requireArguments().get(property.name) as String?
        }
        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String?) {
            if (thisRef.arguments == null)
                thisRef.arguments = Bundle()
            thisRef.requireArguments().apply {
                // putAll copies in a one-entry bundle, which replaces only this key and leaves the
                // other arguments untouched.
                putAll(bundleOf(property.name to value))
            }
        }
    }

    private class TitleDelegate : ReadWriteProperty<Fragment, String?> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): String? {
            if (thisRef.arguments == null)
                thisRef.arguments = Bundle()
            return thisRef.requireArguments().get(property.name) as String?
        }
        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String?) {
            if (thisRef.arguments == null)
                thisRef.arguments = Bundle()
            thisRef.requireArguments().apply {
                putAll(bundleOf(property.name to value))
            }
        }
    }

    private class ImageUrlDelegate : ReadWriteProperty<Fragment, String?> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): String? {
            if (thisRef.arguments == null)
                thisRef.arguments = Bundle()
            return thisRef.requireArguments().get(property.name) as String?
        }
        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String?) {
            if (thisRef.arguments == null)
                thisRef.arguments = Bundle()
            thisRef.requireArguments().apply {
                putAll(bundleOf(property.name to value))
            }
        }
    }

    /**
     * Same pattern as the String delegates, but it reads the value back as Boolean?.
     */
    private class AutoplayDelegate : ReadWriteProperty<Fragment, Boolean?> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): Boolean? {
            if (thisRef.arguments == null)
                thisRef.arguments = Bundle()
            return thisRef.requireArguments().get(property.name) as Boolean?
        }
        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: Boolean?) {
            if (thisRef.arguments == null)
                thisRef.arguments = Bundle()
            thisRef.requireArguments().apply {
                putAll(bundleOf(property.name to value))
            }
        }
    }
}
