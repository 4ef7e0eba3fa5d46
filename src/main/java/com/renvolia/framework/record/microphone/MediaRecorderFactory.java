/*
 * Returns a fresh MediaRecorder tied to the given Context on every call.
 */
package com.renvolia.framework.record.microphone;

import android.content.Context;
import android.media.MediaRecorder;

public final class MediaRecorderFactory {

	public static MediaRecorder createRecorder(Context context) {
		return new MediaRecorder(context);
	}
}
