/*
 * Data-binding adapters let layout attributes drive a TrackPreviewView, each forwarding to a
 * same-named setter after handling null. A null playback state falls back to UNKNOWN, and a null
 * strings value or Int colour leaves the view unchanged. The string colour adapter passes the
 * converted value, which may be null, straight through.
 */
@file:JvmName("TrackPreviewViewKt")

package com.renvolia.templateapp.view.view

import androidx.databinding.BindingAdapter
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.utils.extensions.toColor
import com.renvolia.templateapp.core.languages.Languages

/**
 * [setPlaybackState] binding adapter
 */
@BindingAdapter(value = ["playbackState"])
fun TrackPreviewView.setPlaybackState(state: AIMPlayerEvent.PlaybackState?) {
    setPlaybackState(state ?: AIMPlayerEvent.PlaybackState.UNKNOWN)
}

/**
 * [setProgress] binding adapter
 */
@BindingAdapter(value = ["progress"])
fun TrackPreviewView.setProgress(progress: Int) {
    setProgress(progress)
}

/**
 * [setProgressColor] binding adapter
 */
@BindingAdapter(value = ["progressColour"])
fun TrackPreviewView.setProgressColor(progressColour: String?) =
    setProgressColor(progressColour?.toColor())

/**
 * [setStrings] binding adapter
 */
@BindingAdapter(value = ["strings"])
fun TrackPreviewView.setStrings(strings: Languages.Language.Strings?) {
    if (strings == null) return
    setStrings(strings)
}

/**
 * [setProgressColor] binding adapter
 */
@BindingAdapter(value = ["progressColor"])
fun TrackPreviewView.setProgressColor(progressColor: Int?) {
    // Two colour attributes exist: progressColour takes a string, and progressColor takes a
    // resolved Int.
    if (progressColor == null) return
    setProgressColor(progressColor)
}
