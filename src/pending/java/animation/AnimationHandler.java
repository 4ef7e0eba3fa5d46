/*
 * Per-thread frame loop for animations: callers register FrameCallback objects, optionally with a
 * delay, and on each Choreographer frame every live, due callback runs in list order. FrameRunner
 * drives each frame by stamping lastFrameTime, processing callbacks and posting again while any
 * remain. The loop starts when a callback is added to an empty list. Removal nulls a slot instead
 * of shrinking the list, and nulls are purged after each frame.
 */
package animation;

import android.os.SystemClock;
import android.view.Choreographer;

import collection.CompactMap;

import java.util.ArrayList;

class AnimationHandler {
    public static final ThreadLocal<AnimationHandler> CURRENT_HANDLER = new ThreadLocal<>();
    /**
     * Registered callbacks; removed ones are set to null and dropped after the current frame.
     */
    final ArrayList<FrameCallback> callbacks = new ArrayList<FrameCallback>();
    /**
     * Absolute uptime in milliseconds before which a delayed callback is skipped; a callback with
     * no entry runs on every frame.
     */
    private final CompactMap<FrameCallback, Long> callbackDueTimes = new CompactMap<>();
    private final FrameRunner frameRunner = new FrameRunner();
    long lastFrameTime = 0;
    private FrameScheduler frameScheduler;
    private boolean hasNullCallbacks = false;

    private void removeNullCallbacks() {
        if (hasNullCallbacks) {
            // Walks backwards so each removal never shifts a slot not yet visited.
            for (int i = callbacks.size() - 1; i >= 0; i--) {
                if (callbacks.get(i) == null) {
                    callbacks.remove(i);
                }
            }
            hasNullCallbacks = false;
        }
    }

    public static AnimationHandler getInstance() {
        if (CURRENT_HANDLER.get() == null) {
                CURRENT_HANDLER.set(new AnimationHandler());
        }
        return CURRENT_HANDLER.get();
    }
    private boolean isCallbackDue(FrameCallback callback, long currentTime) {
        Long dueTime = callbackDueTimes.get(callback);
        if (dueTime == null) {
            return true;
        }
        // Strict comparison: added at uptime 1000 with delay 100, the due time is 1100, so a frame
        // at 1100 skips the callback, one at 1116 runs it, and the entry is dropped so later
        // frames treat it as always due.
        if (dueTime < currentTime) {
            callbackDueTimes.remove(callback);
            return true;
        }
        return false;
    }
    public void addCallback(FrameCallback callback, long delay) {
        // An empty list means no frame is pending, so the first registration posts one; the check
        // runs before the add.
        if (callbacks.size() == 0) {
            getScheduler().scheduleNextFrame();
        }
        // Duplicates are not added twice, but a repeated add with a positive delay still replaces
        // the due time.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }

        // A delay of zero or less leaves any earlier due time in place.
        if (delay > 0) {
            callbackDueTimes.put(callback, (SystemClock.uptimeMillis() + delay));
        }
    }
    void processCallbacks(long frameTime) {
            long currentTime = SystemClock.uptimeMillis();
            // size() is read on each pass, so callbacks added during this frame also run now, and
            // slots removed during it read as null and are skipped.
            for (int i = 0; i < callbacks.size(); i++) {
                FrameCallback callback = callbacks.get(i);
                if (callback == null) {
                    continue;
                }
                if (isCallbackDue(callback, currentTime)) {
                    callback.doAnimationFrame(frameTime);
                }
            }
        // Purging only after the loop keeps indices stable while callbacks remove themselves or
        // others.
        removeNullCallbacks();
    }
    FrameScheduler getScheduler() {
        if (frameScheduler == null) {
            // Created on first use; Choreographer.getInstance fails on a thread without a Looper.
            frameScheduler = new ChoreographerFrameScheduler(frameRunner);
        }
        return frameScheduler;

    }
    public void removeCallback(FrameCallback callback) {
        callbackDueTimes.remove(callback);
        int id = callbacks.indexOf(callback);
        if (id >= 0) {
            // Nulling the slot instead of removing it keeps a running processCallbacks loop from
            // skipping the following callback.
            callbacks.set(id, null);
            hasNullCallbacks = true;
        }
    }
    interface FrameCallback {
        boolean doAnimationFrame(long frameTime);
    }
    class FrameRunner {
        void onFrame() {
            lastFrameTime = SystemClock.uptimeMillis();
            processCallbacks(lastFrameTime);
            // Posts again only while callbacks remain; once the list is empty the loop stops until
            // addCallback restarts it.
            if (callbacks.size() > 0) {
                getScheduler().scheduleNextFrame();
            }

        }
    }

    private static class ChoreographerFrameScheduler extends FrameScheduler {
        private final Choreographer choreographer = Choreographer.getInstance();
        private final Choreographer.FrameCallback frameCallback = new Choreographer.FrameCallback() {
            @Override
            public void doFrame(long frameTimeNanos) {
                // The Choreographer's nanosecond frame time is ignored; onFrame reads uptime
                // itself.
                frameRunner.onFrame();}
        };

        ChoreographerFrameScheduler(FrameRunner frameRunner) {
            super(frameRunner);
        }

        @Override
        void scheduleNextFrame() {
            choreographer.postFrameCallback(frameCallback);
        }
    }
    abstract static class FrameScheduler {
        final FrameRunner frameRunner;
        FrameScheduler(FrameRunner frameRunner) {
            this.frameRunner = frameRunner;
        }
        abstract void scheduleNextFrame();
    }
}
