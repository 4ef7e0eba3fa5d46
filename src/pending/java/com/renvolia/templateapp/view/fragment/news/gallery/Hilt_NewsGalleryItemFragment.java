package com.renvolia.templateapp.view.fragment.news.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import c00.f_2;

import f00.d_2;
import f00.e_2;

/**
 * Base for the gallery item fragment that injects it once on first attach and serves its component
 * and view-model factory through a lazily built manager.
 */
public abstract class Hilt_NewsGalleryItemFragment extends Fragment implements f00.c_2 {
    private ContextWrapper componentContext;
    private boolean contextFixDisabled;
    private volatile f_2 componentManagerCache;
    private final Object componentLock = new Object();
    private boolean injected = false;

    Hilt_NewsGalleryItemFragment(int layoutId) {
        super(layoutId);
    }

    private void ensureContextWrapper() {
        if (componentContext == null) {
            // Built once from the first attached context and kept across later calls.
            componentContext = f_2.createContextWrapper(super.getContext(), this);
            contextFixDisabled = yz.a_2.isFragmentGetContextFixDisabled(super.getContext());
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
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return b00.a_2.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    protected void injectOnce() {
        // The flag is set before injecting, so a second onAttach (Context, then Activity) never
        // injects twice.
        if (!injected) {
            injected = true;
            ((NewsGalleryItemFragmentInjector) generatedComponent()).injectNewsGalleryItemFragment((NewsGalleryItemFragment) e_2.unsafeCast(this));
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
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned so that views inflated here see the wrapped context too.
        return inflater.cloneInContext(f_2.createContextWrapper(inflater, this));
    }

    @Override
    public final f_2 componentManager() {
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
        ContextWrapper componentContext = this.componentContext;
        // Only the first attach builds the wrapper, so a later attach to a different activity
        // would leave it pointing at the old one; this check fails instead.
        d_2.checkState(componentContext == null || f_2.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }
}
