package com.renvolia.templateapp.view.fragment.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/** Base class that sets up dependency injection for {@link SearchFragment}. */
public abstract class SearchFragmentBase extends Fragment
    implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  // Context wrapper that carries this fragment's component.
  private ContextWrapper contextWrapper;

  /** Whether the fragment getContext fix is disabled. */
  private boolean contextFixDisabled;

  /**
   * Created once, on first call to componentManager(); volatile so a thread that sees it non-null
   * also sees a fully built instance.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Guards injectMembers() so the two onAttach overloads, which can both run for one attach,
   * inject only once.
   */
  private boolean injected = false;

  SearchFragmentBase(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      // Built once from the first attached context; later calls keep the same wrapper, so
      // onAttach(Activity) can check it against a new activity.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /** Returns the generated component used to inject dependencies into this fragment. */
  @Override
  @NonNull
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /** Returns the wrapped context of this Fragment. */
  @Override
  @Nullable
  public Context getContext() {
    // Without a base context, return null unless the context fix is disabled.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }

    initContextWrapper();
    return contextWrapper;
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /** Creates the component manager for this Fragment. */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /** Injects this Fragment if it hasn't already been injected. */
  protected void injectMembers() {
    if (!injected) {
      // Set before injecting so a re-entrant call during injection does not inject twice.
      injected = true;
      ((SearchFragmentInjector) generatedComponent()).injectSearchFragment((SearchFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectMembers();
  }

  @CallSuper
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Use the original fragment's LayoutInflater to create the ContextWrapper.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  @NonNull
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the unlocked read skips the lock once set, the locked read stops two
    // threads each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @SuppressWarnings("deprecation")
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before initContextWrapper() so a wrapper left from an earlier attach is compared, not a
    // fresh one.
    ContextWrapper wrapper = contextWrapper;
    // Fails if the fragment is re-attached to a different activity than the one its wrapper was
    // built from.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
    initContextWrapper();

    injectMembers();
  }
}
