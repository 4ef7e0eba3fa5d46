/*
 * Holds one constant, the fully qualified VeltaRioODChannelItemViewVM class name, and provide
 * returns that same string on every call.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.od.channel;

/**
 * Supplies the fully qualified VeltaRioODChannelItemViewVM name as a string binding.
 */
public final class VeltaRioODChannelItemViewVMClassName {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.od.channel.VeltaRioODChannelItemViewVM";
  }
}
