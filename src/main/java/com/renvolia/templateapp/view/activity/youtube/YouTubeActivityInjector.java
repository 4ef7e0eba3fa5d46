/*
 * A single-method contract that hands a YouTubeActivity to its implementer.
 */
package com.renvolia.templateapp.view.activity.youtube;

public interface YouTubeActivityInjector {
    void injectYouTubeActivity(YouTubeActivity testInjectActivity);
}
