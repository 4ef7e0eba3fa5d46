/*
 * Advert provider configuration with a mutable, nullable provider list; the companion's
 * replaceable defaultConfig starts with no providers.
 */
package app.config4

import advert.AdvertProvider
import advert.AdvertProvidersConfig

class ProviderConfig(providers: List<AdvertProvider>?): AdvertProvidersConfig(providers) {

  companion object {
    var defaultConfig            = ProviderConfig(null)
  }

  override var providers: List<AdvertProvider>? = providers
}
