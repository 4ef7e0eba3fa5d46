/*
 * Ties a fragment into Hilt's dependency graph. On attach, the host context is wrapped once, and
 * the fields are injected through the component of a lazily created FragmentComponentManager.
 * After that, getContext, the layout inflater and the default view-model factory all hand out
 * objects built from that wrapper and manager. super.onAttach must run first, because the wrapper
 * is built from the host context that it sets.
 */
package com.renvolia.templateapp.view.fragment.otherapps;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Base class for OtherAppsFragment that wires it into its generated component; all wiring happens
 * on attach, before any injected field is used.
 */
public abstract class HiltOtherAppsFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Null until componentManager() first runs; volatile so that a manager published by one thread
   * is seen fully built by others.
   */
  private volatile FragmentComponentManager componentManagerInstance = null;

  private final Object componentManagerLock = new Object();

  /**
   * Built on first attach and never reassigned by this class, so it outlives a detach; getContext
   * checks the host context before handing it out.
   */
  private ContextWrapper contextWrapper;

  private boolean contextFixDisabled;

  /**
   * Guards injectMembers so the fields are injected at most once, even though both onAttach
   * overloads call it.
   */
  private boolean injected = false;

  /**
   * Package-private, so only subclasses in this package can extend it; Fragment inflates the given
   * layout as the default view.
   */
  HiltOtherAppsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Does nothing once the wrapper exists, so the attach callbacks and getContext can all call it.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read once, together with the wrapper, from the host context present at first attach.
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Unless the flag turns the fix off, a detached fragment reports no context rather than
    // handing out the cached wrapper.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    // When attached, or when the fix is disabled, callers get the wrapper instead of the raw host
    // context.
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectMembers() {
    if (!injected) {
      // Set before injecting, so an injection that throws is not retried on a later attach.
      injected = true;
      // Calling generatedComponent() here may create the component manager on first use; the
      // component must implement this injector interface or the cast fails.
      OtherAppsFragmentInjector injector = ((OtherAppsFragmentInjector) this.generatedComponent());
      // Hands the injector this object as an OtherAppsFragment, so that class is the one meant to
      // extend this base.
      OtherAppsFragment fragment = UnsafeCasts.unsafeCast(this);
      injector.injectOtherAppsFragment(fragment);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectMembers();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a wrapped context, so views built from this fragment's layout can reach
    // its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // check stops two threads from both creating a manager.
    if (componentManagerInstance == null) {
      synchronized (componentManagerLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before ensureContextWrapper, so the check sees the wrapper from an earlier attach.
    // Example: the fragment is attached to activity A, then the same instance is attached to B;
    // findActivity gives A, A != B, and checkState throws IllegalStateException.
    ContextWrapper wrapper = contextWrapper;
    // A wrapper kept from an earlier attach must belong to the same activity; re-attaching to
    // another activity fails here.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    ensureContextWrapper();
    injectMembers();
  }
}
