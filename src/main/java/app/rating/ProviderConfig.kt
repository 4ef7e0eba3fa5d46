package app.rating

/**
 * Empty open base for provider settings, bounding SharedPrefsPromptProvider's type parameter.
 */
open class ProviderConfig
