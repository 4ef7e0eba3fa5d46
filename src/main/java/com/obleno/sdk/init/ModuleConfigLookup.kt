/*
 * Resolves an ad module's configuration from the synced zc config, looked up by module id. It
 * falls back to the module's own default when the entry is missing or is not a
 * ModuleConfiguration. SdkInitializer passes this object to
 * ModuleRegistry.initializeEnabledModules.
 */
package com.obleno.sdk.init

import ad.module.AdModule
import ad.module.ModuleConfiguration
import app.zc.ZcConfigHolder

object ModuleConfigLookup : (AdModule<*>) -> ModuleConfiguration {

    override fun invoke(moduleLifecycle: AdModule<*>): ModuleConfiguration {
        return ZcConfigHolder.zcConfig.modules.let { modules ->
            modules[moduleLifecycle.moduleId] as? ModuleConfiguration ?: moduleLifecycle.defaultConfiguration()
        }
    }
}
