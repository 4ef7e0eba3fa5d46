/*
 * Holds the app's root dependency component. componentManager builds it from
 * DaggerApplicationComponent with this application as its context, generatedComponent hands it
 * out, and onCreate injects the application into it once, before the template application's own
 * start-up.
 */
package app.config

import app.di.DaggerApplicationComponent
import com.renvolia.templateapp.TemplateApplication
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dagger.hilt.internal.UnsafeCasts

/**
 * Base of the configured app (bg.radioplay.app.Application): the build names its login and player
 * resolvers, the template application runs App.init from them. It is the app's root, the place where
 * the injection components of the app are created.
 */
abstract class BaseAppConfig : TemplateApplication(), GeneratedComponentManagerHolder {

    /**
     * Guards against injecting a second time should onCreate run again on the same instance.
     */
    private var injected = false

    // The root component is built on first use, with this application as its context; activities,
    // fragments and view models reach it through the hilt-android component managers.
    private val componentManager = ApplicationComponentManager {
        DaggerApplicationComponent.builder()
            .applicationContextModule(ApplicationContextModule(this))
            .build()
    }

    override fun componentManager(): ApplicationComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        // Injected before the template app starts up, so start-up code already finds the component.
        if (!injected) {
            injected = true
            (generatedComponent() as ApplicationInjector).injectApplication(UnsafeCasts.unsafeCast(this))
        }
        super.onCreate()
    }
}
