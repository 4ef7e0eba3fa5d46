/*
 * Injects the news detail pager fragment through a component kept by a manager that is created
 * once, lazily and under a lock. Both attach callbacks run the same two steps in order: build the
 * context wrapper if there is none yet, then inject unless that is already done. The Activity
 * overload first checks that a wrapper from an earlier attach belongs to the same activity. The
 * wrapper then backs getContext and the cloned layout inflater, and the view-model factory is
 * routed through the component as well.
 */
package com.renvolia.templateapp.view.fragment.news.newsdetail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base for the detail pager fragment that injects it once on first attach and serves its component
 * and view-model factory through a lazily built manager.
 */
public abstract class NewsDetailPagerFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    /**
     * Taken from the host once, together with the wrapper; when true, getContext keeps returning
     * the wrapper after the fragment is detached.
     */
    private boolean contextFixDisabled;
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManagerCache;
    /**
     * A private lock object, so nothing outside this class can hold it and block manager creation.
     */
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Package-private, so subclasses must sit in this package; layoutId is handed to Fragment's
     * layout constructor.
     */
    NewsDetailPagerFragmentBase(int layoutId) {
        super(layoutId);
    }

    private void ensureContextWrapper() {
        if (componentContext == null) {
            // Built once from the first attached context and kept across later calls.
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Goes through componentManager, so the manager is created here if it does not exist yet.
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // A detached fragment reports no context unless the context fix is disabled
        if (super.getContext() == null && !contextFixDisabled) {
            // Before the first attach this branch always applies, since the flag starts false.
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        // componentManager is the only caller in this class, and it runs this at most once per
        // fragment.
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    protected void injectOnce() {
        // The flag is set before injecting, so a second onAttach (Context, then Activity) never
        // injects twice.
        if (!injected) {
            // Marked before the call, so an exception during injection is not followed by another
            // attempt on the next attach.
            injected = true;
            ((NewsDetailPagerFragmentInjector) generatedComponent()).injectNewsDetailPagerFragment((NewsDetailPagerFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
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
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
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
        // Read into a local before ensureContextWrapper may fill the field.
        ContextWrapper componentContext = this.componentContext;
        // Only the first attach builds the wrapper, so a later attach to a different activity
        // would leave it pointing at the old one; this check fails instead.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }
}
