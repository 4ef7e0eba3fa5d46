/*
 * Base activity that adds Hilt injection to the Android Auto lock screen activity. The constructor
 * registers a context-available listener, and that listener calls injectOnce. injectOnce gets the
 * component through componentManager, casts it to AndroidAutoLockScreenInjector and injects this
 * instance as a TAAndroidAutoLockScreenActivity. The ViewModel factory is wrapped through Hilt's
 * default activity factories.
 */
package com.renvolia.templateapp.autmotiveservicelib.view.activity.androidautolockscreen;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.renvolia.framework.androidauto.view.activity.androidautolockscreen.AndroidAutoLockScreenActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltAndroidAutoLockScreenActivity extends AndroidAutoLockScreenActivity
        implements GeneratedComponentManagerHolder {

    /**
     * The constructor is package-private, so only classes in this package can extend it;
     * registering the listener here puts it in place before any context is available.
     */
    HiltAndroidAutoLockScreenActivity() {
        super();
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectOnce();  // injects activity via Hilt
            }
        });
    }

    /**
     * A lazily created component manager.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManagerInstance;

    /**
     * Private monitor used only for creating the component manager.
     */
    private final Object lock = new Object();

    /**
     * Set before injection runs, so a second callback or a subclass call to injectOnce does
     * nothing.
     */
    private boolean injected = false;

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    /**
     * Fetches the generated component of the stored component manager.
     * {@inheritDoc}
     */
    @Override
    public final Object generatedComponent() {
        // Goes through componentManager, so the first call here also creates the manager.
        return componentManager().generatedComponent();
    }

    protected void injectOnce() {
        if (!injected) {
            injected = true;

            AndroidAutoLockScreenInjector injector =
                    (AndroidAutoLockScreenInjector) generatedComponent();

            // The explicit cast throws ClassCastException if this object is a subclass other than
            // TAAndroidAutoLockScreenActivity.
            injector.injectTAAndroidAutoLockScreenActivity(
                    (TAAndroidAutoLockScreenActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Returns the component manager, creating it on first use.
     */
    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // Double-checked locking on the volatile field: createComponentManager runs at most once,
        // and other threads see the fully built manager.
        if (componentManagerInstance == null) {
            synchronized (lock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the fallback that Hilt's factory delegates to.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
