/*
 * Ties SleepTimerFragment to a per-fragment component and injects it on attach. componentManager()
 * creates the FragmentComponentManager lazily, and generatedComponent() reads the component from
 * it. Each onAttach first wraps the host context, then calls injectIfNeeded, which casts the
 * component to SleepTimerFragmentInjector. getContext and onGetLayoutInflater return wrapped
 * contexts rather than the host's.
 */
package com.renvolia.templateapp.view.fragment.sleeptimer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Superclass of {@link SleepTimerFragment} that supplies its component and injects it on attach.
 */
public abstract class HiltSleepTimerFragment extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * Null until the first attach and never reset here, so a later attach compares it with the new
     * activity.
     */
    private ContextWrapper contextWrapper;

    /**
     * Set only together with the wrapper, so it is false until the first attach; getContext reads
     * it.
     */
    private boolean contextFixDisabled;

    /**
     * Volatile, so a thread reading it outside the lock sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * @param contentLayoutId The id of the layout to inflate as the content view.
     */
    HiltSleepTimerFragment(final int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Creates the context wrapper on first use.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Calls super.getContext(), because the getContext override calls back here and would
            // recurse.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before the first attach the flag is false, so this returns null. After the host context
        // is gone, a false flag gives null and a true flag returns the old wrapper.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns a new {@link FragmentComponentManager} for this Fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Injects this instance once, on the first attach.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            // Set before injecting, so a second attach or a re-entrant call skips injection.
            injected = true;
            ((SleepTimerFragmentInjector) generatedComponent())
                    .injectSleepTimerFragment((SleepTimerFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        // The superclass runs first so that super.getContext() is set when the wrapper is built.
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this inflater get a wrapper tied to this fragment rather than the
        // host's context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Returns the {@link FragmentComponentManager}, creating it lazily.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Rechecked under the lock so that threads racing past the outer check create only
                // one manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper created for an earlier activity must not be reused for a different one.
        Preconditions.checkState(contextWrapper == null
                || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }
}
