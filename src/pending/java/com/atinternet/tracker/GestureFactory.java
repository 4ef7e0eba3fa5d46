/*
 * Builds Gesture objects for the owning tracker and registers each one in the tracker's
 * business-object map under its id before returning it. The overloads differ only in the name set
 * on the gesture: none, the activity's class name, or a screen name prefixed by up to three
 * chapters joined with "::".
 */
package com.atinternet.tracker;

import android.content.Context;

public class GestureFactory extends TrackerHelper {
    GestureFactory(Tracker tracker) {
        super(tracker);
    }

    public Gesture add() {
        Gesture g = new Gesture(this.tracker);
        this.tracker.getBusinessObjects().put(g.getId(), g);
        return g;
    }

    public Gesture add(Context activity) {
        // Uses the runtime class's canonical name; for anonymous or local classes getCanonicalName
        // returns null.
        Gesture g = new Gesture(this.tracker).setName(activity.getClass().getCanonicalName());
        this.tracker.getBusinessObjects().put(g.getId(), g);
        return g;
    }

    public Gesture add(String screenName) {
        Gesture g = new Gesture(this.tracker).setName(screenName);
        this.tracker.getBusinessObjects().put(g.getId(), g);
        return g;
    }

    public Gesture add(String screenName, String chapter1) {
        Gesture g = new Gesture(this.tracker);
        g.setName(chapter1 + "::" + screenName);
        this.tracker.getBusinessObjects().put(g.getId(), g);
        return g;
    }

    public Gesture add(String screenName, String chapter1, String chapter2) {
        Gesture g = new Gesture(this.tracker).setName(chapter1 + "::" + chapter2 + "::" + screenName);
        this.tracker.getBusinessObjects().put(g.getId(), g);
        return g;
    }

    /**
     * Example: add("cart", "shop", "shoes", "men") names the gesture "shop::shoes::men::cart"; a
     * null chapter appears in the name as the text "null".
     */
    public Gesture add(String screenName, String chapter1, String chapter2, String chapter3) {
        Gesture g = new Gesture(this.tracker).setName(chapter1 + "::" + chapter2 + "::" + chapter3 + "::" + screenName);
        this.tracker.getBusinessObjects().put(g.getId(), g);
        return g;
    }
}
