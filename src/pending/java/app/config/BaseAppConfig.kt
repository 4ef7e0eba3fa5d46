package app.config

import com.renvolia.templateapp.TemplateApplication

/**
 * Base of the configured app (bg.radioplay.app.Application): the build names its login and player
 * resolvers, the template application runs App.init from them. It is the app's root, the place where
 * the injection components of the app are created.
 */
abstract class BaseAppConfig : TemplateApplication()
