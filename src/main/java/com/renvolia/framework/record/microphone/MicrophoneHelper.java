package com.renvolia.framework.record.microphone;

public final class MicrophoneHelper {

	/**
	 * Calls have no effect, so call order and repeat calls do not matter.
	 */
	public static void prepare() {
		// Intentionally does nothing.
	}
}
