/*
 * Injection base for YouTubeFeedFragment. Attach hooks build a context wrapper tied to this
 * fragment, check that a repeated attach uses the same activity, and inject the concrete subclass
 * once through YouTubeFeedFragmentComponent. componentManager creates the FragmentComponentManager
 * on first use and caches it for generatedComponent, while getContext, the inflater and the
 * default view model factory all go through this fragment.
 */
package com.renvolia.templateapp.view.fragment.youtube.youtubefeed;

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

public abstract class YouTubeFeedFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Null until the first attach or getContext call builds it, and never replaced after that.
     */
    private ContextWrapper componentContext;
    private boolean contextFixDisabled;
    /**
     * Volatile so that a manager published under the lock is seen by the unlocked first check on
     * other threads.
     */
    private volatile FragmentComponentManager componentManagerCache;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    YouTubeFeedFragmentBase(int layoutId) {
        super(layoutId);
    }

    private void ensureContextWrapper() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Example: if this is called before onAttach, the raw context is null and the flag is
        // still false, so null comes back.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Casts to the concrete subclass, so only a YouTubeFeedFragment can extend this base.
     */
    protected void injectFragment() {
        if (!injected) {
            injected = true;
            ((YouTubeFeedFragmentComponent) generatedComponent()).injectYouTubeFeedFragment(
                    ((YouTubeFeedFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public void onAttach(Context context) {
        // onAttach(Activity) may also be reached from inside this super call, and the injected
        // flag keeps injection to one run.
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The second null check inside the lock keeps two racing threads from each creating a
        // manager.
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
        ContextWrapper contextWrapper = componentContext;
        // Fails when the cached wrapper belongs to a different activity from the one now
        // attaching.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }
}
