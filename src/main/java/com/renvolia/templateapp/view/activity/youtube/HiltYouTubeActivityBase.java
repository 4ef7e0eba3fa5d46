/*
 * Hooks YouTubeActivity, a TAActivity, into Hilt. A listener registered by the constructor calls
 * injectActivity as soon as a context exists. That method reads the component from
 * componentManager, which builds one ActivityComponentManager per instance lazily and then reuses
 * it. It casts the component to YouTubeActivityInjector, which fills the activity's fields. Hilt's
 * activity factory wraps the default view-model factory so view models built through it get
 * dependencies.
 */
package com.renvolia.templateapp.view.activity.youtube;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.renvolia.templateapp.view.activity.TAActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/** Base for {@link YouTubeActivity} that injects it once its context is available. */
public abstract class HiltYouTubeActivityBase extends TAActivity implements GeneratedComponentManagerHolder {
    /**
     * Created lazily on first use and published through a volatile field so every thread sees a
     * fully built manager.
     */
    private volatile ActivityComponentManager cachedComponentManager;

    /**
     * Used only while the manager is being created; every later read bypasses it.
     */
    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * Registering in the constructor means injection happens as soon as a context exists, before
     * subclass code reads injected fields.
     */
    HiltYouTubeActivityBase() {
        super();
        registerContextListener();
    }

    /** Registers a {@code OnContextAvailableListener} that will inject the Activity when its context is available. */
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    /**
     * Called no more than once per instance, under the lock taken in componentManager; overrides
     * run under it as well.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * The manager is created here on first call if nothing has asked for it before.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (cachedComponentManager == null) {
                    // The second null check under the lock stops two threads from each creating a
                    // manager.
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    /**
     * The (YouTubeActivity) cast is checked and throws ClassCastException if the concrete activity
     * is a different class.
     */
    protected void injectActivity() {
        // The flag makes injection run at most once even if the context becomes available again.
        if (!injected) {
            // Set ahead of the injector call, so nested calls are no-ops and an injection that
            // throws is not repeated.
            injected = true;
            ((YouTubeActivityInjector) generatedComponent()).injectYouTubeActivity((YouTubeActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models get their dependencies; the default stays as
        // the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
