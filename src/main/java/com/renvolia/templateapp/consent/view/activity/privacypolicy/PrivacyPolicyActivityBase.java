/*
 * Base activity that wires Hilt dependency injection into PrivacyPolicyActivity. The constructor
 * registers a context listener. Once the context is available, injectIfNeeded gets the component
 * through componentManager, casts it to PrivacyPolicyActivityInjector and injects this instance.
 * The component manager is built lazily and cached, and the default view-model factory is routed
 * through Hilt's DefaultViewModelFactories.
 */
package com.renvolia.templateapp.consent.view.activity.privacypolicy;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class PrivacyPolicyActivityBase extends activity.RestartingActivity implements GeneratedComponentManagerHolder {

    /**
     * Volatile so that a thread seeing a non-null value in componentManager's first, unlocked
     * check also sees a fully constructed manager.
     */
    private volatile ActivityComponentManager componentManagerCache;
    /**
     * A private lock object, so no outside code can hold the same monitor and block manager
     * creation.
     */
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend it. The listener is registered
     * here so that injection is set up before any lifecycle callback runs.
     */
    PrivacyPolicyActivityBase() {
        super();
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectIfNeeded();
            }
        });
    }

    /**
     * Called at most once per instance, from componentManager, because the result is cached; a
     * subclass may override it to supply another manager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Injects the activity only once, on the first available context.
    protected void injectIfNeeded() {
        if (!injected) {
            // The flag is set before injecting, so a re-entrant call during injection does
            // nothing. The checked cast below throws ClassCastException unless this object is a
            // PrivacyPolicyActivity and the component implements PrivacyPolicyActivityInjector.
            injected = true;
            ((PrivacyPolicyActivityInjector) generatedComponent()).injectPrivacyPolicyActivity((PrivacyPolicyActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass's default factory to DefaultViewModelFactories and returns its
        // result, which ViewModelProvider uses when no factory is given.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManagerCache == null) {
            synchronized (componentManagerLock) {
                if (componentManagerCache == null) {
                    componentManagerCache = createComponentManager();
                }
            }
        }
        return componentManagerCache;
    }
}
