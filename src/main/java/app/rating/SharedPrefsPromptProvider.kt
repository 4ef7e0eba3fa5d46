/*
 * Abstract PromptProvider whose subclasses supply a config of a specific ProviderConfig type.
 */
package app.rating

abstract class SharedPrefsPromptProvider<T : ProviderConfig> : PromptProvider {

    abstract var config: T

}
