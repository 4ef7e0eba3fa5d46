/*
 * Singleton advert-service binder whose config starts as the shared default; clearDown does
 * nothing.
 */
package app.config4

import advert.AdvertServiceBinder

object ConfigStore : AdvertServiceBinder<ProviderConfig>() {

	override fun clearDown() {
	}

	override var config : ProviderConfig = ProviderConfig.defaultConfig

}
