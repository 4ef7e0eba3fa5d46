// Stand-in for the Open Measurement SDK's AdSession (IAB OM SDK, not served by the registry). It keeps the
// session's state (started, finished, ad view, friendly obstructions) and the events the SDK would publish to
// the verification scripts, in order (no script runs here: the SDK runs them in a WebView).
package com.obleno.cylalix.adsession;

import android.view.View;

import com.obleno.cylalix.OmsdkManager;
import com.obleno.cylalix.model.ObstructionReason;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AdSession {
    public final AdSessionConfiguration configuration;
    public final AdSessionContext context;
    private final List<String> events = new ArrayList<>();
    private final List<WeakReference<View>> obstructions = new ArrayList<>();
    private WeakReference<View> adView;
    private boolean started;
    private boolean finished;
    AdEvents adEvents;
    Object mediaEvents;

    private AdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        this.configuration = configuration;
        this.context = context;
    }

    public static AdSession createAdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        if (!OmsdkManager.isActivated()) throw new IllegalStateException("Method called before OM SDK activation");
        if (configuration == null) throw new IllegalArgumentException("AdSessionConfiguration is null");
        if (context == null) throw new IllegalArgumentException("AdSessionContext is null");
        return new AdSession(configuration, context);
    }

    /** The events published so far, oldest first. */
    public synchronized List<String> getEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isFinished() {
        return finished;
    }

    public View getAdView() {
        return adView == null ? null : adView.get();
    }

    public synchronized int getFriendlyObstructionCount() {
        return obstructions.size();
    }

    synchronized void publish(String event) {
        events.add(event);
    }

    /** Started once; a finished session can't be started again. */
    public void start() {
        if (started || finished) return;
        started = true;
        publish("sessionStart");
    }

    public void finish() {
        if (finished) return;
        if (started) publish("sessionFinish");
        finished = true;
        adView = null;
        synchronized (this) {
            obstructions.clear();
        }
    }

    public void registerAdView(View view) {
        if (finished) return;
        if (view == null) throw new IllegalArgumentException("AdView is null");
        adView = new WeakReference<>(view);
    }

    public synchronized void addFriendlyObstruction(View view, ObstructionReason purpose, String detailedReason) {
        if (finished) return;
        if (view == null) throw new IllegalArgumentException("FriendlyObstruction is null");
        if (detailedReason != null && detailedReason.length() > 50) {
            throw new IllegalArgumentException("FriendlyObstruction has detailed reason over 50 characters in length");
        }
        for (WeakReference<View> it : obstructions) {
            if (it.get() == view) return;
        }
        obstructions.add(new WeakReference<>(view));
    }

    public synchronized void removeFriendlyObstruction(View view) {
        if (finished) return;
        obstructions.removeIf(it -> it.get() == view);
    }

    public synchronized void removeAllFriendlyObstructions() {
        if (finished) return;
        obstructions.clear();
    }

    void verifyNotFinished() {
        if (finished) throw new IllegalStateException("AdSession is finished");
    }

    void verifyStarted() {
        verifyNotFinished();
        if (!started) throw new IllegalStateException("AdSession is not started");
    }
}
