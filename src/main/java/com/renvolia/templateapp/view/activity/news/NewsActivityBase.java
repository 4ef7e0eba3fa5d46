/*
 * Wires the news activity into Hilt. Its constructor registers a context-available listener, and
 * that listener calls injectActivity. Injection uses the component held by one
 * ActivityComponentManager that is created lazily and then cached. Default ViewModel creation is
 * also delegated to Hilt.
 */
package com.renvolia.templateapp.view.activity.news;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.renvolia.templateapp.view.activity.TAActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class NewsActivityBase extends TAActivity implements GeneratedComponentManagerHolder {
  /**
   * Only assigned under componentManagerLock. Volatile guarantees that the lock-free first read
   * sees the finished manager.
   */
  private volatile ActivityComponentManager cachedComponentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Once true, injectActivity does nothing, so members are injected a single time.
   */
  private boolean injectionDone = false;

  NewsActivityBase() {
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectActivity() {
    if (!injectionDone) {
      injectionDone = true;
      // This must be a NewsActivity and the component must implement NewsActivityInjector,
      // otherwise these casts throw ClassCastException.
      NewsActivityInjector newsActivityInjector = ((NewsActivityInjector) generatedComponent());
      NewsActivity newsActivityUncasted = ((NewsActivity) this);
      UnsafeCasts.unsafeCast(newsActivityUncasted);
      newsActivityInjector.injectNewsActivity(newsActivityUncasted);
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The fast path reads without locking. Checking again inside the lock prevents two managers
    // from being built concurrently.
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }
}
