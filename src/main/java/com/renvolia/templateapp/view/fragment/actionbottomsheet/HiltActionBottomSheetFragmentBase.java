/*
 * Connects ActionBottomSheetFragment, a BottomSheetDialogFragment, to Hilt through its attached
 * context rather than a constructor listener. On attach, either onAttach overload builds a
 * ContextWrapper around the host context and records the get-context flag. It then injects the
 * fragment once, through the component from componentManager cast to
 * ActionBottomSheetFragmentInjector. After that, getContext returns the wrapper and
 * onGetLayoutInflater clones the inflater with a fresh wrapper, so code and views asking for a
 * context reach the fragment's component. View models from the default factory go through Hilt's
 * fragment factory.
 */
package com.renvolia.templateapp.view.fragment.actionbottomsheet;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/** Base for {@link ActionBottomSheetFragment} that wraps its context and injects it on attach. */
public abstract class HiltActionBottomSheetFragmentBase extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Built once on first attach and kept afterwards, so a later attach must come from the same
     * activity.
     */
    private ContextWrapper contextWrapper;

    /**
     * Stays null until componentManager first runs; it is volatile so the unlocked read there sees
     * a fully built manager.
     */
    private volatile FragmentComponentManager cachedComponentManager;

    /**
     * Locked only for the first creation of the manager.
     */
    private final Object componentManagerLock = new Object();

    /**
     * Read from the host context together with the wrapper, so it stays false until the fragment
     * first attaches.
     */
    private boolean fragmentGetContextFixDisabled;

    /**
     * Starts false for every fragment instance, so a new instance is injected on its first attach.
     */
    private boolean injected = false;

    /**
     * Registers nothing; injection waits for onAttach, when a host context exists.
     */
    HiltActionBottomSheetFragmentBase() {
        super();
    }

    private void ensureContextWrapper() {
        // Both fields are set together from the attached context; calling this before attach would
        // wrap a null context.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The second null check under the lock stops two threads from each creating a manager.
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    /**
     * Runs at most once per fragment, inside the lock in componentManager, so overrides run while
     * that lock is held.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Activity activity) {
        // The superclass attach runs first, so super.getContext() already returns the host when
        // ensureContextWrapper reads it.
        super.onAttach(activity);
        // A wrapper from an earlier attach must belong to this same activity, otherwise the
        // fragment was retained across activities and the check throws.
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be"
                + " retained.");
        // The wrapper must exist before injection, since the component is reached through the
        // attached context.
        ensureContextWrapper();
        injectFragment();
    }

    protected void injectFragment() {
        // Both onAttach overloads may run for one attach, so the flag keeps injection to a single
        // call.
        if (!injected) {
            // Set before the injector runs: a nested call while injecting does nothing, and if
            // injection throws, a later attach does not inject again.
            injected = true;
            ((ActionBottomSheetFragmentInjector) generatedComponent()).injectActionBottomSheetFragment((ActionBottomSheetFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Same steps as the Activity overload but without the retained-fragment check, so a repeat
     * attach through this path keeps the wrapper from the first attach.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the wrapping context so they can reach this fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public Context getContext() {
        // Without an attached context, return null unless the context fix is disabled.
        if (super.getContext() == null && !fragmentGetContextFixDisabled) {
            return null;
        }
        // Once attached, the wrapper is built on the first call and that same wrapper is returned
        // on every later call.
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so fragment view models get their dependencies; the default
        // stays as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
