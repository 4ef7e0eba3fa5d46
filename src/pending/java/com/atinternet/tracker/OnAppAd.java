/*
 * Abstract ad player object that records whether its next dispatch is a view or a touch, then
 * hands itself to the tracker's dispatcher.
 */
package com.atinternet.tracker;

public abstract class OnAppAd extends Player2 {
    /**
     * Defaults to View; each send method sets it before dispatching, so the dispatcher sees the
     * action matching the call.
     */
    Action action = Action.View;
    boolean impressionSent;

    public enum Action {
        View("ati"),
        Touch("atc");

        private final String value;

        Action(String value) {
            this.value = value;
        }

        public String stringValue() {
            return this.value;
        }
    }

    OnAppAd(Tracker tracker) {
        super(tracker);
    }

    public Action getAction() {
        return this.action;
    }

    public void sendImpression() {
        this.action = Action.View;
        tracker.getDispatcher().dispatch(this);
    }

    public void sendTouch() {
        this.action = Action.Touch;
        tracker.getDispatcher().dispatch(this);
    }
}
