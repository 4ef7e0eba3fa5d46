package com.renvolia.templateapp.view.fragment.ondemand.ondemandchannels;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt base class that injects {@link OnDemandChannelsFragment}. */
public abstract class HiltOnDemandChannelsFragment extends Fragment implements GeneratedComponentManagerHolder {

    /** Context cloning fix. */
    private ContextWrapper contextWrapper;
    /**
     * Set together with contextWrapper in ensureContextWrapper, so it stays false until the
     * fragment first attaches or asks for a context while attached.
     */
    private boolean fragmentGetContextFixDisabled;

    /** Holder for the FragmentComponentManager instance. */
    private volatile FragmentComponentManager cachedComponentManager;

    /** Lock for component manager creation. */
    private final Object componentManagerLock = new Object();

    /** Flag to indicate whether the fragment has been injected or not. */
    private boolean injected = false;

    /** Creates the fragment with the given layout. */
    HiltOnDemandChannelsFragment(int idLayout) {
        super(idLayout);
    }

    /** Constructs the {@link ContextWrapper} as well as the necessary fields for context check. */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Built once and kept across detach, so a later attach reuses the wrapper around the
            // first host's context.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /** Convenience method. */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /** Returns null while detached unless the context fix is disabled. */
    @Override
    public Context getContext() {
        // Before the first attach super.getContext() is null and the flag is still false, so
        // callers get null rather than a wrapper built from a null context.
        if (super.getContext() == null && !fragmentGetContextFixDisabled) {
            return null;
        }
        // Reached while attached, or after detach when the fix is disabled; the wrapper built on
        // first attach is then returned again.
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets ViewModels created without an explicit factory use the Hilt factory, with the
        // platform default as fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** Creates the component manager used by {@link HiltOnDemandChannelsFragment#componentManager()}. */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /** Injects this fragment through the {@link OnDemandChannelsFragmentInjector} once. */
    protected void injectIfNeeded() {
        // Check if injection is needed
        if (!injected) {
            // Set before the injector runs, so injection is never repeated on the second onAttach
            // overload, even if the injector throws.
            injected = true;
            // The cast holds only if the generated component implements
            // OnDemandChannelsFragmentInjector; otherwise a ClassCastException is thrown at first
            // attach.
            OnDemandChannelsFragmentInjector injector
                    = (OnDemandChannelsFragmentInjector) generatedComponent();

            // Perform injection using the OnDemandChannelsFragmentInjector abstraction
            injector.injectOnDemandChannelsFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    /** Wraps the context and injects on attach. */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see the Hilt fragment context instead of the bare
        // activity context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /** Lazily creates the component manager with double-checked locking. */
    @Override
    public final FragmentComponentManager componentManager() {
        // The volatile read makes a manager published by another thread visible without taking the
        // lock.
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    /** Rejects attaching to a different activity than the wrapped context belongs to. */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before ensureContextWrapper, so a null value means this is the first attach and the
        // check passes.
        ContextWrapper wrappedContext = contextWrapper;
        // A retained fragment reattached to a new activity would keep the old wrapper; this throws
        // IllegalStateException instead.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Both onAttach overloads run this, and the injected flag makes the second call do
        // nothing.
        injectIfNeeded();
    }
}
