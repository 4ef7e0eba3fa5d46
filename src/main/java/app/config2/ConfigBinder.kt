/*
 * Binder carrying a replaceable widget configuration of type WConfig.
 */
package app.config2

import android.os.Binder

abstract class ConfigBinder<WConfig: BaseWidgetConfig>: Binder() {
    abstract var config: WConfig
}
