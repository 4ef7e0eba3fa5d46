/*
 * Wires the gallery item fragment into dependency injection. On the first attach it wraps the host
 * context around this fragment, reads the context-fix flag from that host, and injects the
 * fragment through the component obtained from a lazily created manager. Later attaches change
 * nothing except the activity check. getContext and onGetLayoutInflater expose wrapped contexts,
 * and getDefaultViewModelProviderFactory wraps the standard factory, so views and view models both
 * reach the same component.
 */
package com.renvolia.templateapp.view.fragment.news.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for the gallery item fragment that injects it once on first attach and serves its component
 * and view-model factory through a lazily built manager.
 */
public abstract class NewsGalleryItemFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    private boolean contextFixDisabled;
    /**
     * Written at most once, under componentLock; volatile, so a thread that sees it non-null also
     * sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManagerCache;
    private final Object componentLock = new Object();
    /**
     * Read and set only in injectOnce, so once it is true nothing here injects again.
     */
    private boolean injected = false;

    NewsGalleryItemFragmentBase(int layoutId) {
        super(layoutId);
    }

    private void ensureContextWrapper() {
        if (componentContext == null) {
            // Built once from the first attached context and kept across later calls.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the same host context as the wrapper and only when the wrapper is first
            // built, so it stays fixed for the fragment's life.
            contextFixDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // A detached fragment reports no context unless the context fix is disabled
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        // Reached when attached, or when detached with the fix disabled; after detach this returns
        // the wrapper built at the first attach.
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Protected so a subclass can supply another manager; componentManager calls it at most once
     * per fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectOnce() {
        // The flag is set before injecting, so a second onAttach (Context, then Activity) never
        // injects twice.
        if (!injected) {
            injected = true;
            ((NewsGalleryItemFragmentInjector) generatedComponent()).injectNewsGalleryItemFragment((NewsGalleryItemFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Each call builds a new wrapper from the inflater, separate from componentContext.
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned so that views inflated here see the wrapped context too.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked lock: the volatile field lets the fast path skip locking, and the second
        // null check stops two threads each building a manager.
        if (componentManagerCache == null) {
            synchronized (componentLock) {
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
        // Captured before ensureContextWrapper, so on the first attach it is still null and the
        // check passes.
        ContextWrapper componentContext = this.componentContext;
        // Only the first attach builds the wrapper, so a later attach to a different activity
        // would leave it pointing at the old one; this check fails instead.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }
}
