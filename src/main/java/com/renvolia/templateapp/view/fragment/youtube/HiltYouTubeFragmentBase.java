/*
 * Connects a fragment subclass to its dependency component and injects its members. When the
 * fragment attaches, ensureContextWrapper wraps the host context once, and injectFragmentOnce gets
 * the component from componentManager, casts it to YouTubeFragmentInjector and injects this object
 * as a YouTubeFragment. getContext, onGetLayoutInflater and the view-model factory are served by
 * that same component. The wrapper, the lazily created manager and the injected flag are
 * per-instance state shared by these methods.
 */
package com.renvolia.templateapp.view.fragment.youtube;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for {@link YouTubeFragment}: wraps the fragment's context for its component and injects the
 * fragment once when it is attached.
 */
public abstract class HiltYouTubeFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Built once and never cleared, so later attaches reuse it and onAttach(Activity) can verify
     * that the host is the same.
     */
    private ContextWrapper contextWrapper;
    /**
     * Set only alongside the wrapper; it reads false before then, so getContext returns null with
     * no host context.
     */
    private boolean fragmentGetContextFixDisabled;

    /**
     * volatile so the unlocked null check in componentManager cannot see a half-built manager.
     */
    private volatile FragmentComponentManager componentManagerCache;
    private final Object componentManagerLock = new Object();
    /**
     * Keeps injection to one run across both attach callbacks and any repeated attach.
     */
    private boolean injected = false;

    /**
     * Package-private, so only this package can subclass it; Fragment inflates the given layout as
     * the default view.
     */
    HiltYouTubeFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Reads super.getContext(), since getContext() calls this method and would recurse while the
     * wrapper is null.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fragmentGetContextFixDisabled =
                    dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no host context and the flag off, null is returned and no wrapper is built.
        if (super.getContext() == null && !fragmentGetContextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The fragment's default factory is the fallback for view models the component does not
        // supply.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectFragmentOnce() {
        if (!injected) {
            // The flag is set before the injector runs, so a later attach does not retry a failed
            // injection.
            injected = true;
            // Throws ClassCastException unless the component implements YouTubeFragmentInjector
            // and this object is a YouTubeFragment.
            YouTubeFragmentInjector youTubeFragmentInjector = (YouTubeFragmentInjector) generatedComponent();
            YouTubeFragment youTubeFragment = (YouTubeFragment) UnsafeCasts.unsafeCast(this);
            youTubeFragmentInjector.injectYouTubeFragment(youTubeFragment);
        }
    }

    @Override
    public void onAttach(Context context) {
        // super must run first so that super.getContext() is set when the wrapper is created.
        super.onAttach(context);

        ensureContextWrapper();
        injectFragmentOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone get a context built from the original inflater and this
        // fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking so the manager is created only once
        if (componentManagerCache == null) {
            synchronized (componentManagerLock) {
                if (componentManagerCache == null) {
                    componentManagerCache = createComponentManager();
                }
            }
        }
        return componentManagerCache;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Example: the first attach to activity A passes because no wrapper exists; a later attach
        // to activity B finds a wrapper for A, so checkState fails.
        ContextWrapper wrappedActivity = this.contextWrapper;
        Preconditions.checkState(
            wrappedActivity == null
                || FragmentComponentManager.findActivity(wrappedActivity) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should"
                + " not be retained.");
        ensureContextWrapper();

        injectFragmentOnce();
    }
}
