package app.config2

/**
 * The base of a widget configuration, the type a [ConfigBinder] carries; an app's widget config
 * extends it (app.resources.WidgetConfig is the default).
 */
abstract class BaseWidgetConfig
