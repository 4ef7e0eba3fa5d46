/*
 * Injection base for YouTubeDetailPagerFragment. Attaching wraps the host context in one that
 * carries this fragment, guards against re-attachment to another activity, and injects the
 * concrete subclass a single time through YouTubeDetailPagerFragmentComponent. generatedComponent
 * resolves through a cached FragmentComponentManager that is built on first use, and the view
 * model factory and layout inflater are routed through this fragment too.
 */
package com.renvolia.templateapp.view.fragment.youtube.youtubedetailpager;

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

public abstract class YouTubeDetailPagerFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    /**
     * Read together with the wrapper. If true, getContext keeps returning that wrapper after the
     * raw context has gone null.
     */
    private boolean contextFixDisabled;
    private volatile FragmentComponentManager componentManagerCache;
    private final Object componentManagerLock = new Object();
    /**
     * Set before the inject call, so any nested attach during injection skips it.
     */
    private boolean injected = false;

    YouTubeDetailPagerFragmentBase(int layoutId) {
        super(layoutId);
    }

    /**
     * Does nothing once a wrapper exists, so a later attach keeps the first wrapper and flag.
     */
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
        // Matches Fragment's null result before attach and after detach, unless the flag disabled
        // that behaviour.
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

    protected void injectFragment() {
        if (!injected) {
            injected = true;
            ((YouTubeDetailPagerFragmentComponent) generatedComponent()).injectYouTubeDetailPagerFragment(
                    ((YouTubeDetailPagerFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public void onAttach(Context context) {
        // The superclass call can route into onAttach(Activity), which also injects, and the flag
        // in injectFragment makes that second call do nothing.
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here receive a context that wraps this fragment instead of the host's
        // plain context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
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
        // Throws when a cached wrapper points at a different activity, for example when the
        // fragment was retained across recreation and is reattached to the new instance.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }
}
