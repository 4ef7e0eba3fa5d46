/*
 * Abstract Android Binder that doubles as a connectivity callback registry, holding a config typed
 * to a ConnectivityConfig subclass that implementations supply.
 */
package connectivity2

import android.os.Binder

/**
 * Manager for network operations.
 *
 * @param NMConfig
 *           [ConnectivityConfig]
 */
abstract class ConnectivityBinder<NMConfig : ConnectivityConfig> : Binder(), ConnectivityCallbackRegistry {

    abstract var config: NMConfig

    abstract override fun addConnectivityCallback(connectivityCallback: ConnectivityCallback)

    abstract override fun removeConnectivityCallback(connectivityCallback: ConnectivityCallback)

}
