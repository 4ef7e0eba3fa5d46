/*
 * A single-method contract that hands a VideoActivity to its implementer.
 */
package com.renvolia.templateapp.view.activity.video;

public interface VideoActivityInjector {
    void injectVideoActivity(VideoActivity testInjectActivity);
}
