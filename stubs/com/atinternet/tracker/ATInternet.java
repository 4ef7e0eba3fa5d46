// Stand-in for the AT Internet tracker SDK (com.atinternet.tracker), which the registry does not
// serve: only the members the analytics provider calls. It keeps what it is told and sends nothing.
package com.atinternet.tracker;

public final class ATInternet {
    private static final ATInternet instance = new ATInternet();
    private final Tracker defaultTracker = new Tracker();

    private ATInternet() {
    }

    public static ATInternet getInstance() {
        return instance;
    }

    public Tracker getDefaultTracker() {
        return defaultTracker;
    }
}
