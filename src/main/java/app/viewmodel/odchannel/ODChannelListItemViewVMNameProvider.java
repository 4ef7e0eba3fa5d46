/*
 * Returns a fixed qualified class name for ODChannelListItemViewVM, placed under the odchannelitem
 * package.
 */
package app.viewmodel.odchannel;

public final class ODChannelListItemViewVMNameProvider {

    public static String provide() {
        return "com.renvolia.templateapp.viewmodel.adapter.od.odchannelitem.ODChannelListItemViewVM";
    }
}
